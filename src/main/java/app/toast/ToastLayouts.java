/*
 * Gives the layouts ToastHelper inflates names outside the R class; each constant is only the
 * resource id, so a renamed or added layout file needs its line here too.
 */
package app.toast;

import com.solnenor.cool_symbols.R;

/**
 * Layouts ToastHelper inflates, one per toast style.
 */
public final class ToastLayouts {
    public static final int success_toast_layout = R.layout.success_toast_layout;
    public static final int warning_toast_layout = R.layout.warning_toast_layout;
    public static final int error_toast_layout = R.layout.error_toast_layout;
    public static final int info_toast_layout = R.layout.info_toast_layout;
    public static final int default_toast_layout = R.layout.default_toast_layout;
    public static final int confusing_toast_layout = R.layout.confusing_toast_layout;
}
