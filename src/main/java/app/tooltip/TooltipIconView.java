/*
 * An ImageView that shows a TooltipOverlayDrawable built from the given overlay style. From that
 * same style it reads the layout margin into layoutMargins, which callers use to place the view.
 */
package app.tooltip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import it.sephiroth.android.library.tooltip.TooltipOverlayDrawable;

public class TooltipIconView extends ImageView {

    public int layoutMargins;

    public TooltipIconView(Context context, AttributeSet attrs, int defStyleAttr, int overlayStyle) {
        super(context, attrs, defStyleAttr);
        applyStyle(context, overlayStyle);
    }

    public final void applyStyle(Context context, int overlayStyle) {
        TooltipOverlayDrawable drawable = new TooltipOverlayDrawable(context, overlayStyle);
        setImageDrawable(drawable);

        TypedArray a = context.getTheme().obtainStyledAttributes(overlayStyle, TooltipStyleable.TooltipOverlay);
        // The margin falls back to 0 when the style does not set one.
        layoutMargins = a.getDimensionPixelSize(TooltipStyleable.TooltipOverlay_android_layout_margin, 0);
        a.recycle();
    }

    public int getLayoutMargins() {
        return layoutMargins;
    }
}
