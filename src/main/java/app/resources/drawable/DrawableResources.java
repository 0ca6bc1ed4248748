/*
 * Maps drawable names to fixed int identifiers through public static final fields, with no methods
 * and no state that changes. Every value shares the high 16 bits 0x7f07 and differs only in the
 * low 16 bits. The fields are listed in alphabetical order of name, and their values rise in the
 * same order. Code elsewhere refers to a drawable by naming one of these fields, not by writing
 * the number.
 */
package app.resources.drawable;

/**
 * The class is final, so it can't be subclassed. Each field is a compile-time constant, so Java
 * copies its value into any class that reads it. If a value here changes, every class that uses it
 * must be recompiled, or it keeps the old number. Because they are constants, the fields can also
 * serve as switch case labels.
 */
public final class DrawableResources
{
    /**
     * The first entry has low half 0x0008. From here through abc_vector_test the low halves run
     * without a break from 0x0008 to 0x005d. That is 86 consecutive values for 86 fields.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;
    public static final int abc_action_bar_item_background_material = 0x7f070009;
    public static final int abc_btn_borderless_material = 0x7f07000a;
    public static final int abc_btn_check_material = 0x7f07000b;
    public static final int abc_btn_check_material_anim = 0x7f07000c;
    /**
     * Frame-numbered names get their own identifiers. The _000 and _015 variants get 0x7f07000d
     * and 0x7f07000e, next to each other. Code that picks a frame must name the exact field, since
     * nothing here maps a frame number to an identifier.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;
    public static final int abc_btn_colored_material = 0x7f07000f;
    public static final int abc_btn_default_mtrl_shape = 0x7f070010;
    public static final int abc_btn_radio_material = 0x7f070011;
    public static final int abc_btn_radio_material_anim = 0x7f070012;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;
    /**
     * The switch frames use five-digit suffixes (00001, 00012), while the check and radio frames
     * use three (000, 015). The sort is by name, so each set stays together.
     */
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
    /**
     * The holo_dark and holo_light pairs are separate ints, 0x7f070030 and 0x7f070031. Choosing a
     * theme variant means choosing a different field, not adjusting one value.
     */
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
     * This is the last abc_ entry, at low half 0x005d. No constant in this class uses the nine
     * values 0x005e through 0x0066 that lie before the next field.
     */
    public static final int abc_vector_test = 0x7f07005d;
    /**
     * The avd_ pair resumes at 0x0067 and 0x0068. Values stay unique and ascending across the gap,
     * so sorting these fields by value gives the same order as sorting them by name.
     */
    public static final int avd_hide_password = 0x7f070067;
    public static final int avd_show_password = 0x7f070068;
    /**
     * The btn_ block starts at 0x00d8, after 111 low values (0x0069 through 0x00d7) that this
     * class does not use. Its eight entries run without a break to 0x00df.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0700d8;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700d9;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0700da;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700db;
    public static final int btn_radio_off_mtrl = 0x7f0700dc;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700dd;
    public static final int btn_radio_on_mtrl = 0x7f0700de;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700df;
    /**
     * The design_ entries occupy 0x00f0 through 0x00f4, after a gap of sixteen values (0x00e0
     * through 0x00ef).
     */
    public static final int design_fab_background = 0x7f0700f0;
    public static final int design_ic_visibility = 0x7f0700f1;
    public static final int design_ic_visibility_off = 0x7f0700f2;
    public static final int design_password_eye = 0x7f0700f3;
    public static final int design_snackbar_background = 0x7f0700f4;
    /**
     * The two ic_ entries sit far apart. 0x0150 and 0x0191 differ by 0x41, or 65, even though the
     * fields are next to each other here.
     */
    public static final int ic_clock_black_24dp = 0x7f070150;
    public static final int ic_keyboard_black_24dp = 0x7f070191;
    /**
     * The four ic_mtrl_ entries are consecutive, 0x01c0 through 0x01c3, after 46 unused values
     * following 0x0191.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0701c0;
    public static final int ic_mtrl_chip_checked_black = 0x7f0701c1;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0701c2;
    public static final int ic_mtrl_chip_close_circle = 0x7f0701c3;
    /**
     * The material_ block begins at 0x024d, 137 values after 0x01c3. Its ten entries are
     * consecutive up to 0x0256.
     */
    public static final int material_cursor_drawable = 0x7f07024d;
    public static final int material_ic_calendar_black_24dp = 0x7f07024e;
    public static final int material_ic_clear_black_24dp = 0x7f07024f;
    public static final int material_ic_edit_black_24dp = 0x7f070250;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070251;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070252;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070253;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070254;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070255;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070256;
    /**
     * The mtrl_ entries start at 0x0259, leaving 0x0257 and 0x0258 unused here. From this field
     * on, the values are consecutive through 0x026f at notify_panel_notification_icon_bg.
     */
    public static final int mtrl_dialog_background = 0x7f070259;
    public static final int mtrl_dropdown_arrow = 0x7f07025a;
    public static final int mtrl_ic_arrow_drop_down = 0x7f07025b;
    public static final int mtrl_ic_arrow_drop_up = 0x7f07025c;
    public static final int mtrl_ic_cancel = 0x7f07025d;
    public static final int mtrl_ic_error = 0x7f07025e;
    public static final int mtrl_navigation_bar_item_background = 0x7f07025f;
    public static final int mtrl_popupmenu_background = 0x7f070260;
    public static final int mtrl_popupmenu_background_dark = 0x7f070261;
    public static final int mtrl_tabs_default_indicator = 0x7f070262;
    public static final int navigation_empty_icon = 0x7f070263;
    /**
     * The notification_ names share one contiguous run, 0x0264 through 0x026e. A
     * low/normal/pressed state is picked by naming the matching field.
     */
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
     * This entry jumps to 0x0289, 25 values past 0x026f.
     */
    public static final int test_custom_background = 0x7f070289;
    /**
     * The tooltip_ pair takes 0x028b and 0x028c. This class leaves 0x028a, between
     * test_custom_background and tooltip_frame_dark, unused.
     */
    public static final int tooltip_frame_dark = 0x7f07028b;
    /**
     * This is the highest value in the class, 0x7f07028c, so every identifier here falls between
     * 0x7f070008 and 0x7f07028c inclusive.
     */
    public static final int tooltip_frame_light = 0x7f07028c;
}
