// Stand-in base for the tastytoast icon views (the tastytoast library is not served here): draws a
// plain solid circle in its style's colour; animateIcon() grows it in with a simple ValueAnimator.
package com.sdsmdg.tastytoast;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

abstract class ToastIconView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    ToastIconView(Context context, AttributeSet attrs, int color) {
        super(context, attrs);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    void animateIcon() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1f);
        animator.setDuration(400);
        animator.addUpdateListener(a -> {
            setScaleX((float) a.getAnimatedValue());
            setScaleY((float) a.getAnimatedValue());
        });
        animator.start();
    }
}
