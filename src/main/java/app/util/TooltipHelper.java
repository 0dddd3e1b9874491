package app.util;

import android.view.View;

import app.tooltip.e;

public class TooltipHelper {
  public static void showToolTip(View view, final String toolTipText) {
    // Only the anchor view and toolTipText change between calls; every other builder argument is a
    // fixed value.
    e.b_2 builder = new e.b_2(101);
    builder.b(view, e.e_2.BOTTOM);
    e.d tooltipTextAppearance = new e.d();
    tooltipTextAppearance.d(true, false);
    tooltipTextAppearance.e(true, false);
    builder.d(tooltipTextAppearance, 4000L);
    builder.a(900L);
    builder.f(400L);
    builder.g(toolTipText);
    builder.e(600);
    builder.i(true);
    builder.j(true);
    builder.c();
    e.a(view.getContext(), builder).show();
  }
}
