/*
 * Builds and shows at once a toast whose custom view is picked by an integer style: 1 success, 2
 * warning, 3 error, 4 info, 5 default and 6 confusing, going by the layouts each case inflates.
 * Each case inflates its layout, writes the message in white on that style's background and
 * animates the layout's icon view, found through the ids in ToastIds. Icon views are also stored
 * in static fields, which the warning spring's listener reads to scale its icon.
 */
package app.toast;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import com.sdsmdg.tastytoast.ConfusingToastView;
import com.sdsmdg.tastytoast.DefaultToastView;
import com.sdsmdg.tastytoast.ErrorToastView;
import com.sdsmdg.tastytoast.InfoToastView;
import com.sdsmdg.tastytoast.SuccessToastView;
import com.sdsmdg.tastytoast.WarningToastView;

public class ToastHelper {

    /**
     * Each call overwrites the field for its style, so every field holds the icon view of the
     * latest toast of that kind.
     */
    public static SuccessToastView successToast;
    public static WarningToastView warningToast;
    public static ErrorToastView errorToast;
    public static InfoToastView infoToast;
    public static DefaultToastView defaultToast;
    public static ConfusingToastView confusingToast;

    public static Toast makeToast(Context context, String message, int duration, int style) {
        // A plain Toast is created and given a custom view below, rather than made with makeText.
        Toast toast = new Toast(context);
        View layout;
        TextView textView;
        // See how we are inflating different layouts here, each representing a separate style.
        switch (style) {
            case 1: {
                // A null parent means the root's XML layout parameters are not applied.
                layout = LayoutInflater.from(context).inflate(ToastLayouts.success_toast_layout, null, false);
                textView = layout.findViewById(ToastIds.toastMessage);
                textView.setText(message);
                successToast = layout.findViewById(ToastIds.successView);
                successToast.startAnim();
                textView.setBackgroundResource(ToastDrawables.success_toast);
                textView.setTextColor(Color.WHITE);
                toast.setView(layout);
                break;
            }
            // Styles 3 to 6 repeat the success steps with their own layout, icon id and
            // background.
            case 3: {
                layout = LayoutInflater.from(context).inflate(ToastLayouts.error_toast_layout, null, false);
                textView = layout.findViewById(ToastIds.toastMessage);
                textView.setText(message);
                errorToast = layout.findViewById(ToastIds.errorView);
                errorToast.startAnim();
                textView.setBackgroundResource(ToastDrawables.error_toast);
                textView.setTextColor(Color.WHITE);
                toast.setView(layout);
                break;
            }
            case 4: {
                layout = LayoutInflater.from(context).inflate(ToastLayouts.info_toast_layout, null, false);
                textView = layout.findViewById(ToastIds.toastMessage);
                textView.setText(message);
                infoToast = layout.findViewById(ToastIds.infoView);
                infoToast.startAnim();
                textView.setBackgroundResource(ToastDrawables.info_toast);
                textView.setTextColor(Color.WHITE);
                toast.setView(layout);
                break;
            }
            case 5: {
                layout = LayoutInflater.from(context).inflate(ToastLayouts.default_toast_layout, null, false);
                textView = layout.findViewById(ToastIds.toastMessage);
                textView.setText(message);
                defaultToast = layout.findViewById(ToastIds.defaultView);
                defaultToast.startAnim();
                textView.setBackgroundResource(ToastDrawables.default_toast);
                textView.setTextColor(Color.WHITE);
                toast.setView(layout);
                break;
            }
            case 2: {
                // Style 2 alone animates its icon with a spring instead of startAnim.
                layout = LayoutInflater.from(context).inflate(ToastLayouts.warning_toast_layout, null, false);
                textView = layout.findViewById(ToastIds.toastMessage);
                textView.setText(message);
                warningToast = layout.findViewById(ToastIds.warningView);
                // The spring starts at 1.8 and is later sent to 0.4; friction 5 against tension 40
                // is under-damped, so the value overshoots its end before settling.
                final Spring spring = SpringSystem.create().createSpring();
                spring.setCurrentValue(1.8);
                spring.setSpringConfig(new SpringConfig(40, 5));
                // Add a listener to observe the motion of the spring.
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        // Values near the start 1.8 give a scale near 0.9 − 0.9 = 0; the end value
                        // 0.4 gives 0.9 − 0.2 = 0.7, so the icon grows from nothing to 70% size,
                        // overshooting past 0.7 on the way.
                        float scale = 0.9f - (float) spring.getCurrentValue() * 0.5f;
                        warningToast.setScaleX(scale);
                        warningToast.setScaleY(scale);
                    }
                });
                // Calls setEndValue(0.4f) on a separate thread about 500 ms after start, by which time
                // show() has normally run. An interrupt only cuts the wait short; the call still
                // runs.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                        }
                        spring.setEndValue(0.4f);
                    }
                }).start();
                textView.setBackgroundResource(ToastDrawables.warning_toast);
                textView.setTextColor(Color.WHITE);
                toast.setView(layout);
                break;
            }
            case 6: {
                layout = LayoutInflater.from(context).inflate(ToastLayouts.confusing_toast_layout, null, false);
                textView = layout.findViewById(ToastIds.toastMessage);
                textView.setText(message);
                confusingToast = layout.findViewById(ToastIds.confusingView);
                confusingToast.startAnim();
                textView.setBackgroundResource(ToastDrawables.confusing_toast);
                textView.setTextColor(Color.WHITE);
                toast.setView(layout);
                break;
            }
        }
        // The duration is passed through unchecked; a style outside 1 to 6 reaches here with no
        // view set.
        toast.setDuration(duration);
        toast.show();
        return toast;
    }
}
