/*
 * Holds one public static int per drawable resource name, and every value carries the 0x7f08
 * prefix, so the low 16 bits alone tell entries apart. Callers read a field by name to obtain its
 * id; the class neither computes nor validates ids. Names are sorted alphabetically and ids rise
 * in the same order, which helps find a neighbouring entry. Gaps between groups still mean an id
 * cannot be inferred from its position. The fields are non-final, so reads happen at run time, and
 * none can be used where Java requires a constant expression.
 */
package com.melvovan.drararix.lib.common;

public final class R$drawable {
    /**
     * The abc_ group is one unbroken run. Low bits 0x00a5 (165) through 0x00f3 (243) give 243 -
     * 165 + 1 = 79 ids, matching the 79 fields down to abc_vector_test.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f0800a5;
    public static int abc_action_bar_item_background_material = 0x7f0800a6;
    public static int abc_btn_borderless_material = 0x7f0800a7;
    public static int abc_btn_check_material = 0x7f0800a8;
    public static int abc_btn_check_material_anim = 0x7f0800a9;
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f0800aa;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f0800ab;
    public static int abc_btn_colored_material = 0x7f0800ac;
    public static int abc_btn_default_mtrl_shape = 0x7f0800ad;
    public static int abc_btn_radio_material = 0x7f0800ae;
    public static int abc_btn_radio_material_anim = 0x7f0800af;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f0800b0;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f0800b1;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800b2;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800b3;
    public static int abc_cab_background_internal_bg = 0x7f0800b4;
    public static int abc_cab_background_top_material = 0x7f0800b5;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f0800b6;
    public static int abc_control_background_material = 0x7f0800b7;
    public static int abc_dialog_material_background = 0x7f0800b8;
    public static int abc_edit_text_material = 0x7f0800b9;
    public static int abc_ic_ab_back_material = 0x7f0800ba;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f0800bb;
    public static int abc_ic_clear_material = 0x7f0800bc;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800bd;
    public static int abc_ic_go_search_api_material = 0x7f0800be;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800bf;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f0800c0;
    public static int abc_ic_menu_overflow_material = 0x7f0800c1;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800c2;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800c3;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f0800c4;
    public static int abc_ic_search_api_material = 0x7f0800c5;
    public static int abc_ic_voice_search_api_material = 0x7f0800c6;
    public static int abc_item_background_holo_dark = 0x7f0800c7;
    public static int abc_item_background_holo_light = 0x7f0800c8;
    public static int abc_list_divider_material = 0x7f0800c9;
    public static int abc_list_divider_mtrl_alpha = 0x7f0800ca;
    public static int abc_list_focused_holo = 0x7f0800cb;
    public static int abc_list_longpressed_holo = 0x7f0800cc;
    public static int abc_list_pressed_holo_dark = 0x7f0800cd;
    public static int abc_list_pressed_holo_light = 0x7f0800ce;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f0800cf;
    public static int abc_list_selector_background_transition_holo_light = 0x7f0800d0;
    public static int abc_list_selector_disabled_holo_dark = 0x7f0800d1;
    public static int abc_list_selector_disabled_holo_light = 0x7f0800d2;
    public static int abc_list_selector_holo_dark = 0x7f0800d3;
    public static int abc_list_selector_holo_light = 0x7f0800d4;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800d5;
    public static int abc_popup_background_mtrl_mult = 0x7f0800d6;
    public static int abc_ratingbar_indicator_material = 0x7f0800d7;
    public static int abc_ratingbar_material = 0x7f0800d8;
    public static int abc_ratingbar_small_material = 0x7f0800d9;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0800da;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800db;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800dc;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f0800dd;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f0800de;
    public static int abc_seekbar_thumb_material = 0x7f0800df;
    public static int abc_seekbar_tick_mark_material = 0x7f0800e0;
    public static int abc_seekbar_track_material = 0x7f0800e1;
    public static int abc_spinner_mtrl_am_alpha = 0x7f0800e2;
    public static int abc_spinner_textfield_background_material = 0x7f0800e3;
    /**
     * abc_star_black_48dp is 0x00e4, or 228, which is 165 + 63: the 64th entry counted from
     * abc_ab_share_pack_mtrl_alpha. That arithmetic holds only inside this unbroken run.
     */
    public static int abc_star_black_48dp = 0x7f0800e4;
    public static int abc_star_half_black_48dp = 0x7f0800e5;
    public static int abc_switch_thumb_material = 0x7f0800e6;
    public static int abc_switch_track_mtrl_alpha = 0x7f0800e7;
    public static int abc_tab_indicator_material = 0x7f0800e8;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f0800e9;
    public static int abc_text_cursor_material = 0x7f0800ea;
    public static int abc_text_select_handle_left_mtrl = 0x7f0800eb;
    public static int abc_text_select_handle_middle_mtrl = 0x7f0800ec;
    public static int abc_text_select_handle_right_mtrl = 0x7f0800ed;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f0800ee;
    public static int abc_textfield_default_mtrl_alpha = 0x7f0800ef;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0800f0;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f0800f1;
    public static int abc_textfield_search_material = 0x7f0800f2;
    public static int abc_vector_test = 0x7f0800f3;
    /**
     * After abc_vector_test at 0x00f3 the next id is 0x0153, 96 values further on, so the two
     * groups are not adjacent. The two avd_ entries themselves are consecutive.
     */
    public static int avd_hide_password = 0x7f080153;
    public static int avd_show_password = 0x7f080154;
    /**
     * Eight consecutive ids, 0x016c to 0x0173, cover the btn_checkbox_ and btn_radio_ names in
     * alphabetical order.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f08016c;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08016d;
    public static int btn_checkbox_unchecked_mtrl = 0x7f08016e;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08016f;
    public static int btn_radio_off_mtrl = 0x7f080170;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f080171;
    public static int btn_radio_on_mtrl = 0x7f080172;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f080173;
    /**
     * The design_ names take five consecutive ids: 0x0254 - 0x0250 + 1 = 5.
     */
    public static int design_fab_background = 0x7f080250;
    public static int design_ic_visibility = 0x7f080251;
    public static int design_ic_visibility_off = 0x7f080252;
    public static int design_password_eye = 0x7f080253;
    public static int design_snackbar_background = 0x7f080254;
    /**
     * The ic_ names are scattered. Single ids such as 0x0269, 0x0304 and 0x034c sit between short
     * runs, so neighbouring fields here are not neighbouring ids.
     */
    public static int ic_arrow_back_black_24 = 0x7f080269;
    /**
     * Six consecutive ids, 0x0278 to 0x027d, hold the ic_call_ entries, with each plain name
     * directly followed by its _low name.
     */
    public static int ic_call_answer = 0x7f080278;
    public static int ic_call_answer_low = 0x7f080279;
    public static int ic_call_answer_video = 0x7f08027a;
    public static int ic_call_answer_video_low = 0x7f08027b;
    public static int ic_call_decline = 0x7f08027c;
    public static int ic_call_decline_low = 0x7f08027d;
    public static int ic_clear_black_24 = 0x7f08028f;
    public static int ic_clock_black_24dp = 0x7f080290;
    /**
     * ic_keyboard_black_24dp at 0x0304 stands alone; the ic_m3_chip_ names that follow resume at
     * 0x0309 and take three ids.
     */
    public static int ic_keyboard_black_24dp = 0x7f080304;
    public static int ic_m3_chip_check = 0x7f080309;
    public static int ic_m3_chip_checked_circle = 0x7f08030a;
    public static int ic_m3_chip_close = 0x7f08030b;
    /**
     * The ic_mtrl_ names form a run of four, 0x0314 to 0x0317.
     */
    public static int ic_mtrl_checked_circle = 0x7f080314;
    public static int ic_mtrl_chip_checked_black = 0x7f080315;
    public static int ic_mtrl_chip_checked_circle = 0x7f080316;
    public static int ic_mtrl_chip_close_circle = 0x7f080317;
    public static int ic_search_black_24 = 0x7f08034c;
    /**
     * The m3_ ids go 0x03a4, 0x03a5, then 0x03a7. From there they have no break through the
     * material_ names up to 0x03b8: 0x03b8 - 0x03a7 + 1 = 18 entries.
     */
    public static int m3_avd_hide_password = 0x7f0803a4;
    public static int m3_avd_show_password = 0x7f0803a5;
    public static int m3_password_eye = 0x7f0803a7;
    public static int m3_popupmenu_background_overlay = 0x7f0803a8;
    public static int m3_radiobutton_ripple = 0x7f0803a9;
    public static int m3_selection_control_ripple = 0x7f0803aa;
    public static int m3_tabs_background = 0x7f0803ab;
    public static int m3_tabs_line_indicator = 0x7f0803ac;
    public static int m3_tabs_rounded_line_indicator = 0x7f0803ad;
    public static int m3_tabs_transparent_background = 0x7f0803ae;
    /**
     * The material_ names continue at 0x03af, directly after m3_tabs_transparent_background at
     * 0x03ae.
     */
    public static int material_cursor_drawable = 0x7f0803af;
    public static int material_ic_calendar_black_24dp = 0x7f0803b0;
    public static int material_ic_clear_black_24dp = 0x7f0803b1;
    public static int material_ic_edit_black_24dp = 0x7f0803b2;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803b3;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803b4;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803b5;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803b6;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0803b7;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f0803b8;
    /**
     * The longest run in the class begins here: 0x03c2 to 0x03f4 is 0x33, or 51, ids, covering
     * every mtrl_, navigation_, notification_ and notify_ name without a gap.
     */
    public static int mtrl_bottomsheet_drag_handle = 0x7f0803c2;
    /**
     * The ids climb by one per field across the ten mtrl_checkbox_ names, so
     * mtrl_checkbox_button_unchecked_checked is 0x03c3 + 9 = 0x03cc.
     */
    public static int mtrl_checkbox_button = 0x7f0803c3;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f0803c4;
    public static int mtrl_checkbox_button_icon = 0x7f0803c5;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0803c6;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0803c7;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0803c8;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0803c9;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0803ca;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0803cb;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f0803cc;
    public static int mtrl_dialog_background = 0x7f0803cd;
    public static int mtrl_dropdown_arrow = 0x7f0803ce;
    public static int mtrl_ic_arrow_drop_down = 0x7f0803cf;
    public static int mtrl_ic_arrow_drop_up = 0x7f0803d0;
    public static int mtrl_ic_cancel = 0x7f0803d1;
    public static int mtrl_ic_check_mark = 0x7f0803d2;
    public static int mtrl_ic_checkbox_checked = 0x7f0803d3;
    public static int mtrl_ic_checkbox_unchecked = 0x7f0803d4;
    public static int mtrl_ic_error = 0x7f0803d5;
    public static int mtrl_ic_indeterminate = 0x7f0803d6;
    public static int mtrl_navigation_bar_item_background = 0x7f0803d7;
    public static int mtrl_popupmenu_background = 0x7f0803d8;
    public static int mtrl_popupmenu_background_overlay = 0x7f0803d9;
    /**
     * Strict alphabetical order puts mtrl_switch_thumb_checked_pressed (0x03dc) before
     * mtrl_switch_thumb_pressed (0x03de). Look ids up by field name rather than guessing adjacency
     * from similar names.
     */
    public static int mtrl_switch_thumb = 0x7f0803da;
    public static int mtrl_switch_thumb_checked = 0x7f0803db;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f0803dc;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f0803dd;
    public static int mtrl_switch_thumb_pressed = 0x7f0803de;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f0803df;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0803e0;
    public static int mtrl_switch_thumb_unchecked = 0x7f0803e1;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f0803e2;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0803e3;
    public static int mtrl_switch_track = 0x7f0803e4;
    public static int mtrl_switch_track_decoration = 0x7f0803e5;
    public static int mtrl_tabs_default_indicator = 0x7f0803e6;
    public static int navigation_empty_icon = 0x7f0803e7;
    /**
     * The notification_ ids run 0x03e8 to 0x03f3, twelve values, still inside the unbroken run.
     */
    public static int notification_action_background = 0x7f0803e8;
    public static int notification_bg = 0x7f0803e9;
    public static int notification_bg_low = 0x7f0803ea;
    public static int notification_bg_low_normal = 0x7f0803eb;
    public static int notification_bg_low_pressed = 0x7f0803ec;
    public static int notification_bg_normal = 0x7f0803ed;
    public static int notification_bg_normal_pressed = 0x7f0803ee;
    public static int notification_icon_background = 0x7f0803ef;
    public static int notification_oversize_large_icon_bg = 0x7f0803f0;
    public static int notification_template_icon_bg = 0x7f0803f1;
    public static int notification_template_icon_low_bg = 0x7f0803f2;
    public static int notification_tile_bg = 0x7f0803f3;
    public static int notify_panel_notification_icon_bg = 0x7f0803f4;
    /**
     * Five consecutive ids, 0x03f9 to 0x03fd, hold the permissionx_ names. No field in this class
     * takes the values 0x03f5 to 0x03f8.
     */
    public static int permissionx_default_dialog_bg = 0x7f0803f9;
    public static int permissionx_ic_alert = 0x7f0803fa;
    public static int permissionx_ic_install = 0x7f0803fb;
    public static int permissionx_ic_notification = 0x7f0803fc;
    public static int permissionx_ic_setting = 0x7f0803fd;
    /**
     * The last three ids, 0x047d to 0x047f, are consecutive and lie well past 0x03fd. Code that
     * compares ids sees only the number, so two fields sharing a value could not be told apart.
     */
    public static int test_level_drawable = 0x7f08047d;
    public static int tooltip_frame_dark = 0x7f08047e;
    public static int tooltip_frame_light = 0x7f08047f;

    /**
     * The constructor is private, so no code can create an instance; the class serves only as a
     * holder for its static fields.
     */
    private R$drawable() {
    }
}
