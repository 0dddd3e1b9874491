/*
 * Re-exports the tooltip's R.styleable ids so tooltip classes read their attributes through one
 * class. Each index constant is a position in its own array and is only valid on a TypedArray
 * obtained with that array; TooltipConfig, for one, reads the padding and text colour from
 * TooltipLayout.
 */
package app.tooltip;

import com.solnenor.cool_symbols.R;

/**
 * The tooltip's styleable attributes, declared in res/values/tooltip.xml.
 */
public final class TooltipStyleable {
    public static final int[] TooltipLayout = R.styleable.TooltipLayout;
    public static final int TooltipLayout_ttlm_cornerRadius = R.styleable.TooltipLayout_ttlm_cornerRadius;
    public static final int TooltipLayout_ttlm_strokeWeight = R.styleable.TooltipLayout_ttlm_strokeWeight;
    public static final int TooltipLayout_ttlm_backgroundColor = R.styleable.TooltipLayout_ttlm_backgroundColor;
    public static final int TooltipLayout_ttlm_strokeColor = R.styleable.TooltipLayout_ttlm_strokeColor;
    public static final int TooltipLayout_ttlm_arrowRatio = R.styleable.TooltipLayout_ttlm_arrowRatio;
    public static final int TooltipLayout_ttlm_padding = R.styleable.TooltipLayout_ttlm_padding;
    public static final int TooltipLayout_android_textColor = R.styleable.TooltipLayout_android_textColor;

    /**
     * A separate attribute set for the overlay, holding only its layout margin.
     */
    public static final int[] TooltipOverlay = R.styleable.TooltipOverlay;
    public static final int TooltipOverlay_android_layout_margin = R.styleable.TooltipOverlay_android_layout_margin;
}
