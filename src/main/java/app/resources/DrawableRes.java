/*
 * Holds int identifiers for drawable resources as named fields whose values all begin with 0x7f08,
 * so other code can name a drawable instead of writing its number. The fields fall into two
 * groups: one left blank and filled by the static initializer, which runs once when the class is
 * first initialized, and one whose values are written at the declaration. Taken together the two
 * groups cover every value from 0x7f080006 to 0x7f08005b exactly once. After that the declared
 * values jump to 0x7f080064, 0x7f0800bd and 0x7f0800d4.
 */
package app.resources;

/**
 * Reading a field of the first group from another class triggers initialization of this class and
 * so runs the static block. Reading a field of the second group does not, because the compiler
 * copies that value into the reading class.
 */
public final class DrawableRes {
	// Assigned in the static initializer, so these are not compile-time constants.
	public static final int
		abc_ab_share_pack_mtrl_alpha,
		abc_btn_borderless_material,
		abc_btn_check_material,
		abc_btn_check_material_anim,
		abc_btn_colored_material,
		abc_btn_default_mtrl_shape,
		abc_btn_radio_material,
		abc_btn_radio_material_anim,
		abc_cab_background_internal_bg,
		abc_cab_background_top_material,
		abc_cab_background_top_mtrl_alpha,
		abc_dialog_material_background,
		abc_edit_text_material,
		abc_ic_ab_back_material,
		abc_ic_commit_search_api_mtrl_alpha,
		abc_ic_menu_copy_mtrl_am_alpha,
		abc_ic_menu_cut_mtrl_alpha,
		abc_ic_menu_paste_mtrl_am_alpha,
		abc_ic_menu_selectall_mtrl_alpha,
		abc_ic_menu_share_mtrl_alpha,
		abc_list_divider_mtrl_alpha,
		abc_menu_hardkey_panel_mtrl_mult,
		abc_popup_background_mtrl_mult,
		abc_ratingbar_indicator_material,
		abc_ratingbar_material,
		abc_ratingbar_small_material,
		abc_seekbar_thumb_material,
		abc_seekbar_tick_mark_material,
		abc_seekbar_track_material,
		abc_spinner_mtrl_am_alpha,
		abc_spinner_textfield_background_material,
		abc_switch_thumb_material,
		abc_switch_track_mtrl_alpha,
		abc_tab_indicator_material,
		abc_text_cursor_material,
		abc_text_select_handle_left_mtrl_dark,
		abc_text_select_handle_left_mtrl_light,
		abc_text_select_handle_middle_mtrl_dark,
		abc_text_select_handle_middle_mtrl_light,
		abc_text_select_handle_right_mtrl_dark,
		abc_text_select_handle_right_mtrl_light,
		abc_textfield_activated_mtrl_alpha,
		abc_textfield_default_mtrl_alpha,
		abc_textfield_search_activated_mtrl_alpha,
		abc_textfield_search_default_mtrl_alpha,
		abc_textfield_search_material;

	/**
	 * Each of these is a compile-time constant, so it may serve as a switch case label or
	 * annotation argument, and its value is copied into every class that reads it. After changing
	 * a value here, every such class must be recompiled, or it keeps the old number.
	 */
	public static final int
		abc_action_bar_item_background_material = 0x7f080007,
		abc_btn_check_to_on_mtrl_000 = 0x7f08000b,
		abc_btn_check_to_on_mtrl_015 = 0x7f08000c,
		abc_btn_radio_to_on_mtrl_000 = 0x7f080011,
		abc_btn_radio_to_on_mtrl_015 = 0x7f080012,
		abc_btn_switch_to_on_mtrl_00001 = 0x7f080013,
		abc_btn_switch_to_on_mtrl_00012 = 0x7f080014,
		abc_control_background_material = 0x7f080018,
		abc_ic_arrow_drop_right_black_24dp = 0x7f08001c,
		abc_ic_clear_material = 0x7f08001d,
		abc_ic_go_search_api_material = 0x7f08001f,
		abc_ic_menu_overflow_material = 0x7f080022,
		abc_ic_search_api_material = 0x7f080026,
		abc_ic_star_black_16dp = 0x7f080027,
		abc_ic_star_black_36dp = 0x7f080028,
		abc_ic_star_black_48dp = 0x7f080029,
		abc_ic_star_half_black_16dp = 0x7f08002a,
		abc_ic_star_half_black_36dp = 0x7f08002b,
		abc_ic_star_half_black_48dp = 0x7f08002c,
		abc_ic_voice_search_api_material = 0x7f08002d,
		abc_item_background_holo_dark = 0x7f08002e,
		abc_item_background_holo_light = 0x7f08002f,
		abc_list_divider_material = 0x7f080030,
		abc_list_focused_holo = 0x7f080032,
		abc_list_longpressed_holo = 0x7f080033,
		abc_list_pressed_holo_dark = 0x7f080034,
		abc_list_pressed_holo_light = 0x7f080035,
		abc_list_selector_background_transition_holo_dark = 0x7f080036,
		abc_list_selector_background_transition_holo_light = 0x7f080037,
		abc_list_selector_disabled_holo_dark = 0x7f080038,
		abc_list_selector_disabled_holo_light = 0x7f080039,
		abc_list_selector_holo_dark = 0x7f08003a,
		abc_list_selector_holo_light = 0x7f08003b,
		abc_scrubber_control_off_mtrl_alpha = 0x7f080041,
		abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080042,
		abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080043,
		abc_scrubber_primary_mtrl_alpha = 0x7f080044,
		abc_scrubber_track_mtrl_alpha = 0x7f080045,
		abc_tab_indicator_mtrl_alpha = 0x7f08004e,
		abc_vector_test = 0x7f08005b,
		btn_checkbox_checked_mtrl = 0x7f080064,
		btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080065,
		btn_checkbox_unchecked_mtrl = 0x7f080066,
		btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080067,
		btn_radio_off_mtrl = 0x7f080068,
		btn_radio_off_to_on_mtrl_animation = 0x7f080069,
		btn_radio_on_mtrl = 0x7f08006a,
		btn_radio_on_to_off_mtrl_animation = 0x7f08006b,
		notification_action_background = 0x7f0800bd,
		notification_bg = 0x7f0800be,
		notification_bg_low = 0x7f0800bf,
		notification_bg_low_normal = 0x7f0800c0,
		notification_bg_low_pressed = 0x7f0800c1,
		notification_bg_normal = 0x7f0800c2,
		notification_bg_normal_pressed = 0x7f0800c3,
		notification_icon_background = 0x7f0800c4,
		notification_template_icon_bg = 0x7f0800c5,
		notification_template_icon_low_bg = 0x7f0800c6,
		notification_tile_bg = 0x7f0800c7,
		notify_panel_notification_icon_bg = 0x7f0800c8,
		tooltip_frame_dark = 0x7f0800d4,
		tooltip_frame_light = 0x7f0800d5;

