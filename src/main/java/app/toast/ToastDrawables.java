/*
 * Gives the background drawables ToastHelper uses names outside the R class; each constant is only
 * the resource id, so renaming a drawable file means changing its line here.
 */
package app.toast;

import com.solnenor.cool_symbols.R;

/**
 * Backgrounds ToastHelper puts behind the message, one per toast style.
 */
public final class ToastDrawables {
    public static final int success_toast = R.drawable.success_toast;
    public static final int warning_toast = R.drawable.warning_toast;
    public static final int error_toast = R.drawable.error_toast;
    public static final int info_toast = R.drawable.info_toast;
    public static final int default_toast = R.drawable.default_toast;
    public static final int confusing_toast = R.drawable.confusing_toast;
}
