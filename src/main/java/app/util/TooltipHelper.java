/*
 * Builds tooltip options anchored below the given view, with the text, a 600 width cap, an arrow,
 * an overlay, inside and outside close policies, and delays of 400, 900 and 4000 ms. It then
 * creates the tooltip from the view's context and shows it.
 */
package app.util;

import android.view.View;

import app.tooltip.TooltipConfig;

public class TooltipHelper {
  public static void showTooltip(View view, final String toolTipText) {
    TooltipConfig.Options builder = new TooltipConfig.Options(101);
    builder.anchor(view, TooltipConfig.Placement.BOTTOM);
    TooltipConfig.ClosePolicy closePolicy = new TooltipConfig.ClosePolicy();
    closePolicy.insidePolicy(true, false);
    closePolicy.outsidePolicy(true, false);
    builder.closePolicy(closePolicy, 4000L);
    builder.activateDelay(900L);
    builder.showDelay(400L);
    builder.text(toolTipText);
    builder.maxWidth(600);
    builder.withArrow(true);
    builder.withOverlay(true);
    builder.build();
    TooltipConfig.make(view.getContext(), builder).show();
  }
}
