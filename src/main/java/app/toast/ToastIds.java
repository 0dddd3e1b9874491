/*
 * Holds view-id constants as fixed integer literals; ToastHelper passes them to findViewById to
 * reach the message text and the animated icon inside each toast layout it inflates, so each value
 * here must equal the id that layout actually assigns to its view.
 */
package app.toast;

/**
 * All fields are static final ints set from literals, hence compile-time constants that the
 * compiler copies into each class reading them; a changed value reaches ToastHelper only once
 * ToastHelper is recompiled as well.
 */
public final class ToastIds {
    /**
     * The values rise strictly from first entry to last, so no two names share an id; keep that
     * when adding one, since a duplicate would let findViewById return the wrong view.
     */
    public static final int action_bar = 0x7f0a004b;
    public static final int action_bar_activity_content = 0x7f0a004c;
    public static final int action_bar_container = 0x7f0a004d;
    public static final int action_bar_root = 0x7f0a004e;
    public static final int action_bar_spinner = 0x7f0a004f;
    public static final int action_bar_subtitle = 0x7f0a0050;
    public static final int action_bar_title = 0x7f0a0051;
    public static final int action_context_bar = 0x7f0a0053;
    public static final int action_divider = 0x7f0a0054;
    public static final int action_menu_divider = 0x7f0a0056;
    public static final int action_menu_presenter = 0x7f0a0057;
    public static final int action_mode_bar = 0x7f0a0058;
    public static final int action_mode_bar_stub = 0x7f0a0059;
    public static final int action_mode_close_button = 0x7f0a005a;
    public static final int activity_chooser_view_content = 0x7f0a005e;
    public static final int add = 0x7f0a0060;
    public static final int alertTitle = 0x7f0a0061;
    public static final int always = 0x7f0a0063;
    public static final int base_layout = 0x7f0a006b;
    public static final int beginning = 0x7f0a006c;
    public static final int bottom = 0x7f0a006e;
    public static final int buttonPanel = 0x7f0a007a;
    public static final int checkbox = 0x7f0a0080;
    public static final int chronometer = 0x7f0a0087;
    public static final int collapseActionView = 0x7f0a008b;
    /**
     * Looked up by style 6 in ToastHelper and assigned to a ConfusingToastView; a view of another
     * type under this id makes that assignment throw ClassCastException.
     */
    public static final int confusingView = 0x7f0a008d;
    public static final int contentPanel = 0x7f0a0090;
    public static final int custom = 0x7f0a0094;
    public static final int customPanel = 0x7f0a0095;
    public static final int decor_content_parent = 0x7f0a0099;
    /**
     * Style 5's icon, assigned to a DefaultToastView and started with startAnim.
     */
    public static final int defaultView = 0x7f0a009a;
    public static final int defaultViewLayout = 0x7f0a009b;
    public static final int default_activity_button = 0x7f0a009c;
    public static final int disableHome = 0x7f0a00a8;
    public static final int edit_query = 0x7f0a00ab;
    public static final int end = 0x7f0a00ac;
    /**
     * Style 3's icon, assigned to an ErrorToastView.
     */
    public static final int errorView = 0x7f0a00af;
    public static final int errorViewLayout = 0x7f0a00b0;
    public static final int expand_activities_button = 0x7f0a00b3;
    public static final int expanded_menu = 0x7f0a00b4;
    public static final int home = 0x7f0a00c7;
    public static final int homeAsUp = 0x7f0a00c8;
    public static final int icon = 0x7f0a00c9;
    public static final int ifRoom = 0x7f0a00cc;
    public static final int image = 0x7f0a00cd;
    public static final int info = 0x7f0a00d0;
    /**
     * Style 4's icon, assigned to an InfoToastView.
     */
    public static final int infoView = 0x7f0a00d1;
    public static final int line1 = 0x7f0a00d9;
    public static final int line3 = 0x7f0a00da;
    public static final int linearLayout = 0x7f0a00db;
    public static final int listMode = 0x7f0a00dc;
    public static final int list_item = 0x7f0a00dd;
    public static final int middle = 0x7f0a00ec;
    public static final int multiply = 0x7f0a0109;
    public static final int never = 0x7f0a0116;
    public static final int none = 0x7f0a0118;
    public static final int normal = 0x7f0a0119;
    public static final int parentPanel = 0x7f0a0123;
    public static final int progress_circular = 0x7f0a012a;
    public static final int progress_horizontal = 0x7f0a012b;
    public static final int radio = 0x7f0a0139;
    public static final int root_layout = 0x7f0a0142;
    public static final int screen = 0x7f0a0148;
    public static final int scrollIndicatorDown = 0x7f0a014a;
    public static final int scrollIndicatorUp = 0x7f0a014b;
    public static final int scrollView = 0x7f0a014c;
    public static final int search_badge = 0x7f0a014e;
    public static final int search_bar = 0x7f0a014f;
    public static final int search_button = 0x7f0a0150;
    public static final int search_close_btn = 0x7f0a0151;
    public static final int search_edit_frame = 0x7f0a0152;
    public static final int search_go_btn = 0x7f0a0153;
    public static final int search_mag_icon = 0x7f0a0154;
    public static final int search_plate = 0x7f0a0155;
    public static final int search_src_text = 0x7f0a0156;
    public static final int search_voice_btn = 0x7f0a0157;
    public static final int select_dialog_listview = 0x7f0a0158;
    public static final int shortcut = 0x7f0a015c;
    public static final int showCustom = 0x7f0a015d;
    public static final int showHome = 0x7f0a015e;
    public static final int showTitle = 0x7f0a015f;
    public static final int spacer = 0x7f0a0167;
    public static final int split_action_bar = 0x7f0a0168;
    public static final int src_atop = 0x7f0a016b;
    public static final int src_in = 0x7f0a016c;
    public static final int src_over = 0x7f0a016d;
    public static final int submenuarrow = 0x7f0a0171;
    public static final int submit_area = 0x7f0a0172;
    /**
     * Style 1's icon, assigned to a SuccessToastView and animated at once.
     */
    public static final int successView = 0x7f0a0173;
    public static final int tabMode = 0x7f0a0175;
    public static final int text = 0x7f0a0182;
    public static final int text2 = 0x7f0a0183;
    public static final int textSpacerNoButtons = 0x7f0a0185;
    public static final int time = 0x7f0a0190;
    public static final int title = 0x7f0a0191;
    public static final int title_template = 0x7f0a0193;
    /**
     * Shared by all six styles: each toast layout must give its message TextView this one id, or
     * findViewById returns null and the following setText throws NullPointerException.
     */
    public static final int toastMessage = 0x7f0a0194;
    public static final int top = 0x7f0a0196;
    public static final int topPanel = 0x7f0a0197;
    public static final int up = 0x7f0a01a8;
    public static final int useLogo = 0x7f0a01a9;
    /**
     * Style 2's icon; it is not started with startAnim but scaled on each spring update through
     * the warningToast field.
     */
    public static final int warningView = 0x7f0a01ad;
    public static final int withText = 0x7f0a01ae;
    public static final int wrap_content = 0x7f0a01b1;
}
