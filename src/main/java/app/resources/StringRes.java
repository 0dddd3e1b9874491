/*
 * Holds int identifiers for string resources, all beginning with 0x7f11, in two groups of
 * constants and one group filled by the static initializer. Combined, they cover 0x7f11000f
 * through 0x7f110029 exactly once, plus two outliers at 0x7f110094 and 0x7f110097.
 */
package app.resources;

public final class StringRes {
	public static final int
		abc_action_bar_home_description = 0x7f11000f,
		abc_action_menu_overflow_description = 0x7f110011,
		abc_action_mode_done = 0x7f110012,
		abc_activity_chooser_view_see_all = 0x7f110013,
		abc_activitychooserview_choose_application = 0x7f110014,
		abc_capital_off = 0x7f110015,
		abc_capital_on = 0x7f110016,
		abc_searchview_description_submit = 0x7f110025,
		abc_searchview_description_voice = 0x7f110026,
		abc_shareactionprovider_share_with = 0x7f110027,
		abc_shareactionprovider_share_with_application = 0x7f110028;

	// Assigned in the static initializer, so these are not compile-time constants.
	public static final int
		abc_action_bar_up_description,
		abc_menu_alt_shortcut_label,
		abc_menu_ctrl_shortcut_label,
		abc_menu_delete_shortcut_label,
		abc_menu_enter_shortcut_label,
		abc_menu_function_shortcut_label,
		abc_menu_meta_shortcut_label,
		abc_menu_shift_shortcut_label,
		abc_menu_space_shortcut_label,
		abc_menu_sym_shortcut_label,
		abc_prepend_shortcut_label,
		abc_searchview_description_search;

	/**
	 * Declaration order here does not follow value order: the first two values are the highest in
	 * the file, and the next four fall back inside the 0x7f11000f to 0x7f110029 run.
	 */
	public static final int
		search_menu_title = 0x7f110094,
		status_bar_notification_info_overflow = 0x7f110097,
		abc_search_hint = 0x7f110021,
		abc_searchview_description_clear = 0x7f110022,
		abc_searchview_description_query = 0x7f110023,
		abc_toolbar_collapse_description = 0x7f110029;

	static {
		// Each field here needs exactly one assignment; this first value, 0x7f110010, fills the
		// gap between 0x7f11000f and 0x7f110011 in the first constant group.
		abc_action_bar_up_description = 0x7f110010;
		abc_menu_alt_shortcut_label = 0x7f110017;
		abc_menu_ctrl_shortcut_label = 0x7f110018;
		abc_menu_delete_shortcut_label = 0x7f110019;
		abc_menu_enter_shortcut_label = 0x7f11001a;
		abc_menu_function_shortcut_label = 0x7f11001b;
		abc_menu_meta_shortcut_label = 0x7f11001c;
		abc_menu_shift_shortcut_label = 0x7f11001d;
		abc_menu_space_shortcut_label = 0x7f11001e;
		abc_menu_sym_shortcut_label = 0x7f11001f;
		abc_prepend_shortcut_label = 0x7f110020;
		abc_searchview_description_search = 0x7f110024;
	}
}
