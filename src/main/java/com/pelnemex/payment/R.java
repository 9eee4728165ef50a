package com.pelnemex.payment;

public final class R {
    public static final class drawable {
        private drawable() {
        }

        public static int abc_ab_share_pack_mtrl_alpha = 2131230885;

        public static int abc_action_bar_item_background_material = 2131230886;

        public static int abc_btn_borderless_material = 2131230887;

        public static int abc_btn_check_material = 2131230888;

        public static int abc_btn_check_material_anim = 2131230889;

        public static int abc_btn_check_to_on_mtrl_000 = 2131230890;

        public static int abc_btn_check_to_on_mtrl_015 = 2131230891;

        public static int abc_btn_colored_material = 2131230892;

        public static int abc_btn_default_mtrl_shape = 2131230893;

        public static int abc_btn_radio_material = 2131230894;

        public static int abc_btn_radio_material_anim = 2131230895;

        public static int abc_btn_radio_to_on_mtrl_000 = 2131230896;

        public static int abc_btn_radio_to_on_mtrl_015 = 2131230897;

        public static int abc_btn_switch_to_on_mtrl_00001 = 2131230898;

        public static int abc_btn_switch_to_on_mtrl_00012 = 2131230899;

        public static int abc_cab_background_internal_bg = 2131230900;

        public static int abc_cab_background_top_material = 2131230901;

        public static int abc_cab_background_top_mtrl_alpha = 2131230902;

        public static int abc_control_background_material = 2131230903;

        public static int abc_dialog_material_background = 2131230904;

        public static int abc_edit_text_material = 2131230905;

        public static int abc_ic_ab_back_material = 2131230906;

        public static int abc_ic_arrow_drop_right_black_24dp = 2131230907;

        public static int abc_ic_clear_material = 2131230908;

        public static int abc_ic_commit_search_api_mtrl_alpha = 2131230909;

        public static int abc_ic_go_search_api_material = 2131230910;

        public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230911;

        public static int abc_ic_menu_cut_mtrl_alpha = 2131230912;

        public static int abc_ic_menu_overflow_material = 2131230913;

        public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230914;

        public static int abc_ic_menu_selectall_mtrl_alpha = 2131230915;

        public static int abc_ic_menu_share_mtrl_alpha = 2131230916;

        public static int abc_ic_search_api_material = 2131230917;

        public static int abc_ic_voice_search_api_material = 2131230918;

        public static int abc_item_background_holo_dark = 2131230919;

        public static int abc_item_background_holo_light = 2131230920;

        public static int abc_list_divider_material = 2131230921;

        public static int abc_list_divider_mtrl_alpha = 2131230922;

        public static int abc_list_focused_holo = 2131230923;

        public static int abc_list_longpressed_holo = 2131230924;

        public static int abc_list_pressed_holo_dark = 2131230925;

        public static int abc_list_pressed_holo_light = 2131230926;

        public static int abc_list_selector_background_transition_holo_dark = 2131230927;

        public static int abc_list_selector_background_transition_holo_light = 2131230928;

        public static int abc_list_selector_disabled_holo_dark = 2131230929;

        public static int abc_list_selector_disabled_holo_light = 2131230930;

        public static int abc_list_selector_holo_dark = 2131230931;

        public static int abc_list_selector_holo_light = 2131230932;

        public static int abc_menu_hardkey_panel_mtrl_mult = 2131230933;

        public static int abc_popup_background_mtrl_mult = 2131230934;

        public static int abc_ratingbar_indicator_material = 2131230935;

        public static int abc_ratingbar_material = 2131230936;

        public static int abc_ratingbar_small_material = 2131230937;

        public static int abc_scrubber_control_off_mtrl_alpha = 2131230938;

        public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230939;

        public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230940;

        public static int abc_scrubber_primary_mtrl_alpha = 2131230941;

        public static int abc_scrubber_track_mtrl_alpha = 2131230942;

        public static int abc_seekbar_thumb_material = 2131230943;

        public static int abc_seekbar_tick_mark_material = 2131230944;

        public static int abc_seekbar_track_material = 2131230945;

        public static int abc_spinner_mtrl_am_alpha = 2131230946;

        public static int abc_spinner_textfield_background_material = 2131230947;

        public static int abc_star_black_48dp = 2131230948;

        public static int abc_star_half_black_48dp = 2131230949;

        public static int abc_switch_thumb_material = 2131230950;

        public static int abc_switch_track_mtrl_alpha = 2131230951;

        public static int abc_tab_indicator_material = 2131230952;

