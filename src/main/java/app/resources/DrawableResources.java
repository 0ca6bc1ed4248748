/*
 * Maps names to fixed int values through public static final fields, with no methods and no
 * mutable state. The values rise strictly in declaration order, so no two names share a value.
 * Callers read the fields directly and never need an instance.
 */
package app.resources;

/**
 * Each field has a constant initializer, so Java inlines its value into every class that reads it.
 * After any value is edited, those classes must be recompiled to see the new number.
 */
public final class DrawableResources {
    /**
     * From here through abc_vector_test the values run one apart without a break. They go from
     * 2131165192 to 2131165277, which is 85 steps across 86 fields.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165192;
    public static final int abc_action_bar_item_background_material = 2131165193;
    public static final int abc_btn_borderless_material = 2131165194;
    public static final int abc_btn_check_material = 2131165195;
    public static final int abc_btn_check_material_anim = 2131165196;
    /**
     * The numeric suffixes are part of the names and do not track the values: _000 and _015 sit
     * only one apart, at 2131165197 and 2131165198.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165197;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165198;
    public static final int abc_btn_colored_material = 2131165199;
    public static final int abc_btn_default_mtrl_shape = 2131165200;
    public static final int abc_btn_radio_material = 2131165201;
    public static final int abc_btn_radio_material_anim = 2131165202;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165203;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165204;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165205;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165206;
    public static final int abc_cab_background_internal_bg = 2131165207;
    public static final int abc_cab_background_top_material = 2131165208;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165209;
    public static final int abc_control_background_material = 2131165210;
    public static final int abc_dialog_material_background = 2131165211;
    public static final int abc_edit_text_material = 2131165212;
    public static final int abc_ic_ab_back_material = 2131165213;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165214;
    public static final int abc_ic_clear_material = 2131165215;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165216;
    public static final int abc_ic_go_search_api_material = 2131165217;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165218;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165219;
    public static final int abc_ic_menu_overflow_material = 2131165220;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165221;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165222;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165223;
    public static final int abc_ic_search_api_material = 2131165224;
    /**
     * Names that differ only by the 16dp, 36dp or 48dp suffix take consecutive values, 2131165225
     * to 2131165227. The _half_ names continue straight on at 2131165228.
     */
    public static final int abc_ic_star_black_16dp = 2131165225;
    public static final int abc_ic_star_black_36dp = 2131165226;
    public static final int abc_ic_star_black_48dp = 2131165227;
    public static final int abc_ic_star_half_black_16dp = 2131165228;
    public static final int abc_ic_star_half_black_36dp = 2131165229;
    public static final int abc_ic_star_half_black_48dp = 2131165230;
    public static final int abc_ic_voice_search_api_material = 2131165231;
    /**
     * In each _dark/_light pair in this class, the _dark field is exactly one below its _light
     * twin, as with 2131165232 and 2131165233 here.
     */
    public static final int abc_item_background_holo_dark = 2131165232;
    public static final int abc_item_background_holo_light = 2131165233;
    public static final int abc_list_divider_material = 2131165234;
    public static final int abc_list_divider_mtrl_alpha = 2131165235;
    public static final int abc_list_focused_holo = 2131165236;
    public static final int abc_list_longpressed_holo = 2131165237;
    public static final int abc_list_pressed_holo_dark = 2131165238;
    public static final int abc_list_pressed_holo_light = 2131165239;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165240;
    public static final int abc_list_selector_background_transition_holo_light = 2131165241;
    public static final int abc_list_selector_disabled_holo_dark = 2131165242;
    public static final int abc_list_selector_disabled_holo_light = 2131165243;
    public static final int abc_list_selector_holo_dark = 2131165244;
    public static final int abc_list_selector_holo_light = 2131165245;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165246;
    public static final int abc_popup_background_mtrl_mult = 2131165247;
    public static final int abc_ratingbar_indicator_material = 2131165248;
    public static final int abc_ratingbar_material = 2131165249;
    public static final int abc_ratingbar_small_material = 2131165250;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165251;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165252;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165253;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165254;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165255;
    public static final int abc_seekbar_thumb_material = 2131165256;
    public static final int abc_seekbar_tick_mark_material = 2131165257;
    public static final int abc_seekbar_track_material = 2131165258;
    public static final int abc_spinner_mtrl_am_alpha = 2131165259;
    public static final int abc_spinner_textfield_background_material = 2131165260;
    public static final int abc_switch_thumb_material = 2131165261;
    public static final int abc_switch_track_mtrl_alpha = 2131165262;
    public static final int abc_tab_indicator_material = 2131165263;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165264;
    public static final int abc_text_cursor_material = 2131165265;
    /**
     * The three handle pairs keep the dark-then-light order, so the six values run 2131165266 to
     * 2131165271 in the order left, middle, right.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165269;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165270;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165271;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165274;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165275;
    public static final int abc_textfield_search_material = 2131165276;
    public static final int abc_vector_test = 2131165277;
    /**
     * The sequence steps by 10 here: avd_hide_password is 2131165287, ten above abc_vector_test's
     * 2131165277. avd_show_password follows at 2131165288.
     */
    public static final int avd_hide_password = 2131165287;
    public static final int avd_show_password = 2131165288;
    /**
     * These eight fields take consecutive values from 2131165400 to 2131165407, alternating a
     * plain name with its _animation name.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165400;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165401;
    public static final int btn_checkbox_unchecked_mtrl = 2131165402;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165403;
    public static final int btn_radio_off_mtrl = 2131165404;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165405;
    public static final int btn_radio_on_mtrl = 2131165406;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165407;
    /**
     * The five design_ fields run one apart, from 2131165424 to 2131165428.
     */
    public static final int design_fab_background = 2131165424;
    public static final int design_ic_visibility = 2131165425;
    public static final int design_ic_visibility_off = 2131165426;
    public static final int design_password_eye = 2131165427;
    public static final int design_snackbar_background = 2131165428;
    /**
     * The four ic_mtrl_ fields occupy 2131165632 to 2131165635 with no break.
     */
    public static final int ic_mtrl_checked_circle = 2131165632;
    public static final int ic_mtrl_chip_checked_black = 2131165633;
    public static final int ic_mtrl_chip_checked_circle = 2131165634;
    public static final int ic_mtrl_chip_close_circle = 2131165635;
    public static final int material_ic_calendar_black_24dp = 2131165774;
    public static final int material_ic_clear_black_24dp = 2131165775;
    public static final int material_ic_edit_black_24dp = 2131165776;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165777;
    /**
     * Values are not always consecutive: the left arrow is 2131165777 but the right arrow is
     * 2131165780. Code must not derive one field's value from another by adding an offset.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165780;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165781;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165782;
    /**
     * mtrl_dialog_background through mtrl_ic_error run from 2131165785 to 2131165790. The popup
     * menu pair then resumes at 2131165792.
     */
    public static final int mtrl_dialog_background = 2131165785;
    public static final int mtrl_dropdown_arrow = 2131165786;
    public static final int mtrl_ic_arrow_drop_down = 2131165787;
    public static final int mtrl_ic_arrow_drop_up = 2131165788;
    public static final int mtrl_ic_cancel = 2131165789;
    public static final int mtrl_ic_error = 2131165790;
    public static final int mtrl_popupmenu_background = 2131165792;
    public static final int mtrl_popupmenu_background_dark = 2131165793;
    public static final int mtrl_tabs_default_indicator = 2131165794;
    public static final int navigation_empty_icon = 2131165795;
    /**
     * These twelve notification fields run one apart, from 2131165796 to 2131165807.
     */
    public static final int notification_action_background = 2131165796;
    public static final int notification_bg = 2131165797;
    public static final int notification_bg_low = 2131165798;
    public static final int notification_bg_low_normal = 2131165799;
    public static final int notification_bg_low_pressed = 2131165800;
    public static final int notification_bg_normal = 2131165801;
    public static final int notification_bg_normal_pressed = 2131165802;
    public static final int notification_icon_background = 2131165803;
    public static final int notification_template_icon_bg = 2131165804;
    public static final int notification_template_icon_low_bg = 2131165805;
    public static final int notification_tile_bg = 2131165806;
    public static final int notify_panel_notification_icon_bg = 2131165807;
    /**
     * test_custom_background at 2131165833 stands alone. The tooltip pair follows two later at
     * 2131165835 and 2131165836.
     */
    public static final int test_custom_background = 2131165833;
    public static final int tooltip_frame_dark = 2131165835;
    public static final int tooltip_frame_light = 2131165836;
    /**
     * At 2131165880 this is the largest value in the class, still below Integer.MAX_VALUE
     * (2147483647), so every value here fits in a positive int.
     */
    public static final int white_radius = 2131165880;
}
