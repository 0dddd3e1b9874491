// Stand-in for it.sephiroth.android.library.tooltip.TooltipOverlayDrawable (the tooltip library is
// not served here): a plain translucent oval over the anchor, without the library's animation.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class TooltipOverlayDrawable extends ShapeDrawable {

    public TooltipOverlayDrawable(Context context, int defStyleResId) {
        super(new OvalShape());
        getPaint().setColor(0x44FFFFFF);
    }
}