	static {
		// Java requires every blank final field declared above to be assigned exactly once in this
		// block, or compilation fails, so adding a name to the first group needs a line here too.
		// These values slot between the constants: 0x7f080006 here, 0x7f080007 above for
		// abc_action_bar_item_background_material, then 0x7f080008 here again.
		abc_ab_share_pack_mtrl_alpha = 0x7f080006;
		abc_btn_borderless_material = 0x7f080008;
		abc_btn_check_material = 0x7f080009;
		abc_btn_check_material_anim = 0x7f08000a;
		abc_btn_colored_material = 0x7f08000d;
		abc_btn_default_mtrl_shape = 0x7f08000e;
		abc_btn_radio_material = 0x7f08000f;
		abc_btn_radio_material_anim = 0x7f080010;
		abc_cab_background_internal_bg = 0x7f080015;
		abc_cab_background_top_material = 0x7f080016;
		abc_cab_background_top_mtrl_alpha = 0x7f080017;
		abc_dialog_material_background = 0x7f080019;
		abc_edit_text_material = 0x7f08001a;
		abc_ic_ab_back_material = 0x7f08001b;
		abc_ic_commit_search_api_mtrl_alpha = 0x7f08001e;
		abc_ic_menu_copy_mtrl_am_alpha = 0x7f080020;
		abc_ic_menu_cut_mtrl_alpha = 0x7f080021;
		abc_ic_menu_paste_mtrl_am_alpha = 0x7f080023;
		abc_ic_menu_selectall_mtrl_alpha = 0x7f080024;
		abc_ic_menu_share_mtrl_alpha = 0x7f080025;
		// The sequence here skips from 0x7f080025 to 0x7f080031 because the values in between,
		// 0x7f080026 to 0x7f080030, belong to declared constants from abc_ic_search_api_material
		// through abc_list_divider_material.
		abc_list_divider_mtrl_alpha = 0x7f080031;
		abc_menu_hardkey_panel_mtrl_mult = 0x7f08003c;
		abc_popup_background_mtrl_mult = 0x7f08003d;
		abc_ratingbar_indicator_material = 0x7f08003e;
		abc_ratingbar_material = 0x7f08003f;
		abc_ratingbar_small_material = 0x7f080040;
		// A switch over drawable ids can use only the declared constants as case labels; values
		// assigned in this block have to be matched with plain comparisons instead.
		abc_seekbar_thumb_material = 0x7f080046;
		abc_seekbar_tick_mark_material = 0x7f080047;
		abc_seekbar_track_material = 0x7f080048;
		abc_spinner_mtrl_am_alpha = 0x7f080049;
		abc_spinner_textfield_background_material = 0x7f08004a;
		abc_switch_thumb_material = 0x7f08004b;
		abc_switch_track_mtrl_alpha = 0x7f08004c;
		abc_tab_indicator_material = 0x7f08004d;
		abc_text_cursor_material = 0x7f08004f;
		abc_text_select_handle_left_mtrl_dark = 0x7f080050;
		abc_text_select_handle_left_mtrl_light = 0x7f080051;
		abc_text_select_handle_middle_mtrl_dark = 0x7f080052;
		abc_text_select_handle_middle_mtrl_light = 0x7f080053;
		abc_text_select_handle_right_mtrl_dark = 0x7f080054;
		abc_text_select_handle_right_mtrl_light = 0x7f080055;
		abc_textfield_activated_mtrl_alpha = 0x7f080056;
		abc_textfield_default_mtrl_alpha = 0x7f080057;
		abc_textfield_search_activated_mtrl_alpha = 0x7f080058;
		abc_textfield_search_default_mtrl_alpha = 0x7f080059;
		// This is the highest value set in the block, and the constant abc_vector_test at
		// 0x7f08005b follows it, closing the contiguous run that starts at 0x7f080006.
		abc_textfield_search_material = 0x7f08005a;
	}
}
