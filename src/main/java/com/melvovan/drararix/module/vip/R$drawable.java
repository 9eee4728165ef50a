/*
 * Holds one public static int per name, each set by its initializer when the class is first
 * initialized; there are no methods, and the private constructor means the fields are reached only
 * through the class name. Every value is distinct: read top to bottom, the values strictly
 * increase, and the names appear in ascending character order, so sorting by name and sorting by
 * value give the same sequence. All values lie between 0x7f0800a5 and 0x7f08048c and share the
 * upper half 0x7f08, but the span has holes that no field holds, such as 0x7f0800f4. No call order
 * is required; the first read of any field initializes the whole class.
 */
package com.melvovan.drararix.module.vip;

/**
 * Declared final, so it cannot be extended. Its fields are static but not final, so under Java
 * rules none is a constant variable: the compiler does not copy the numbers into code that reads
 * them. Each read fetches the field from this class at run time. The same rule means these fields
 * cannot be switch case labels or annotation element values, so code that branches on them has to
 * compare with if-else. Every field is an int, so the type rules on 0x7f08xxxx literals do not
 * matter: all values fit well below Integer.MAX_VALUE.
 */
public final class R$drawable {
    /**
     * This run of 79 names sharing one prefix uses consecutive values with no holes: 0x7f0800f3
     * minus 0x7f0800a5 is 0x4e, which is 78, and adding one for the first value gives 79, one per
     * field. Because no number inside the run is spare, a name sorted into the middle of it cannot
     * get a value between its neighbours without moving the values after it.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f0800a5;
    public static int abc_action_bar_item_background_material = 0x7f0800a6;
    public static int abc_btn_borderless_material = 0x7f0800a7;
    public static int abc_btn_check_material = 0x7f0800a8;
    public static int abc_btn_check_material_anim = 0x7f0800a9;
    /**
     * Numbered suffixes sort as text, not as numbers. Here _000 comes before _015 because '0' is
     * below '1', and the two values are consecutive. The same holds for the radio pair below and
     * for _00001 before _00012 in the switch pair.
     */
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
    /**
     * The _dark and _light variants of each list selector name sit next to each other, dark first
     * because 'd' sorts before 'l'. Their values differ by one, for example 0x7f0800cf and
     * 0x7f0800d0.
     */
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
    public static int abc_star_black_48dp = 0x7f0800e4;
    public static int abc_star_half_black_48dp = 0x7f0800e5;
    public static int abc_switch_thumb_material = 0x7f0800e6;
    public static int abc_switch_track_mtrl_alpha = 0x7f0800e7;
    public static int abc_tab_indicator_material = 0x7f0800e8;
    /**
     * Names that share a stem keep the shorter one first, because a prefix sorts before any longer
     * string that starts with it. So the _material form at 0x7f0800e8 comes before the _mtrl_alpha
     * form at 0x7f0800e9 only because 'a' sorts before 't' after "m". abc_text_cursor_material
     * sorts before abc_textfield_ because '_' (0x5F) is below 'f' (0x66).
     */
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
     * The sequence jumps here from 0x7f0800f3 to 0x7f08013a. 0x13a minus 0xf3 is 71, so the 70
     * numbers in between belong to no field in this class. The two names differ only in their last
     * two letters and take 0x7f08013a and 0x7f08013b, the _cn name first because 'c' sorts before
     * 'e'.
     */
    public static int account_icon_logo_cn = 0x7f08013a;
    public static int account_icon_logo_en = 0x7f08013b;
    /**
     * Another hole comes before this pair: 0x153 minus 0x13b is 24, so 23 values are unused. The
     * hide and show names then sit at 0x7f080153 and 0x7f080154, and the next group carries on at
     * 0x7f080155 with no gap between the two prefixes.
     */
    public static int avd_hide_password = 0x7f080153;
    public static int avd_show_password = 0x7f080154;
    /**
     * These 15 names span 0x7f080155 to 0x7f08016b, which is 23 slots (0x16b minus 0x155 is 22,
     * plus one). The 8 slots no field uses are 0x159 to 0x15b, 0x15d to 0x160, and 0x165. The
     * holes fall between names, never inside a pair that shares a stem.
     */
    public static int bg_ai_designer_promotion = 0x7f080155;
    public static int bg_ai_point_purchase = 0x7f080156;
    public static int bg_border_around = 0x7f080157;
    public static int bg_buy_vip = 0x7f080158;
    public static int bg_home_grid = 0x7f08015c;
    public static int bg_promotion = 0x7f080161;
    /**
     * A bare name and its numbered forms stay together in stem order: the plain name at
     * 0x7f080161, then the name with 1 at 0x162, then the name with 2 at 0x163. The bare name
     * comes first because it is a prefix of the other two.
     */
    public static int bg_promotion1 = 0x7f080162;
    public static int bg_promotion2 = 0x7f080163;
    public static int bg_sb_purchase_btn = 0x7f080164;
    public static int bg_student_bean = 0x7f080166;
    public static int bg_student_bean1 = 0x7f080167;
    public static int bg_top_rounded_transparent = 0x7f080168;
    public static int bg_vip = 0x7f080169;
    public static int bg_vip_discount = 0x7f08016a;
    public static int bg_vip_oversea = 0x7f08016b;
    /**
     * This group starts at 0x7f08016c, directly after the 0x7f08016b of the last name above. That
     * shows a new name prefix does not start on a fresh boundary: the values simply carry on in
     * name order. The eight names here run with no holes through 0x7f080173, and each static state
     * comes before its matching animation name.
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
     * Twenty-three names sharing one prefix hold consecutive values from 0x7f080174 to 0x7f08018a.
     * 0x18a minus 0x174 is 22, plus one gives 23, so there is no hole anywhere in the run. The
     * whole run sorts after the btn_ names and before common_ because "com_" has '_' (0x5F) where
     * "comm" has 'm' (0x6D).
     */
    public static int com_facebook_auth_dialog_background = 0x7f080174;
    public static int com_facebook_auth_dialog_cancel_background = 0x7f080175;
    public static int com_facebook_auth_dialog_header_background = 0x7f080176;
    public static int com_facebook_button_background = 0x7f080177;
    public static int com_facebook_button_icon = 0x7f080178;
    public static int com_facebook_button_like_background = 0x7f080179;
    public static int com_facebook_button_like_icon_selected = 0x7f08017a;
    public static int com_facebook_button_send_background = 0x7f08017b;
    public static int com_facebook_button_send_icon_blue = 0x7f08017c;
    public static int com_facebook_button_send_icon_white = 0x7f08017d;
    public static int com_facebook_close = 0x7f08017e;
    public static int com_facebook_favicon_blue = 0x7f08017f;
    public static int com_facebook_profile_picture_blank_portrait = 0x7f080180;
    public static int com_facebook_profile_picture_blank_square = 0x7f080181;
    public static int com_facebook_send_button_icon = 0x7f080182;
    public static int com_facebook_tooltip_black_background = 0x7f080183;
    public static int com_facebook_tooltip_black_bottomnub = 0x7f080184;
    public static int com_facebook_tooltip_black_topnub = 0x7f080185;
    public static int com_facebook_tooltip_black_xout = 0x7f080186;
    public static int com_facebook_tooltip_blue_background = 0x7f080187;
    public static int com_facebook_tooltip_blue_bottomnub = 0x7f080188;
    public static int com_facebook_tooltip_blue_topnub = 0x7f080189;
    public static int com_facebook_tooltip_blue_xout = 0x7f08018a;
    /**
     * This name is used exactly as written, including its double underscore, and takes 0x7f08018b.
     * It sorts before the common_full_ name at 0x7f08018c because 'b' is below 'f'. Code that
     * refers to it has to spell the double underscore to reach this field.
     */
    public static int common_business__white_round_shape = 0x7f08018b;
    public static int common_full_open_on_phone = 0x7f08018c;
    /**
     * Eighteen consecutive values, 0x7f08018d through 0x7f08019e, one for each name here. Within
     * the run each base name comes before its suffixed forms, for example the _dark name at 0x18d
     * and then _dark_focused at 0x18e. The _disabled names fall between _dark and _light because
     * 'i' sorts between 'a' and 'l'.
     */
    public static int common_google_signin_btn_icon_dark = 0x7f08018d;
    public static int common_google_signin_btn_icon_dark_focused = 0x7f08018e;
    public static int common_google_signin_btn_icon_dark_normal = 0x7f08018f;
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f080190;
    public static int common_google_signin_btn_icon_disabled = 0x7f080191;
    public static int common_google_signin_btn_icon_light = 0x7f080192;
    public static int common_google_signin_btn_icon_light_focused = 0x7f080193;
    public static int common_google_signin_btn_icon_light_normal = 0x7f080194;
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f080195;
    public static int common_google_signin_btn_text_dark = 0x7f080196;
    public static int common_google_signin_btn_text_dark_focused = 0x7f080197;
    public static int common_google_signin_btn_text_dark_normal = 0x7f080198;
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f080199;
    public static int common_google_signin_btn_text_disabled = 0x7f08019a;
    public static int common_google_signin_btn_text_light = 0x7f08019b;
    public static int common_google_signin_btn_text_light_focused = 0x7f08019c;
    public static int common_google_signin_btn_text_light_normal = 0x7f08019d;
    public static int common_google_signin_btn_text_light_normal_background = 0x7f08019e;
    public static int compat_splash_screen = 0x7f08019f;
    public static int compat_splash_screen_no_icon_background = 0x7f0801a0;
    /**
     * This prefix group is sparse. Its seven names sit at 0x1b6, 0x1bb, 0x1f9, 0x1fa, 0x1fc, 0x1ff
     * and 0x236, across a span of 129 slots (0x236 minus 0x1b6 is 128, plus one). A further 21
     * values are unused between 0x7f0801a0 and the first of them. The _ic_ names come before _img_
     * because '_' (0x5F) is below 'm' (0x6D).
     */
    public static int cutout_ic_beauty = 0x7f0801b6;
    public static int cutout_ic_close = 0x7f0801bb;
    public static int cutout_ic_star_big = 0x7f0801f9;
    public static int cutout_ic_star_small = 0x7f0801fa;
    public static int cutout_ic_text = 0x7f0801fc;
    public static int cutout_ic_vip_header = 0x7f0801ff;
    public static int cutout_img_white_blur = 0x7f080236;
    /**
     * From here, ten names under three different prefixes hold the unbroken values 0x7f080250 to
     * 0x7f080258. The _visibility name at 0x251 comes before _visibility_off at 0x252, following
     * the rule that a prefix sorts first.
     */
    public static int design_fab_background = 0x7f080250;
    public static int design_ic_visibility = 0x7f080251;
    public static int design_ic_visibility_off = 0x7f080252;
    public static int design_password_eye = 0x7f080253;
    public static int design_snackbar_background = 0x7f080254;
    public static int googleg_disabled_color_18 = 0x7f080255;
    public static int googleg_standard_color_18 = 0x7f080256;
    public static int gpay_logo_generic_dark = 0x7f080257;
    public static int gpay_logo_generic_light = 0x7f080258;
    /**
     * The largest group begins here and runs to 0x7f080378. It holds 205 names over 287 slots
     * (0x378 minus 0x25a is 286, plus one), so 82 numbers inside it belong to no field. The holes
     * are each one to eight slots wide, except for a single larger one further down.
     */
    public static int ic_account = 0x7f08025a;
    public static int ic_account_logo = 0x7f08025b;
    public static int ic_account_safety = 0x7f08025c;
    public static int ic_add = 0x7f08025d;
    public static int ic_add_image = 0x7f08025e;
    public static int ic_adjust = 0x7f08025f;
    /**
     * Two names sharing the _ai_ stem sit at 0x7f080261 and 0x7f080266, with four unused values
     * between them. Neighbouring names in sort order can therefore be several numbers apart, and
     * an id cannot be found by adding an offset to a nearby field.
     */
    public static int ic_ai_history = 0x7f080261;
    public static int ic_ai_watermark_settings = 0x7f080266;
    public static int ic_album = 0x7f080267;
    public static int ic_arrow_back_black_24 = 0x7f080269;
    public static int ic_arrow_down = 0x7f08026a;
    public static int ic_arrow_menu_down = 0x7f08026b;
    public static int ic_arrow_right = 0x7f08026c;
    public static int ic_arrow_right_white = 0x7f08026d;
    public static int ic_arrow_up = 0x7f08026e;
    public static int ic_back = 0x7f08026f;
    public static int ic_bad = 0x7f080271;
    public static int ic_batch_process = 0x7f080273;
    public static int ic_broken_image = 0x7f080276;
    public static int ic_bubble_arrow = 0x7f080277;
    /**
     * Each name and its _low form stay adjacent, for example 0x7f080278 and 0x7f080279. The _video
     * pair follows because "_low" sorts before "_video". Eight values, 0x27e through 0x285, are
     * unused before the next name.
     */
    public static int ic_call_answer = 0x7f080278;
    public static int ic_call_answer_low = 0x7f080279;
    public static int ic_call_answer_video = 0x7f08027a;
    public static int ic_call_answer_video_low = 0x7f08027b;
    public static int ic_call_decline = 0x7f08027c;
    public static int ic_call_decline_low = 0x7f08027d;
    public static int ic_change_background = 0x7f080286;
    public static int ic_change_template = 0x7f080287;
    public static int ic_checked_unregister = 0x7f080288;
    public static int ic_choose_photo = 0x7f080289;
    public static int ic_choose_size = 0x7f08028a;
    public static int ic_circle_arrow_down = 0x7f08028c;
    public static int ic_circle_back = 0x7f08028d;
    public static int ic_circle_close = 0x7f08028e;
    public static int ic_clear_black_24 = 0x7f08028f;
    public static int ic_clock_black_24dp = 0x7f080290;
    /**
     * The bare name comes first at 0x7f080291. Its numbered forms with 2, 3 and 4 follow at 0x292
     * to 0x294, and the _small form comes last at 0x297 because '4' (0x34) is below '_' (0x5F).
     * The two values 0x295 and 0x296 between them are unused.
     */
    public static int ic_close = 0x7f080291;
    public static int ic_close2 = 0x7f080292;
    public static int ic_close3 = 0x7f080293;
    public static int ic_close4 = 0x7f080294;
    public static int ic_close_small = 0x7f080297;
    public static int ic_colorize = 0x7f080298;
    public static int ic_confirm = 0x7f08029b;
    public static int ic_confirm_disable = 0x7f08029c;
    public static int ic_copy = 0x7f08029d;
    public static int ic_crop = 0x7f08029e;
    public static int ic_cutout = 0x7f08029f;
    public static int ic_cutout_enhance = 0x7f0802a0;
    public static int ic_damage_tips = 0x7f0802a1;
    public static int ic_delete = 0x7f0802a2;
    public static int ic_delete_tex = 0x7f0802a3;
    public static int ic_description = 0x7f0802a4;
    public static int ic_designer_add = 0x7f0802a5;
    public static int ic_designer_edit = 0x7f0802a6;
    public static int ic_designer_more = 0x7f0802a7;
    public static int ic_designer_refresh = 0x7f0802a8;
    public static int ic_diamond = 0x7f0802aa;
    public static int ic_diamond_white = 0x7f0802ab;
    public static int ic_discount = 0x7f0802ac;
    public static int ic_discount_done = 0x7f0802ad;
    public static int ic_done = 0x7f0802ae;
    public static int ic_doubt = 0x7f0802af;
    public static int ic_download = 0x7f0802b0;
    public static int ic_edit = 0x7f0802b1;
    public static int ic_edit_add_blur_sky = 0x7f0802b2;
    public static int ic_edit_ai_background = 0x7f0802b3;
    public static int ic_edit_ai_beautify = 0x7f0802b4;
    public static int ic_edit_amazon_image = 0x7f0802b5;
    public static int ic_edit_blur_background = 0x7f0802b6;
    public static int ic_edit_change_outfit = 0x7f0802b7;
    public static int ic_edit_cloth_color = 0x7f0802b8;
    public static int ic_edit_enhance = 0x7f0802b9;
    public static int ic_edit_pen = 0x7f0802ba;
    public static int ic_edit_polaroid_filter = 0x7f0802bb;
    public static int ic_edit_remove_passersby = 0x7f0802bc;
    public static int ic_edit_text = 0x7f0802bd;
    public static int ic_edit_virtaul_tryon = 0x7f0802be;
    public static int ic_email = 0x7f0802c0;
    public static int ic_email2 = 0x7f0802c1;
    public static int ic_enhance = 0x7f0802c2;
    public static int ic_enhance_base = 0x7f0802c3;
    public static int ic_enhance_hd = 0x7f0802c4;
    public static int ic_enhance_model = 0x7f0802c5;
    public static int ic_enhance_portrait = 0x7f0802c6;
    public static int ic_enhance_repair = 0x7f0802c7;
    public static int ic_enhance_super_hd = 0x7f0802c8;
    public static int ic_enhance_text = 0x7f0802c9;
    public static int ic_enhance_universe = 0x7f0802ca;
    public static int ic_exchange = 0x7f0802cb;
    public static int ic_expand = 0x7f0802cc;
    public static int ic_expired_vip = 0x7f0802cd;
    public static int ic_export_gallery = 0x7f0802ce;
    public static int ic_export_instagram = 0x7f0802cf;
    public static int ic_export_more = 0x7f0802d0;
    public static int ic_export_process = 0x7f0802d1;
    public static int ic_export_qq = 0x7f0802d2;
    public static int ic_export_wechat = 0x7f0802d3;
    public static int ic_export_whatsapp = 0x7f0802d4;
    public static int ic_facebook_primary = 0x7f0802d7;
    public static int ic_feedback = 0x7f0802d8;
    public static int ic_feedback_content = 0x7f0802d9;
    public static int ic_file = 0x7f0802da;
    public static int ic_flash = 0x7f0802db;
    public static int ic_free_trail_01 = 0x7f0802dd;
    public static int ic_free_trail_02 = 0x7f0802de;
    public static int ic_free_trail_03 = 0x7f0802df;
    public static int ic_free_trail_line = 0x7f0802e0;
    public static int ic_good = 0x7f0802e1;
    public static int ic_hd_thumb = 0x7f0802e3;
    public static int ic_history_uncheck = 0x7f0802e6;
    public static int ic_home = 0x7f0802e7;
    /**
     * The biggest hole in this group comes just before this name: 0x2fc minus 0x2e7 is 21, so 20
     * values are unused. Adding the widths of all holes in the group gives 82, which matches the
     * slot count given where the group starts.
     */
    public static int ic_hot = 0x7f0802fc;
    public static int ic_image_setting = 0x7f080300;
    public static int ic_instagram = 0x7f080302;
    public static int ic_keyboard_black_24dp = 0x7f080304;
    public static int ic_launcher_background = 0x7f080305;
    public static int ic_launcher_foreground = 0x7f080306;
    public static int ic_locker = 0x7f080307;
    public static int ic_long_right_arrow = 0x7f080308;
    public static int ic_m3_chip_check = 0x7f080309;
    public static int ic_m3_chip_checked_circle = 0x7f08030a;
    public static int ic_m3_chip_close = 0x7f08030b;
    public static int ic_margin = 0x7f08030c;
    public static int ic_minus = 0x7f080310;
    public static int ic_more_image = 0x7f080313;
    public static int ic_mtrl_checked_circle = 0x7f080314;
    public static int ic_mtrl_chip_checked_black = 0x7f080315;
    public static int ic_mtrl_chip_checked_circle = 0x7f080316;
    public static int ic_mtrl_chip_close_circle = 0x7f080317;
    public static int ic_nav_new = 0x7f080318;
    public static int ic_new = 0x7f080319;
    public static int ic_next = 0x7f08031a;
    public static int ic_none = 0x7f08031b;
    public static int ic_photo_camera = 0x7f08031e;
    /**
     * These twelve values, 0x7f080320 to 0x7f08032b, have no holes. The six plainly numbered names
     * come before the six _cn_ names because the digit '0' sorts below the letter 'c'. Within each
     * half the value rises by one per number, so _03 is 0x322 and _cn_03 is 0x328.
     */
    public static int ic_photo_repair_01 = 0x7f080320;
    public static int ic_photo_repair_02 = 0x7f080321;
    public static int ic_photo_repair_03 = 0x7f080322;
    public static int ic_photo_repair_04 = 0x7f080323;
    public static int ic_photo_repair_05 = 0x7f080324;
    public static int ic_photo_repair_06 = 0x7f080325;
    public static int ic_photo_repair_cn_01 = 0x7f080326;
    public static int ic_photo_repair_cn_02 = 0x7f080327;
    public static int ic_photo_repair_cn_03 = 0x7f080328;
    public static int ic_photo_repair_cn_04 = 0x7f080329;
    public static int ic_photo_repair_cn_05 = 0x7f08032a;
    public static int ic_photo_repair_cn_06 = 0x7f08032b;
    public static int ic_plus = 0x7f080330;
    public static int ic_previous = 0x7f080331;
    public static int ic_privacy_policy = 0x7f080332;
    public static int ic_pro_home = 0x7f080334;
    public static int ic_pro_text = 0x7f080335;
    public static int ic_pro_white = 0x7f080336;
    public static int ic_question_mark = 0x7f080337;
    public static int ic_quit = 0x7f08033a;
    public static int ic_random = 0x7f08033b;
    public static int ic_recycler = 0x7f08033d;
    public static int ic_red_star_big = 0x7f08033e;
    public static int ic_red_star_small = 0x7f08033f;
    public static int ic_redo = 0x7f080340;
    public static int ic_replace = 0x7f080342;
    public static int ic_report = 0x7f080343;
    public static int ic_restore = 0x7f080344;
    public static int ic_retouch = 0x7f080345;
    public static int ic_rotate = 0x7f080346;
    public static int ic_save = 0x7f080347;
    public static int ic_saved = 0x7f080348;
    public static int ic_saved_done = 0x7f080349;
    public static int ic_scale_frame = 0x7f08034a;
    public static int ic_sdk_directory = 0x7f08034b;
    public static int ic_search_black_24 = 0x7f08034c;
    public static int ic_settings = 0x7f08034e;
    /**
     * Seven consecutive values, 0x350 to 0x356. The single-letter _x name comes before _xhs
     * because it is a prefix of it. Its value differs from _xhs by exactly one only because no
     * other name sorts between them.
     */
    public static int ic_share_dy = 0x7f080350;
    public static int ic_share_instagram = 0x7f080351;
    public static int ic_share_more = 0x7f080352;
    public static int ic_share_wechat = 0x7f080353;
    public static int ic_share_whatsapp = 0x7f080354;
    public static int ic_share_x = 0x7f080355;
    public static int ic_share_xhs = 0x7f080356;
    public static int ic_size = 0x7f080357;
    public static int ic_terms = 0x7f08035a;
    public static int ic_text_background = 0x7f08035b;
    public static int ic_text_font = 0x7f08035c;
    public static int ic_text_invisible = 0x7f08035d;
    public static int ic_text_opacity = 0x7f08035e;
    public static int ic_text_outline = 0x7f08035f;
    public static int ic_text_style = 0x7f080360;
    public static int ic_text_visible = 0x7f080361;
    public static int ic_transparent_bg = 0x7f080363;
    public static int ic_trash = 0x7f080364;
    /**
     * Two names that differ in one letter are separate fields with their own values, 0x7f080364
     * and 0x7f080365. Reading one never yields the other's number, so each reference has to use
     * the exact spelling of the field it means.
     */
    public static int ic_trush = 0x7f080365;
    public static int ic_uncheck_unregister = 0x7f080366;
    public static int ic_undo = 0x7f080367;
    public static int ic_update = 0x7f080369;
    public static int ic_user_permission = 0x7f08036a;
    public static int ic_vip = 0x7f08036b;
    public static int ic_vip_checked = 0x7f08036c;
    public static int ic_vip_done = 0x7f08036d;
    public static int ic_vip_promotion = 0x7f08036f;
    public static int ic_vip_save = 0x7f080370;
    public static int ic_vip_small = 0x7f080371;
    public static int ic_vip_tips = 0x7f080372;
    public static int ic_vip_unckecked = 0x7f080373;
    public static int ic_vip_white = 0x7f080374;
    public static int ic_warning = 0x7f080375;
    public static int ic_white_done = 0x7f080378;
    /**
     * This name directly follows the last ic_ name, taking 0x7f080379 after 0x7f080378. It sorts
     * after the whole ic_ group because "ic_" has '_' (0x5F) at the point where "icon" has 'o'
     * (0x6F).
     */
    public static int icon_background = 0x7f080379;
    /**
     * These twelve names spread over 38 slots from 0x7f08037b to 0x7f0803a0 (0x3a0 minus 0x37b is
     * 37, plus one), leaving 26 values unused. Each name with a suffix stays next to its base
     * form, for example _student_bean at 0x39c and _student_bean_discount at 0x39d.
     */
    public static int img_ai_edit_guide = 0x7f08037b;
    public static int img_ai_edit_guide_cn = 0x7f08037c;
    public static int img_bg_generate = 0x7f080385;
    public static int img_empty = 0x7f08038c;
    public static int img_free_trial = 0x7f08038d;
    public static int img_network_error = 0x7f080397;
    public static int img_placeholder = 0x7f080398;
    public static int img_student_bean = 0x7f08039c;
    public static int img_student_bean_discount = 0x7f08039d;
    public static int img_vip = 0x7f08039e;
    public static int img_warning = 0x7f08039f;
    public static int img_warning_normal = 0x7f0803a0;
    /**
     * An unbroken stretch of 121 values starts here and runs through 0x7f08041a: 0x41a minus 0x3a2
     * is 120, plus one. Nine different name prefixes share it without a single hole, so a name
     * sorted anywhere inside it has no free value between its neighbours.
     */
    public static int indeterminate_static = 0x7f0803a2;
    public static int layer_list_ai_points = 0x7f0803a3;
    /**
     * The m3_ names sort before material_ because the digit '3' is below the letter 'a'. They take
     * the eleven consecutive values 0x3a4 to 0x3ae, which puts them between the layer_ name at
     * 0x3a3 and the first material_ name at 0x3af.
     */
    public static int m3_avd_hide_password = 0x7f0803a4;
    public static int m3_avd_show_password = 0x7f0803a5;
    public static int m3_bottom_sheet_drag_handle = 0x7f0803a6;
    public static int m3_password_eye = 0x7f0803a7;
    public static int m3_popupmenu_background_overlay = 0x7f0803a8;
    public static int m3_radiobutton_ripple = 0x7f0803a9;
    public static int m3_selection_control_ripple = 0x7f0803aa;
    public static int m3_tabs_background = 0x7f0803ab;
    public static int m3_tabs_line_indicator = 0x7f0803ac;
    public static int m3_tabs_rounded_line_indicator = 0x7f0803ad;
    public static int m3_tabs_transparent_background = 0x7f0803ae;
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
    public static int messenger_bubble_large_blue = 0x7f0803b9;
    public static int messenger_bubble_large_white = 0x7f0803ba;
    public static int messenger_bubble_small_blue = 0x7f0803bb;
    public static int messenger_bubble_small_white = 0x7f0803bc;
    public static int messenger_button_blue_bg_round = 0x7f0803bd;
    public static int messenger_button_blue_bg_selector = 0x7f0803be;
    public static int messenger_button_send_round_shadow = 0x7f0803bf;
    public static int messenger_button_white_bg_round = 0x7f0803c0;
    public static int messenger_button_white_bg_selector = 0x7f0803c1;
    /**
     * Thirty-seven names under this prefix take 0x7f0803c2 to 0x7f0803e6 (0x3e6 minus 0x3c2 is 36,
     * plus one). Multi-part state names sort word by word, so _button_checked_unchecked at 0x3c4
     * comes before _button_icon at 0x3c5, because "c" is below "i".
     */
    public static int mtrl_bottomsheet_drag_handle = 0x7f0803c2;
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
     * Ten thumb names at 0x3da to 0x3e3 list the bare name first and then its state suffixes in
     * text order. The track pair at 0x3e4 and 0x3e5 follows because "thumb" sorts before "track".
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
    public static int pay_button_generic_background_dark = 0x7f0803f5;
    public static int pay_button_generic_background_light = 0x7f0803f6;
    public static int pay_button_generic_background_mask_dark = 0x7f0803f7;
    public static int pay_button_generic_background_mask_light = 0x7f0803f8;
    public static int permissionx_default_dialog_bg = 0x7f0803f9;
    public static int permissionx_ic_alert = 0x7f0803fa;
    public static int permissionx_ic_install = 0x7f0803fb;
    public static int permissionx_ic_notification = 0x7f0803fc;
    public static int permissionx_ic_setting = 0x7f0803fd;
    /**
     * Twenty-nine names at 0x7f0803fe to 0x7f08041a close the 121-value stretch.
     * _round_rectangle_10 sorts before _4 and _8 because only the first digit is compared, and '1'
     * is below '4'. The value 0x7f08041b is unused before the next name.
     */
    public static int ripple_ai_points = 0x7f0803fe;
    public static int ripple_ai_points_white = 0x7f0803ff;
    public static int ripple_circle = 0x7f080400;
    public static int ripple_dialog_left_round = 0x7f080401;
    public static int ripple_dialog_right_round = 0x7f080402;
    public static int ripple_edit_more = 0x7f080403;
    public static int ripple_gradient_button = 0x7f080404;
    public static int ripple_manual_cutout_checked_menu = 0x7f080405;
    public static int ripple_manual_cutout_menu = 0x7f080406;
    public static int ripple_online_help = 0x7f080407;
    public static int ripple_online_help_round = 0x7f080408;
    public static int ripple_online_help_round_bottom = 0x7f080409;
    public static int ripple_online_help_round_top = 0x7f08040a;
    public static int ripple_primary_button = 0x7f08040b;
    public static int ripple_product = 0x7f08040c;
    public static int ripple_product_checked = 0x7f08040d;
    public static int ripple_questionnaire_bg = 0x7f08040e;
    public static int ripple_ratio_checked = 0x7f08040f;
    public static int ripple_ratio_selector = 0x7f080410;
    public static int ripple_ratio_unchecked = 0x7f080411;
    public static int ripple_round_rectangle = 0x7f080412;
    public static int ripple_round_rectangle_10 = 0x7f080413;
    public static int ripple_round_rectangle_4 = 0x7f080414;
    public static int ripple_round_rectangle_8 = 0x7f080415;
    public static int ripple_rounded_corner = 0x7f080416;
    public static int ripple_setting_middle = 0x7f080417;
    public static int ripple_setting_round = 0x7f080418;
    public static int ripple_setting_round_bottom = 0x7f080419;
    public static int ripple_setting_round_top = 0x7f08041a;
    public static int ripple_third_login_btn = 0x7f08041c;
    public static int ripple_third_login_btn_facebook = 0x7f08041d;
    public static int ripple_user_category = 0x7f08041e;
    /**
     * The selector names skip four values, 0x425 to 0x428, between 0x7f080424 and 0x7f080429.
     * Everything else in the group is consecutive, six names before the hole and seven after it.
     */
    public static int selector_ai_history_check = 0x7f08041f;
    public static int selector_check = 0x7f080420;
    public static int selector_confirm = 0x7f080421;
    public static int selector_confirm_btn = 0x7f080422;
    public static int selector_damage_degree = 0x7f080423;
    public static int selector_gradient_button = 0x7f080424;
    public static int selector_primary_button = 0x7f080429;
    public static int selector_ratio_check = 0x7f08042a;
    public static int selector_report_item = 0x7f08042b;
    public static int selector_ripple_manual_cutout = 0x7f08042c;
    public static int selector_shadow_bg = 0x7f08042d;
    public static int selector_text_visibility = 0x7f08042e;
    public static int selector_vip_check = 0x7f08042f;
    /**
     * Sixty-four names fill 74 slots from 0x7f080430 to 0x7f080479 (0x479 minus 0x430 is 73, plus
     * one). The 10 unused values are 0x433, 0x43a, 0x440, 0x446, 0x449, 0x452, 0x45a, 0x45f, 0x465
     * and 0x471. Names whose first part after the prefix starts with a digit come first, because
     * digits sort below letters.
     */
    public static int shape_255555ff_12dp = 0x7f080430;
    public static int shape_7feeeef0_12dp = 0x7f080431;
    public static int shape_add_image = 0x7f080432;
    public static int shape_avg_price = 0x7f080434;
    public static int shape_avg_price_checked = 0x7f080435;
    public static int shape_batch_text = 0x7f080436;
    public static int shape_bottom_bg_pay = 0x7f080437;
    public static int shape_bottom_sheet_bg_22dp = 0x7f080438;
    public static int shape_category = 0x7f080439;
    public static int shape_circle_red = 0x7f08043b;
    public static int shape_common_loading = 0x7f08043c;
    public static int shape_confirm_disable = 0x7f08043d;
    public static int shape_cursor = 0x7f08043e;
    public static int shape_cutout_action = 0x7f08043f;
    public static int shape_cutout_size = 0x7f080441;
    public static int shape_cutout_size_checked = 0x7f080442;
    public static int shape_default_image = 0x7f080443;
    public static int shape_default_image_12 = 0x7f080444;
    public static int shape_default_image_16 = 0x7f080445;
    public static int shape_default_text_view = 0x7f080447;
    public static int shape_default_view = 0x7f080448;
    public static int shape_disable_button = 0x7f08044a;
    public static int shape_edittext_border = 0x7f08044b;
    public static int shape_edittext_border_focused = 0x7f08044c;
    public static int shape_enable_free_trial_bg = 0x7f08044d;
    public static int shape_feedback_content = 0x7f08044e;
    public static int shape_function_compare = 0x7f08044f;
    public static int shape_gradient_black = 0x7f080450;
    public static int shape_home_network = 0x7f080451;
    public static int shape_layer_selected = 0x7f080453;
    public static int shape_loading = 0x7f080454;
    public static int shape_login_edit_error = 0x7f080455;
    public static int shape_login_edit_focus = 0x7f080456;
    public static int shape_login_edit_normal = 0x7f080457;
    public static int shape_nav_dot = 0x7f080458;
    public static int shape_online_help_round = 0x7f080459;
    public static int shape_password_border = 0x7f08045b;
    public static int shape_permission = 0x7f08045c;
    public static int shape_primary_gradient_bg = 0x7f08045d;
    public static int shape_primary_rounded = 0x7f08045e;
    public static int shape_promotion_button = 0x7f080460;
    public static int shape_report_bg_checked = 0x7f080461;
    public static int shape_report_bg_default = 0x7f080462;
    public static int shape_retouch_edit_image = 0x7f080463;
    public static int shape_round_gray = 0x7f080464;
    public static int shape_rounded_corner = 0x7f080466;
    public static int shape_settings_bg = 0x7f080467;
    public static int shape_shadow_bg_checked = 0x7f080468;
    public static int shape_shadow_bg_normal = 0x7f080469;
    public static int shape_student_bean = 0x7f08046a;
    public static int shape_student_bean_btn = 0x7f08046b;
    public static int shape_student_bean_edit = 0x7f08046c;
    public static int shape_template_category = 0x7f08046d;
    public static int shape_touch_indicator = 0x7f08046e;
    public static int shape_usage = 0x7f08046f;
    public static int shape_vertical_scrollbar = 0x7f080470;
    /**
     * From 0x7f080472 to the last field at 0x7f08048c, the values run 27 in a row with no hole
     * (0x48c minus 0x472 is 26, plus one), across six prefixes.
     */
    public static int shape_vip = 0x7f080472;
    public static int shape_vip_bg = 0x7f080473;
    public static int shape_vip_bg1 = 0x7f080474;
    public static int shape_vip_checked = 0x7f080475;
    public static int shape_vip_item = 0x7f080476;
    public static int shape_vip_shadow = 0x7f080477;
    public static int shape_vip_tips = 0x7f080478;
    public static int shape_white_bg_pay = 0x7f080479;
    public static int splash_logo_cn = 0x7f08047a;
    public static int splash_logo_en = 0x7f08047b;
    public static int test = 0x7f08047c;
    public static int test_level_drawable = 0x7f08047d;
    public static int tooltip_frame_dark = 0x7f08047e;
    public static int tooltip_frame_light = 0x7f08047f;
    /**
     * Because these six names sort in digit order and sit with no holes, each name's value is
     * 0x7f08047f plus its number here; for example, the 4 takes 0x7f080483. The five img names
     * after them follow the same pattern from 0x7f080485, so the 3 takes 0x7f080488. Adding a name
     * that sorts between two of them would break this arithmetic.
     */
    public static int vip_banner_1 = 0x7f080480;
    public static int vip_banner_2 = 0x7f080481;
    public static int vip_banner_3 = 0x7f080482;
    public static int vip_banner_4 = 0x7f080483;
    public static int vip_banner_5 = 0x7f080484;
    public static int vip_banner_6 = 0x7f080485;
    public static int vip_img_1 = 0x7f080486;
    public static int vip_img_2 = 0x7f080487;
    public static int vip_img_3 = 0x7f080488;
    public static int vip_img_4 = 0x7f080489;
    public static int vip_img_5 = 0x7f08048a;
    /**
     * This pair holds the two highest values in the class, 0x7f08048b and 0x7f08048c. _back comes
     * before _bg because 'a' is below 'g'.
     */
    public static int vip_promotion_back = 0x7f08048b;
    public static int vip_promotion_bg = 0x7f08048c;

    /**
     * Being private, the constructor cannot be called from any other class, and since it is the
     * only constructor no other class can extend this one either. With no instance fields or
     * methods, nothing would use an instance anyway; all state lives in the static ints above.
     */
    private R$drawable() {
    }
}
