/*
 * Span that draws and measures text with a given Typeface object, not a family name. When the
 * paint's previous style asked for bold or italic and the new typeface lacks it, that style is
 * faked. Drawing and measuring both go through applyTypeface, so measured widths match what is
 * drawn.
 */
package com.solnenor.cool_symbols.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    /**
     * The family string goes to the superclass, but drawing and measuring use only the typeface.
     */
    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    public static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle = 0;
        Typeface old = paint.getTypeface();
        if (old != null) {
            oldStyle = old.getStyle();
        }
        // Keeps the style bits of the old paint that the new typeface lacks. For example, old
        // BOLD_ITALIC (3) with tf ITALIC (2) gives 3 & ~2 = 1, so only bold is faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants glyphs to the right, like italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }

}