        public static int abc_tab_indicator_mtrl_alpha = 2131230953;

        public static int abc_text_cursor_material = 2131230954;

        public static int abc_text_select_handle_left_mtrl = 2131230955;

        public static int abc_text_select_handle_middle_mtrl = 2131230956;

        public static int abc_text_select_handle_right_mtrl = 2131230957;

        public static int abc_textfield_activated_mtrl_alpha = 2131230958;

        public static int abc_textfield_default_mtrl_alpha = 2131230959;

        public static int abc_textfield_search_activated_mtrl_alpha = 2131230960;

        public static int abc_textfield_search_default_mtrl_alpha = 2131230961;

        public static int abc_textfield_search_material = 2131230962;

        public static int abc_vector_test = 2131230963;

        public static int avd_hide_password = 2131231059;

        public static int avd_show_password = 2131231060;

        public static int btn_checkbox_checked_mtrl = 2131231084;

        public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231085;

        public static int btn_checkbox_unchecked_mtrl = 2131231086;

        public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231087;

        public static int btn_radio_off_mtrl = 2131231088;

        public static int btn_radio_off_to_on_mtrl_animation = 2131231089;

        public static int btn_radio_on_mtrl = 2131231090;

        public static int btn_radio_on_to_off_mtrl_animation = 2131231091;

        public static int common_full_open_on_phone = 2131231116;

        public static int common_google_signin_btn_icon_dark = 2131231117;

        public static int common_google_signin_btn_icon_dark_focused = 2131231118;

        public static int common_google_signin_btn_icon_dark_normal = 2131231119;

        public static int common_google_signin_btn_icon_dark_normal_background = 2131231120;

        public static int common_google_signin_btn_icon_disabled = 2131231121;

        public static int common_google_signin_btn_icon_light = 2131231122;

        public static int common_google_signin_btn_icon_light_focused = 2131231123;

        public static int common_google_signin_btn_icon_light_normal = 2131231124;

        public static int common_google_signin_btn_icon_light_normal_background = 2131231125;

        public static int common_google_signin_btn_text_dark = 2131231126;

        public static int common_google_signin_btn_text_dark_focused = 2131231127;

        public static int common_google_signin_btn_text_dark_normal = 2131231128;

        public static int common_google_signin_btn_text_dark_normal_background = 2131231129;

        public static int common_google_signin_btn_text_disabled = 2131231130;

        public static int common_google_signin_btn_text_light = 2131231131;

        public static int common_google_signin_btn_text_light_focused = 2131231132;

        public static int common_google_signin_btn_text_light_normal = 2131231133;

        public static int common_google_signin_btn_text_light_normal_background = 2131231134;

        public static int design_fab_background = 2131231315;

        public static int design_ic_visibility = 2131231316;

        public static int design_ic_visibility_off = 2131231317;

        public static int design_password_eye = 2131231318;

        public static int design_snackbar_background = 2131231319;

        public static int googleg_disabled_color_18 = 2131231320;

        public static int googleg_standard_color_18 = 2131231321;

        public static int gpay_logo_generic_dark = 2131231322;

        public static int gpay_logo_generic_light = 2131231323;

        public static int ic_arrow_back_black_24 = 2131231340;

        public static int ic_call_answer = 2131231355;

        public static int ic_call_answer_low = 2131231356;

        public static int ic_call_answer_video = 2131231357;

        public static int ic_call_answer_video_low = 2131231358;

        public static int ic_call_decline = 2131231359;

        public static int ic_call_decline_low = 2131231360;

        public static int ic_clear_black_24 = 2131231378;

        public static int ic_clock_black_24dp = 2131231379;

        public static int ic_keyboard_black_24dp = 2131231495;

        public static int ic_m3_chip_check = 2131231500;

        public static int ic_m3_chip_checked_circle = 2131231501;

        public static int ic_m3_chip_close = 2131231502;

        public static int ic_mtrl_checked_circle = 2131231511;

        public static int ic_mtrl_chip_checked_black = 2131231512;

        public static int ic_mtrl_chip_checked_circle = 2131231513;

        public static int ic_mtrl_chip_close_circle = 2131231514;

        public static int ic_search_black_24 = 2131231567;

        public static int indeterminate_static = 2131231654;

        public static int m3_avd_hide_password = 2131231656;

        public static int m3_avd_show_password = 2131231657;

        public static int m3_bottom_sheet_drag_handle = 2131231658;

        public static int m3_password_eye = 2131231659;

        public static int m3_popupmenu_background_overlay = 2131231660;

