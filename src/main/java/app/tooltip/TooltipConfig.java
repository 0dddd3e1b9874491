package app.tooltip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnenor.cool_symbols.R;

/**
 * One tooltip. Options tell what it shows and where; show() puts the text in a
 * TooltipBubbleDrawable bubble at the anchor after the show delay and hides it after the close
 * duration, or earlier on a touch the close policy names once the activate delay has passed.
 */
public final class TooltipConfig {

    /** Side of the anchor the bubble stands on; its arrow points back at the anchor. */
    public enum Placement { LEFT, RIGHT, TOP, BOTTOM }

    /**
     * Which touches close the tooltip. The bubble is never modal, so no touch is consumed and
     * consume has no effect.
     */
    public static class ClosePolicy {
        public boolean inside;
        public boolean outside;

        public void insidePolicy(boolean close, boolean consume) {
            inside = close;
        }

        public void outsidePolicy(boolean close, boolean consume) {
            outside = close;
        }
    }

    public static class Options {
        public final int id;
        public final int defStyleAttr = R.attr.ttlm_defaultStyle;
        public final int defStyleRes = R.style.TooltipLayoutDefault;
        public final int overlayStyle = R.style.TooltipOverlayDefault;
        public View anchor;
        public Placement placement;
        public ClosePolicy closePolicy = new ClosePolicy();
        public long duration;
        public long activateDelay;
        public long showDelay;
        public CharSequence text;
        public int maxWidth;
        public boolean withArrow;
        public boolean withOverlay;

        public Options(int id) {
            this.id = id;
        }

        public void anchor(View view, Placement placement) {
            this.anchor = view;
            this.placement = placement;
        }

        /** The policy, and how long (ms) the tooltip stays when nothing closes it. */
        public void closePolicy(ClosePolicy policy, long duration) {
            this.closePolicy = policy;
            this.duration = duration;
        }

        /** Time (ms) after showing before a touch can close the tooltip. */
        public void activateDelay(long ms) {
            activateDelay = ms;
        }

        public void showDelay(long ms) {
            showDelay = ms;
        }

        public void text(CharSequence text) {
            this.text = text;
        }

        public void maxWidth(int px) {
            maxWidth = px;
        }

        public void withArrow(boolean arrow) {
            withArrow = arrow;
        }

        /** Puts a TooltipIconView over the anchor while the tooltip shows. */
        public void withOverlay(boolean overlay) {
            withOverlay = overlay;
        }

        /** Ends the set-up; the tooltip reads the options when it shows. */
        public Options build() {
            return this;
        }
    }

    public final Context context;
    public final Options options;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PopupWindow bubble;
    public PopupWindow overlay;
    public long shownAt;

    public TooltipConfig(Context context, Options options) {
        this.context = context;
        this.options = options;
    }

    public static TooltipConfig make(Context context, Options options) {
        return new TooltipConfig(context, options);
    }

    public void show() {
        handler.postDelayed(this::showNow, options.showDelay);
    }

    public final void showNow() {
        View anchor = options.anchor;
        // The anchor may have left its window during the show delay.
        if (anchor.getWindowToken() == null) return;
        TypedArray a = context.getTheme().obtainStyledAttributes(null, TooltipStyleable.TooltipLayout, options.defStyleAttr, options.defStyleRes);
        int inset = a.getDimensionPixelSize(TooltipStyleable.TooltipLayout_ttlm_padding, 0);
        int textColor = a.getColor(TooltipStyleable.TooltipLayout_android_textColor, Color.WHITE);
        a.recycle();

        TextView textView = new TextView(context);
        textView.setText(options.text);
        textView.setTextColor(textColor);
        textView.setMaxWidth(options.maxWidth);
        // The inset is the arrow's room; the text keeps as much again inside the bubble's body.
        textView.setPadding(2 * inset, 2 * inset, 2 * inset, 2 * inset);
        TooltipBubbleDrawable drawable = new TooltipBubbleDrawable(context, options);
        textView.setBackground(drawable);
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = textView.getMeasuredWidth();
        int h = textView.getMeasuredHeight();

        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int cx = at[0] + anchor.getWidth() / 2;
        int cy = at[1] + anchor.getHeight() / 2;
        int x = cx - w / 2;
        int y = cy - h / 2;
        switch (options.placement) {
            case LEFT: x = at[0] - w; break;
            case RIGHT: x = at[0] + anchor.getWidth(); break;
            case TOP: y = at[1] - h; break;
            case BOTTOM: y = at[1] + anchor.getHeight(); break;
        }
        // Kept on screen; the arrow still points at the anchor's centre.
        View root = anchor.getRootView();
        x = Math.max(0, Math.min(x, root.getWidth() - w));
        y = Math.max(0, Math.min(y, root.getHeight() - h));
        drawable.setArrow(options.withArrow ? options.placement : null, inset, new Point(cx - x - inset, cy - y - inset));

        if (options.withOverlay) {
            TooltipIconView icon = new TooltipIconView(context, null, 0, options.overlayStyle);
            int margin = icon.getLayoutMargins();
            overlay = new PopupWindow(icon, anchor.getWidth() + 2 * margin, anchor.getHeight() + 2 * margin);
            overlay.setTouchable(false);
            overlay.showAtLocation(anchor, Gravity.NO_GRAVITY, at[0] - margin, at[1] - margin);
        }

        bubble = new PopupWindow(textView, w, h);
        bubble.setOutsideTouchable(options.closePolicy.outside);
        // Touches outside still reach the window behind; returning true for them only keeps the
        // popup from closing itself before the activate delay has passed.
        bubble.setTouchInterceptor((v, event) -> {
            boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE;
            boolean close = outside ? options.closePolicy.outside
                    : event.getAction() == MotionEvent.ACTION_DOWN && options.closePolicy.inside;
            if (close && SystemClock.uptimeMillis() - shownAt >= options.activateDelay) {
                hide();
            }
            return outside;
        });
        bubble.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        shownAt = SystemClock.uptimeMillis();
        handler.postDelayed(this::hide, options.duration);
    }

    /** Hides the tooltip, or stops it from showing while its show delay runs. */
    public void hide() {
        handler.removeCallbacksAndMessages(null);
        if (bubble != null) bubble.dismiss();
        if (overlay != null) overlay.dismiss();
    }
}
