/*
 * Holds int identifiers for layout resources, all beginning with 0x7f0d, split between fields set
 * by the static initializer and constants written at their declarations. Together the two groups
 * cover 0x7f0d0000 through 0x7f0d001b exactly once. The remaining constants sit further out, at
 * 0x7f0d002b and from 0x7f0d0071 to 0x7f0d0079.
 */
package app.resources;

public final class LayoutRes {
	// Assigned in the static initializer, so these are not compile-time constants.
	public static final int
		abc_action_bar_title_item,
		abc_action_menu_item_layout,
		abc_action_menu_layout,
		abc_action_mode_close_item_material,
		abc_cascading_menu_item_layout,
		abc_dialog_title_material,
		abc_expanded_menu_layout,
		abc_list_menu_item_checkbox,
		abc_list_menu_item_icon,
		abc_list_menu_item_layout,
		abc_list_menu_item_radio,
		abc_popup_menu_header_item_layout,
		abc_popup_menu_item_layout,
		abc_screen_simple,
		abc_screen_simple_overlay_action_mode,
		abc_screen_toolbar,
		abc_search_dropdown_item_icons_2line,
		abc_search_view,
		abc_tooltip,
		support_simple_spinner_dropdown_item;

	/**
	 * Unlike the group above, these compile-time constants can be case labels and are copied into
	 * the classes that read them.
	 */
	public static final int
		abc_action_bar_up_container = 0x7f0d0001,
		abc_action_mode_bar = 0x7f0d0004,
		abc_activity_chooser_view = 0x7f0d0006,
		abc_activity_chooser_view_list_item = 0x7f0d0007,
		abc_alert_dialog_button_bar_material = 0x7f0d0008,
		abc_alert_dialog_material = 0x7f0d0009,
		abc_alert_dialog_title_material = 0x7f0d000a,
		abc_screen_content_include = 0x7f0d0014,
		abc_select_dialog_material = 0x7f0d001a,
		custom_dialog = 0x7f0d002b,
		notification_action = 0x7f0d0071,
		notification_action_tombstone = 0x7f0d0072,
		notification_template_custom_big = 0x7f0d0073,
		notification_template_icon_group = 0x7f0d0074,
		notification_template_part_chronometer = 0x7f0d0075,
		notification_template_part_time = 0x7f0d0076,
		select_dialog_item_material = 0x7f0d0077,
		select_dialog_multichoice_material = 0x7f0d0078,
		select_dialog_singlechoice_material = 0x7f0d0079;

	static {
		// Values here interleave with the constants one step at a time: 0x7f0d0000 here,
		// 0x7f0d0001 for abc_action_bar_up_container, then 0x7f0d0002 and 0x7f0d0003 here. Each
		// blank field needs exactly one assignment in this block for the class to compile.
		abc_action_bar_title_item = 0x7f0d0000;
		abc_action_menu_item_layout = 0x7f0d0002;
		abc_action_menu_layout = 0x7f0d0003;
		abc_action_mode_close_item_material = 0x7f0d0005;
		abc_cascading_menu_item_layout = 0x7f0d000b;
		abc_dialog_title_material = 0x7f0d000c;
		abc_expanded_menu_layout = 0x7f0d000d;
		abc_list_menu_item_checkbox = 0x7f0d000e;
		abc_list_menu_item_icon = 0x7f0d000f;
		abc_list_menu_item_layout = 0x7f0d0010;
		abc_list_menu_item_radio = 0x7f0d0011;
		abc_popup_menu_header_item_layout = 0x7f0d0012;
		abc_popup_menu_item_layout = 0x7f0d0013;
		abc_screen_simple = 0x7f0d0015;
		abc_screen_simple_overlay_action_mode = 0x7f0d0016;
		abc_screen_toolbar = 0x7f0d0017;
		abc_search_dropdown_item_icons_2line = 0x7f0d0018;
		abc_search_view = 0x7f0d0019;
		abc_tooltip = 0x7f0d001b;
		// This is the only value in the block outside the 0x7f0d0000 to 0x7f0d001b run, and it is
		// the highest in the file.
		support_simple_spinner_dropdown_item = 0x7f0d007c;
	}
}
