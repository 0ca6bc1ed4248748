/*
 * Holds a flat table of named int constants for other code to reference by name instead of by raw
 * number. Every field is public static final with a literal initializer, so each one is a
 * compile-time constant: javac copies the number itself into any class that uses it, and a changed
 * value reaches those classes only after they are recompiled too. The values rise strictly from
 * the first line to the last, from 2131165192 to 2131165879, so no two names share a number,
 * though the sequence skips values in many places. Nothing here holds state or runs code, so there
 * is no call order to keep.
 */
package app.res;

/**
 * Being final, the class cannot be subclassed, so no subtype can add names or hide these fields.
 * No constructor is declared, so the compiler supplies a public no-argument one, but an instance
 * carries nothing because every member is static. Callers read the fields as DrawableIds.name, and
 * because they are constants they may also serve as case labels in a switch over an int.
 */
public final class DrawableIds {
    /**
     * Lowest value in the table, 2131165192. From here through abc_vector_test the numbers climb
     * by exactly one per line: 86 names cover 2131165192 to 2131165277 with no gap, since
     * 2131165277 minus 2131165192 is 85, plus one for the first value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165192;
    public static final int abc_action_bar_item_background_material = 2131165193;
    public static final int abc_btn_borderless_material = 2131165194;
    public static final int abc_btn_check_material = 2131165195;
    public static final int abc_btn_check_material_anim = 2131165196;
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
    public static final int abc_ic_star_black_16dp = 2131165225;
    public static final int abc_ic_star_black_36dp = 2131165226;
    public static final int abc_ic_star_black_48dp = 2131165227;
    public static final int abc_ic_star_half_black_16dp = 2131165228;
    public static final int abc_ic_star_half_black_36dp = 2131165229;
    public static final int abc_ic_star_half_black_48dp = 2131165230;
    public static final int abc_ic_voice_search_api_material = 2131165231;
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
    /**
     * Last value of the unbroken opening run. The next name takes 2131165281, so 2131165278,
     * 2131165279 and 2131165280 belong to no name in this class. Any new name given one of these
     * values keeps the table ascending, but it must not reuse a number already listed, or two
     * names would compare equal under ==.
     */
    public static final int abc_vector_test = 2131165277;
    public static final int arrows_left_ic = 2131165281;
    public static final int arrows_left_ic_black = 2131165282;
    public static final int arrows_left_ic_white = 2131165283;
    public static final int arrows_right_1c1c1e_ic = 2131165284;
    public static final int arrows_right_7f7f7f_ic = 2131165285;
    public static final int arrows_right_fff_ic = 2131165286;
    public static final int avd_hide_password = 2131165287;
    public static final int avd_show_password = 2131165288;
    /**
     * After this value, 2131165289, the table skips 2131165290 and resumes at 2131165291 with the
     * bg_ names.
     */
    public static final int bar_arrows_left_black = 2131165289;
    public static final int bg_0cd1e3_to_40a8f1_radius_30 = 2131165291;
    public static final int bg_1b5073_to_3588ff = 2131165292;
    public static final int bg_3588ff_radius_30 = 2131165293;
    public static final int bg_365052_to_243b55_radius_10 = 2131165294;
    public static final int bg_787c85_radius_30 = 2131165295;
    public static final int bg_80b6b6b6_radius_3 = 2131165296;
    public static final int bg_918394af_radius_3 = 2131165297;
    /**
     * Value 2131165298 is followed by 2131165301, so 2131165299 and 2131165300 are unused here.
     */
    public static final int bg_black0_to_black100_radius = 2131165298;
    /**
     * Starts the longest unbroken run in the table. The 79 lines from here through
     * bg_in_white15_radius_25 take 2131165301 to 2131165379, one per line, since 2131165379 minus
     * 2131165301 is 78, plus one.
     */
    public static final int bg_e4d592_radius_3 = 2131165301;
    public static final int bg_e5e5e5_radius_50 = 2131165302;
    public static final int bg_f0b83d_to_ff772d_radius_5 = 2131165303;
    public static final int bg_f0b83d_to_fff0b83d = 2131165304;
    public static final int bg_f0eef9_radius_30 = 2131165305;
    public static final int bg_f4f5f7_radius_10 = 2131165306;
    public static final int bg_f6f6f6_radius_3 = 2131165307;
    public static final int bg_f6f6f6_radius_5 = 2131165308;
    public static final int bg_f6f6f6_to_white = 2131165309;
    public static final int bg_f7b84c_radius_5 = 2131165310;
    public static final int bg_f9e8d5_to_ffdb8d = 2131165311;
    public static final int bg_in_0a5483_radius_10 = 2131165312;
    public static final int bg_in_0d1a1a1a_radius_5 = 2131165313;
    public static final int bg_in_23314c_radius_8 = 2131165314;
    public static final int bg_in_2a33dd_out_60fff_radius_5 = 2131165315;
    public static final int bg_in_2d3146_circle = 2131165316;
    public static final int bg_in_333333_radius_8 = 2131165317;
    public static final int bg_in_3588ff_bottom_radius_5 = 2131165318;
    public static final int bg_in_3588ff_radius_10 = 2131165319;
    public static final int bg_in_3588ff_radius_30 = 2131165320;
    public static final int bg_in_3588ff_radius_5 = 2131165321;
    public static final int bg_in_3588ff_right_radius_30 = 2131165322;
    public static final int bg_in_39aeef_radius_8 = 2131165323;
    public static final int bg_in_4285af_to_08507c_radius_10 = 2131165324;
    public static final int bg_in_4f59a1_to_3f5d99_radius_15 = 2131165325;
    public static final int bg_in_9887c2_lefttop__rightbottom_radius_8 = 2131165326;
    public static final int bg_in_black30_bottom_radius_30 = 2131165327;
    public static final int bg_in_black30_radius_25 = 2131165328;
    public static final int bg_in_black86_out_gray_radius_15 = 2131165329;
    public static final int bg_in_d1e6ff_to_8fbcff_radius_15 = 2131165330;
    public static final int bg_in_eb1212_radius_3 = 2131165331;
    public static final int bg_in_f0b83d_radius_3 = 2131165332;
    public static final int bg_in_f0b83d_radius_30 = 2131165333;
    public static final int bg_in_f0b83d_radius_5 = 2131165334;
    public static final int bg_in_f0b83d_radius_8 = 2131165335;
    public static final int bg_in_f1a0b83d_radius_3 = 2131165336;
    public static final int bg_in_f1a0b83d_radius_5 = 2131165337;
    public static final int bg_in_f1f1f1_radius_5 = 2131165338;
    public static final int bg_in_f6f6f6_radius_20 = 2131165339;
    public static final int bg_in_f6f6f6_radius_25 = 2131165340;
    public static final int bg_in_f6f6f6_radius_5 = 2131165341;
    public static final int bg_in_f6f6f6_radius_8 = 2131165342;
    public static final int bg_in_f7c65c_radius_8 = 2131165343;
    public static final int bg_in_f800b83d_out_f0b83d_radius_5 = 2131165344;
    public static final int bg_in_f800b83d_radius_5 = 2131165345;
    public static final int bg_in_f9d08e_top_radius_8 = 2131165346;
    public static final int bg_in_f9e6c7_to_bc9978_radius_15 = 2131165347;
    public static final int bg_in_fbedce_out_f0b83e_radius_25 = 2131165348;
    public static final int bg_in_fbedce_out_f0b83e_radius_5 = 2131165349;
    public static final int bg_in_ff2e63_lefttop__rightbottom_radius_8 = 2131165350;
    public static final int bg_in_ff772d_to_ffd549_radius_10 = 2131165351;
    public static final int bg_in_ffe2c4_to_df935d_radius_15 = 2131165352;
    public static final int bg_in_fff_out_b6b6b6_radius_30 = 2131165353;
    public static final int bg_in_fff_out_black50_radius_15 = 2131165354;
    public static final int bg_in_fff_out_f0b83d_radius_3 = 2131165355;
    public static final int bg_in_fff_out_f0b83d_radius_30 = 2131165356;
    public static final int bg_in_fff_out_f0b83d_radius_8 = 2131165357;
    public static final int bg_in_fff_out_f6f6f6_radius_3 = 2131165358;
    public static final int bg_in_fff_radius_10 = 2131165359;
    public static final int bg_in_fff_radius_8 = 2131165360;
    public static final int bg_in_fff_top_radius_10 = 2131165361;
    public static final int bg_in_fff_top_radius_6 = 2131165362;
    public static final int bg_in_fff_top_radius_8 = 2131165363;
    public static final int bg_in_translation_out_fafafa_radius_5 = 2131165364;
    public static final int bg_in_translation_out_fbdca9 = 2131165365;
    public static final int bg_in_transparent_out_3588ff_radius_5 = 2131165366;
    public static final int bg_in_transparent_out_60fff_left_radius_30 = 2131165367;
    public static final int bg_in_transparent_out_60fff_radius_10 = 2131165368;
    public static final int bg_in_transparent_out_60fff_radius_30 = 2131165369;
    public static final int bg_in_transparent_out_60fff_radius_5 = 2131165370;
    public static final int bg_in_transparent_out_999_radius_30 = 2131165371;
    public static final int bg_in_transparent_out_999_radius_5 = 2131165372;
    public static final int bg_in_transparent_out_9c9d9e_radius_30 = 2131165373;
    public static final int bg_in_transparent_out_b6b6b6_radius_5 = 2131165374;
    public static final int bg_in_transparent_out_f0b83d_radius_5 = 2131165375;
    public static final int bg_in_transparent_out_fff_radius_30 = 2131165376;
    public static final int bg_in_transparent_out_fff_radius_5 = 2131165377;
    public static final int bg_in_transparent_out_white50_radius_5 = 2131165378;
    public static final int bg_in_white15_radius_25 = 2131165379;
    /**
     * The run above ends at 2131165379, and this name takes 2131165381, so 2131165380 is skipped.
     */
    public static final int bg_line_blue = 2131165381;
    public static final int bg_line_check = 2131165382;
    public static final int bg_line_white = 2131165383;
    /**
     * Value 2131165385 follows 2131165383, so 2131165384 belongs to no name here.
     */
    public static final int bg_progressbar = 2131165385;
    /**
     * Jumps from 2131165385 to 2131165394, leaving eight values, 2131165386 through 2131165393,
     * unused in this class.
     */
    public static final int bg_transparent_to_black_ver = 2131165394;
    public static final int bg_verify_check = 2131165395;
    public static final int bg_verify_check_n = 2131165396;
    public static final int bg_verify_check_y = 2131165397;
    public static final int bg_white25_radius_3 = 2131165398;
    /**
     * Skips 2131165399 after 2131165398. The eight btn_ names from here take 2131165400 through
     * 2131165407 without a gap.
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
     * Value 2131165410 follows 2131165407, leaving 2131165408 and 2131165409 unassigned.
     */
    public static final int circle_black10 = 2131165410;
    public static final int control_chukong_selector = 2131165411;
    public static final int control_gunlun_selector = 2131165412;
    public static final int control_huashu_selector = 2131165413;
    /**
     * Jumps from 2131165413 to 2131165417, so three values, 2131165414 to 2131165416, go unused.
     * The control_ names on either side of the gap still rise strictly.
     */
    public static final int control_options_selector = 2131165417;
    public static final int control_outfit_selector = 2131165418;
    public static final int control_selector = 2131165419;
    public static final int control_zuoyoujian_selector = 2131165420;
    /**
     * Value 2131165424 follows 2131165420, leaving 2131165421 to 2131165423 unassigned. The five
     * design_ names then run unbroken to 2131165428.
     */
    public static final int design_fab_background = 2131165424;
    public static final int design_ic_visibility = 2131165425;
    public static final int design_ic_visibility_off = 2131165426;
    public static final int design_password_eye = 2131165427;
    public static final int design_snackbar_background = 2131165428;
    /**
     * Skips 2131165429, so et_cursor and et_login_code take 2131165430 and 2131165431.
     */
    public static final int et_cursor = 2131165430;
    public static final int et_login_code = 2131165431;
    /**
     * Jumps from 2131165431 to 2131165440, leaving eight values, 2131165432 to 2131165439, unused.
     * From here to ic_100tb the five names run consecutively.
     */
    public static final int home_application_selector = 2131165440;
    public static final int home_home_selector = 2131165441;
    public static final int home_mine_selector = 2131165442;
    public static final int home_store_selector = 2131165443;
    public static final int ic_100tb = 2131165444;
    /**
     * Value 2131165457 follows 2131165444, a gap of twelve, 2131165445 through 2131165456. From
     * this line the ic_ names are sparse: most neighbours differ by more than one, so a value's
     * position here says little about how far the next value lies.
     */
    public static final int ic_apply = 2131165457;
    public static final int ic_apply_gray = 2131165458;
    public static final int ic_back_fff = 2131165464;
    public static final int ic_button_lefttop_circle = 2131165477;
    public static final int ic_button_rightbottom_circle = 2131165478;
    /**
     * The largest jump so far: 2131165520 follows 2131165478, so 41 values, 2131165479 to
     * 2131165519, are not used by any name in this class.
     */
    public static final int ic_clock_black_24dp = 2131165520;
    public static final int ic_collect_black = 2131165528;
    public static final int ic_collect_fff = 2131165529;
    public static final int ic_collect_orange = 2131165531;
    public static final int ic_default_img = 2131165540;
    public static final int ic_down_fff = 2131165548;
    public static final int ic_empty = 2131165555;
    public static final int ic_home = 2131165577;
    public static final int ic_home_gray = 2131165580;
    public static final int ic_keyboard_black_24dp = 2131165585;
    public static final int ic_like_fff = 2131165600;
    public static final int ic_like_gray = 2131165601;
    public static final int ic_mine = 2131165618;
    public static final int ic_mine_gray = 2131165619;
    public static final int ic_msg_fff = 2131165630;
    public static final int ic_msg_gray = 2131165631;
    /**
     * The six names from ic_msg_fff through ic_mtrl_chip_close_circle form a short unbroken run
     * from 2131165630 to 2131165635, and this value continues it at 2131165632.
     */
    public static final int ic_mtrl_checked_circle = 2131165632;
    public static final int ic_mtrl_chip_checked_black = 2131165633;
    public static final int ic_mtrl_chip_checked_circle = 2131165634;
    public static final int ic_mtrl_chip_close_circle = 2131165635;
    public static final int ic_no_data = 2131165637;
    public static final int ic_no_network = 2131165638;
    public static final int ic_no_order = 2131165639;
    /**
     * Value 2131165690 follows 2131165639, the widest gap in the table: 50 values, 2131165640 to
     * 2131165689, are unused here.
     */
    public static final int ic_right_fff = 2131165690;
    public static final int ic_search = 2131165699;
    public static final int ic_share_black = 2131165715;
    public static final int ic_share_fff = 2131165716;
    public static final int ic_store = 2131165730;
    public static final int ic_store_gray = 2131165731;
    /**
     * Jumps from 2131165731 to 2131165768, leaving 36 values, 2131165732 to 2131165767,
     * unassigned.
     */
    public static final int image_preview_indicator = 2131165768;
    public static final int input_delete_ic = 2131165770;
    /**
     * Starts a run of ten material_ names taking 2131165773 to 2131165782 one per line; the two
     * values before it, 2131165771 and 2131165772, are unused, as is 2131165769 just above.
     */
    public static final int material_cursor_drawable = 2131165773;
    public static final int material_ic_calendar_black_24dp = 2131165774;
    public static final int material_ic_clear_black_24dp = 2131165775;
    public static final int material_ic_edit_black_24dp = 2131165776;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165777;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165778;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165779;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165780;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165781;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165782;
    /**
     * Skips 2131165783 and 2131165784, then starts a run of 25 names that takes 2131165785 through
     * 2131165809 without a gap. The run covers the mtrl_, navigation_, notification_, notify_ and
     * password_ names, since 2131165809 minus 2131165785 is 24, plus one.
     */
    public static final int mtrl_dialog_background = 2131165785;
    public static final int mtrl_dropdown_arrow = 2131165786;
    public static final int mtrl_ic_arrow_drop_down = 2131165787;
    public static final int mtrl_ic_arrow_drop_up = 2131165788;
    public static final int mtrl_ic_cancel = 2131165789;
    public static final int mtrl_ic_error = 2131165790;
    public static final int mtrl_navigation_bar_item_background = 2131165791;
    public static final int mtrl_popupmenu_background = 2131165792;
    public static final int mtrl_popupmenu_background_dark = 2131165793;
    public static final int mtrl_tabs_default_indicator = 2131165794;
    public static final int navigation_empty_icon = 2131165795;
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
    public static final int password_off_ic = 2131165808;
    public static final int password_on_ic = 2131165809;
    /**
     * Value 2131165833 follows 2131165809, a gap of 23 values, 2131165810 to 2131165832, with no
     * name in this class.
     */
    public static final int test_custom_background = 2131165833;
    /**
     * Skips 2131165834 after test_custom_background. The three names from here take 2131165835 to
     * 2131165837 in order.
     */
    public static final int tooltip_frame_dark = 2131165835;
    public static final int tooltip_frame_light = 2131165836;
    public static final int transparent_selector = 2131165837;
    /**
     * Jumps from 2131165837 to 2131165875, leaving 37 values, 2131165838 to 2131165874, unused
     * here.
     */
    public static final int vip_address = 2131165875;
    /**
     * Value 2131165878 follows 2131165875, so 2131165876 and 2131165877 are skipped.
     */
    public static final int wheel_bg = 2131165878;
    /**
     * Highest value, 2131165879. The table spans 688 numbers, 2131165192 through 2131165879, but
     * holds 297 names, so 391 numbers in that span belong to no name here. The top value is still
     * about 16.3 million below Integer.MAX_VALUE, 2147483647, so it fits an int with room to
     * spare. Changing any value only takes effect in callers that are compiled again, because the
     * compiler has already copied the old number into them.
     */
    public static final int wheel_val = 2131165879;
}