        public static int m3_radiobutton_ripple = 2131231661;

        public static int m3_selection_control_ripple = 2131231662;

        public static int m3_tabs_background = 2131231663;

        public static int m3_tabs_line_indicator = 2131231664;

        public static int m3_tabs_rounded_line_indicator = 2131231665;

        public static int m3_tabs_transparent_background = 2131231666;

        public static int material_cursor_drawable = 2131231667;

        public static int material_ic_calendar_black_24dp = 2131231668;

        public static int material_ic_clear_black_24dp = 2131231669;

        public static int material_ic_edit_black_24dp = 2131231670;

        public static int material_ic_keyboard_arrow_left_black_24dp = 2131231671;

        public static int material_ic_keyboard_arrow_next_black_24dp = 2131231672;

        public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231673;

        public static int material_ic_keyboard_arrow_right_black_24dp = 2131231674;

        public static int material_ic_menu_arrow_down_black_24dp = 2131231675;

        public static int material_ic_menu_arrow_up_black_24dp = 2131231676;

        public static int mtrl_bottomsheet_drag_handle = 2131231686;

        public static int mtrl_checkbox_button = 2131231687;

        public static int mtrl_checkbox_button_checked_unchecked = 2131231688;

        public static int mtrl_checkbox_button_icon = 2131231689;

        public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231690;

        public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231691;

        public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231692;

        public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231693;

        public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231694;

        public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231695;

        public static int mtrl_checkbox_button_unchecked_checked = 2131231696;

        public static int mtrl_dialog_background = 2131231697;

        public static int mtrl_dropdown_arrow = 2131231698;

        public static int mtrl_ic_arrow_drop_down = 2131231699;

        public static int mtrl_ic_arrow_drop_up = 2131231700;

        public static int mtrl_ic_cancel = 2131231701;

        public static int mtrl_ic_check_mark = 2131231702;

        public static int mtrl_ic_checkbox_checked = 2131231703;

        public static int mtrl_ic_checkbox_unchecked = 2131231704;

        public static int mtrl_ic_error = 2131231705;

        public static int mtrl_ic_indeterminate = 2131231706;

        public static int mtrl_navigation_bar_item_background = 2131231707;

        public static int mtrl_popupmenu_background = 2131231708;

        public static int mtrl_popupmenu_background_overlay = 2131231709;

        public static int mtrl_switch_thumb = 2131231710;

        public static int mtrl_switch_thumb_checked = 2131231711;

        public static int mtrl_switch_thumb_checked_pressed = 2131231712;

        public static int mtrl_switch_thumb_checked_unchecked = 2131231713;

        public static int mtrl_switch_thumb_pressed = 2131231714;

        public static int mtrl_switch_thumb_pressed_checked = 2131231715;

        public static int mtrl_switch_thumb_pressed_unchecked = 2131231716;

        public static int mtrl_switch_thumb_unchecked = 2131231717;

        public static int mtrl_switch_thumb_unchecked_checked = 2131231718;

        public static int mtrl_switch_thumb_unchecked_pressed = 2131231719;

        public static int mtrl_switch_track = 2131231720;

        public static int mtrl_switch_track_decoration = 2131231721;

        public static int mtrl_tabs_default_indicator = 2131231722;

        public static int navigation_empty_icon = 2131231723;

        public static int notification_action_background = 2131231724;

        public static int notification_bg = 2131231725;

        public static int notification_bg_low = 2131231726;

        public static int notification_bg_low_normal = 2131231727;

        public static int notification_bg_low_pressed = 2131231728;

        public static int notification_bg_normal = 2131231729;

        public static int notification_bg_normal_pressed = 2131231730;

        public static int notification_icon_background = 2131231731;

        public static int notification_oversize_large_icon_bg = 2131231732;

        public static int notification_template_icon_bg = 2131231733;

        public static int notification_template_icon_low_bg = 2131231734;

        public static int notification_tile_bg = 2131231735;

        public static int notify_panel_notification_icon_bg = 2131231736;

        public static int pay_button_generic_background_dark = 2131231737;

        public static int pay_button_generic_background_light = 2131231738;

        public static int pay_button_generic_background_mask_dark = 2131231739;

        public static int pay_button_generic_background_mask_light = 2131231740;

        public static int shape_bottom_bg_pay = 2131231803;

        public static int shape_round_gray = 2131231848;

        public static int shape_white_bg_pay = 2131231869;

        public static int test_level_drawable = 2131231873;

        public static int tooltip_frame_dark = 2131231874;

        public static int tooltip_frame_light = 2131231875;
    }
}
