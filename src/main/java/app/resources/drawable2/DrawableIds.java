/*
 * Holds integer identifiers for named drawables as public static final int fields, grouped in one
 * final class so that other code can refer to each drawable by name instead of by number. Every
 * value shares the high bits 0x7f07, rises with declaration order (names run alphabetically), and
 * no two fields share a value, so a value maps back to exactly one name here. Most fields are
 * compile-time constants, but seven are blank finals filled in by the static initializer at the
 * end of the class. No methods or mutable state exist, so there is no call order to respect.
 */
package app.resources.drawable2;

/**
 * Being final, the class cannot be subclassed. Callers use its fields statically, such as
 * DrawableIds.abc_btn_check_material, and never need an instance. All 173 fields from here to
 * tooltip_frame_light are ints, with 0x7f070008 the lowest and 0x7f07028c the highest.
 */
public final class DrawableIds {

  /**
   * Fields written with an initializer, like this one, are constant expressions, so javac copies
   * the value into each class that reads it. A caller compiled against 0x7f070008 keeps that
   * number until it is recompiled, even if the value here changes. These fields may also serve as
   * switch case labels.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;
  public static final int abc_action_bar_item_background_material = 0x7f070009;
  public static final int abc_btn_borderless_material = 0x7f07000a;
  public static final int abc_btn_check_material = 0x7f07000b;
  public static final int abc_btn_check_material_anim = 0x7f07000c;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;
  public static final int abc_btn_colored_material = 0x7f07000f;
  public static final int abc_btn_default_mtrl_shape = 0x7f070010;
  public static final int abc_btn_radio_material = 0x7f070011;
  public static final int abc_btn_radio_material_anim = 0x7f070012;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;
  public static final int abc_cab_background_internal_bg = 0x7f070017;
  public static final int abc_cab_background_top_material = 0x7f070018;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;
  public static final int abc_control_background_material = 0x7f07001a;
  public static final int abc_dialog_material_background = 0x7f07001b;
  public static final int abc_edit_text_material = 0x7f07001c;
  public static final int abc_ic_ab_back_material = 0x7f07001d;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;
  public static final int abc_ic_clear_material = 0x7f07001f;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;
  public static final int abc_ic_go_search_api_material = 0x7f070021;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;
  public static final int abc_ic_menu_overflow_material = 0x7f070024;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;
  public static final int abc_ic_search_api_material = 0x7f070028;
  public static final int abc_ic_star_black_16dp = 0x7f070029;
  public static final int abc_ic_star_black_36dp = 0x7f07002a;
  public static final int abc_ic_star_black_48dp = 0x7f07002b;
  public static final int abc_ic_star_half_black_16dp = 0x7f07002c;
  public static final int abc_ic_star_half_black_36dp = 0x7f07002d;
  public static final int abc_ic_star_half_black_48dp = 0x7f07002e;
  public static final int abc_ic_voice_search_api_material = 0x7f07002f;
  public static final int abc_item_background_holo_dark = 0x7f070030;
  public static final int abc_item_background_holo_light = 0x7f070031;
  public static final int abc_list_divider_material = 0x7f070032;
  public static final int abc_list_divider_mtrl_alpha = 0x7f070033;
  public static final int abc_list_focused_holo = 0x7f070034;
  public static final int abc_list_longpressed_holo = 0x7f070035;
  public static final int abc_list_pressed_holo_dark = 0x7f070036;
  public static final int abc_list_pressed_holo_light = 0x7f070037;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070038;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070039;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f07003a;
  public static final int abc_list_selector_disabled_holo_light = 0x7f07003b;
  public static final int abc_list_selector_holo_dark = 0x7f07003c;
  public static final int abc_list_selector_holo_light = 0x7f07003d;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003e;
  public static final int abc_popup_background_mtrl_mult = 0x7f07003f;
  public static final int abc_ratingbar_indicator_material = 0x7f070040;
  public static final int abc_ratingbar_material = 0x7f070041;
  public static final int abc_ratingbar_small_material = 0x7f070042;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070043;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070044;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070045;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070046;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070047;
  public static final int abc_seekbar_thumb_material = 0x7f070048;
  public static final int abc_seekbar_tick_mark_material = 0x7f070049;
  public static final int abc_seekbar_track_material = 0x7f07004a;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f07004b;
  public static final int abc_spinner_textfield_background_material = 0x7f07004c;
  public static final int abc_switch_thumb_material = 0x7f07004d;
  public static final int abc_switch_track_mtrl_alpha = 0x7f07004e;
  public static final int abc_tab_indicator_material = 0x7f07004f;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070050;
  public static final int abc_text_cursor_material = 0x7f070051;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070052;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070053;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070054;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070055;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070056;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070057;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070058;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070059;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005a;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005b;
  public static final int abc_textfield_search_material = 0x7f07005c;
  /**
   * Values run one apart from 0x7f070008 up to here. The next field jumps from 0x7f07005d to
   * 0x7f070067, so the nine values 0x7f07005e through 0x7f070066 belong to no field in this class
   * and match no name here.
   */
  public static final int abc_vector_test = 0x7f07005d;
  public static final int avd_hide_password = 0x7f070067;
  public static final int avd_show_password = 0x7f070068;
  public static final int bg_dialog_album_items_background_easy_photos = 0x7f070073;
  public static final int bg_dialog_loading_easy_photos = 0x7f070074;
  /**
   * The value 0x7f0700c9, between this field and the next, is likewise unused here. A lookup by
   * that number finds no field.
   */
  public static final int bg_menu_done_easy_photos = 0x7f0700c8;
  public static final int bg_second_level_menu_easy_photos = 0x7f0700ca;
  public static final int bg_seek_bar_alpha_easy_photos = 0x7f0700cb;
  /**
   * These three fields have no initializer. Java therefore requires the static block to assign
   * each one exactly once. Since they are not constant expressions, a caller reads them at run
   * time, which triggers class initialization. They also cannot appear as switch case labels,
   * unlike the fields around them.
   */
  public static final int bg_select_false_easy_photos;
  public static final int bg_select_false_unable_easy_photos;
  public static final int bg_select_true_easy_photos;
  /**
   * Resumes at 0x7f0700cf, directly after the 0x7f0700cc to 0x7f0700ce assigned in the static
   * block to the three blank finals above. Ascending order therefore holds across both ways of
   * setting values.
   */
  public static final int bg_selected_frame_easy_photos = 0x7f0700cf;
  public static final int bg_selected_frame_puzzle_easy_photos = 0x7f0700d0;
  public static final int bg_text_sticker_editor_easy_photos = 0x7f0700d1;
  public static final int btn_checkbox_checked_mtrl = 0x7f0700d8;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700d9;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0700da;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700db;
  public static final int btn_radio_off_mtrl = 0x7f0700dc;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700dd;
  public static final int btn_radio_on_mtrl = 0x7f0700de;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700df;
  /**
   * This group starts at 0x7f0700f0, skipping 0x7f0700e0 to 0x7f0700ef after
   * btn_radio_on_to_off_mtrl_animation.
   */
  public static final int design_fab_background = 0x7f0700f0;
  public static final int design_ic_visibility = 0x7f0700f1;
  public static final int design_ic_visibility_off = 0x7f0700f2;
  public static final int design_password_eye = 0x7f0700f3;
  public static final int design_snackbar_background = 0x7f0700f4;
  public static final int ic_album_item_choose_easy_photos = 0x7f07010b;
  public static final int ic_album_items_name_easy_photos = 0x7f07010c;
  public static final int ic_arrow_back_easy_photos = 0x7f070113;
  /**
   * Like the selection backgrounds above, these two are blank finals. They receive 0x7f070114 and
   * 0x7f070115 in the static block, just after ic_arrow_back_easy_photos at 0x7f070113 and before
   * ic_black_easy_photos at 0x7f07011c.
   */
  public static final int ic_arrow_down_easy_photos;
  public static final int ic_arrow_up_easy_photos;
  public static final int ic_black_easy_photos = 0x7f07011c;
  public static final int ic_blue_easy_photos = 0x7f070121;
  public static final int ic_camera_easy_photos = 0x7f070143;
  public static final int ic_clear_easy_photos = 0x7f07014f;
  public static final int ic_cyan_easy_photos = 0x7f070160;
  /**
   * The name is used exactly as spelled. Callers refer to it by this identifier, so renaming it
   * means changing every reference.
   */
  public static final int ic_delete_easyy_photos = 0x7f070167;
  public static final int ic_edit_easy_photos = 0x7f070171;
  public static final int ic_gray_easy_photos = 0x7f070182;
  public static final int ic_green_easy_photos = 0x7f070183;
  /**
   * The four mtrl icon fields run 0x7f0701c0 to 0x7f0701c3 in a row.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0701c0;
  public static final int ic_mtrl_chip_checked_black = 0x7f0701c1;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0701c2;
  public static final int ic_mtrl_chip_close_circle = 0x7f0701c3;
  public static final int ic_notifications_easy_photos = 0x7f0701c8;
  public static final int ic_orange_easy_photos = 0x7f0701ca;
  public static final int ic_play_easy_photos = 0x7f0701d3;
  public static final int ic_purple_easy_photos = 0x7f0701d4;
  public static final int ic_puzzle_corner_easy_photos = 0x7f0701d5;
  public static final int ic_puzzle_flip_easy_photos = 0x7f0701d6;
  public static final int ic_puzzle_mirror_easy_photos = 0x7f0701d7;
  public static final int ic_puzzle_padding_easy_photos = 0x7f0701d8;
  public static final int ic_puzzle_replace_easy_photos = 0x7f0701d9;
  public static final int ic_puzzle_rotate_easy_photos = 0x7f0701da;
  public static final int ic_red_easy_photos = 0x7f0701f5;
  /**
   * Two more blank finals. The static block sets them to 0x7f070209 and 0x7f07020a, which fall
   * between ic_red_easy_photos at 0x7f0701f5 and ic_settings_easy_photos at 0x7f070210.
   */
  public static final int ic_selector_easy_photos;
  public static final int ic_selector_true_easy_photos;
  public static final int ic_settings_easy_photos = 0x7f070210;
  public static final int ic_white_easy_photos = 0x7f070235;
  /**
   * As with ic_delete_easyy_photos, the identifier stands as written, and references elsewhere
   * must match it.
   */
  public static final int ic_yelow_easy_photos = 0x7f07023d;
  /**
   * Skips 0x7f07025f between mtrl_ic_error here at 0x7f07025e and mtrl_popupmenu_background at
   * 0x7f070260.
   */
  public static final int mtrl_dialog_background = 0x7f070259;
  public static final int mtrl_dropdown_arrow = 0x7f07025a;
  public static final int mtrl_ic_arrow_drop_down = 0x7f07025b;
  public static final int mtrl_ic_arrow_drop_up = 0x7f07025c;
  public static final int mtrl_ic_cancel = 0x7f07025d;
  public static final int mtrl_ic_error = 0x7f07025e;
  public static final int mtrl_popupmenu_background = 0x7f070260;
  public static final int mtrl_popupmenu_background_dark = 0x7f070261;
  public static final int mtrl_tabs_default_indicator = 0x7f070262;
  /**
   * From navigation_empty_icon through notify_panel_notification_icon_bg, the values run one
   * apart, 0x7f070263 to 0x7f07026f.
   */
  public static final int navigation_empty_icon = 0x7f070263;
  public static final int notification_action_background = 0x7f070264;
  public static final int notification_bg = 0x7f070265;
  public static final int notification_bg_low = 0x7f070266;
  public static final int notification_bg_low_normal = 0x7f070267;
  public static final int notification_bg_low_pressed = 0x7f070268;
  public static final int notification_bg_normal = 0x7f070269;
  public static final int notification_bg_normal_pressed = 0x7f07026a;
  public static final int notification_icon_background = 0x7f07026b;
  public static final int notification_template_icon_bg = 0x7f07026c;
  public static final int notification_template_icon_low_bg = 0x7f07026d;
  public static final int notification_tile_bg = 0x7f07026e;
  public static final int notify_panel_notification_icon_bg = 0x7f07026f;
  /**
   * The last four fields sit at 0x7f070272, 0x7f070289, 0x7f07028a and 0x7f07028b to 0x7f07028c,
   * with gaps before the first two.
   */
  public static final int progress_bar_easy_photos = 0x7f070272;
  public static final int test_custom_background = 0x7f070289;
  public static final int thumb_seek_bar_alpha_easy_photos = 0x7f07028a;
  public static final int tooltip_frame_dark = 0x7f07028b;
  /**
   * This is the highest value in the class, 0x7f07028c.
   */
  public static final int tooltip_frame_light = 0x7f07028c;

  static {
    // The static initializer runs once, when the class is first initialized, and completes before
    // any code can read these fields. Each assignment sets a different blank final, so their order
    // does not matter. Dropping one, or assigning a field twice, is a compile error. For example,
    // bg_select_false_easy_photos gets 0x7f0700cc here and keeps it for the life of the class.
    bg_select_false_easy_photos = 0x7f0700cc;
    bg_select_false_unable_easy_photos = 0x7f0700cd;
    bg_select_true_easy_photos = 0x7f0700ce;
    // The arrow fields take the two values that directly follow ic_arrow_back_easy_photos, so
    // sorting the fields by value still follows name order.
    ic_arrow_down_easy_photos = 0x7f070114;
    ic_arrow_up_easy_photos = 0x7f070115;
    // These last two keep the ascending sequence: 0x7f070209 for ic_selector_easy_photos, then
    // 0x7f07020a for ic_selector_true_easy_photos.
    ic_selector_easy_photos = 0x7f070209;
    ic_selector_true_easy_photos = 0x7f07020a;
  }
}
