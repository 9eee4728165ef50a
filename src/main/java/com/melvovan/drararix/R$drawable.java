/*
 * Maps each drawable resource name to the int id that Android drawable APIs accept, so callers
 * such as ImageView.setImageResource or ContextCompat.getDrawable can name an image, shape,
 * selector or ripple instead of passing a bare number. Nothing is computed here and no call order
 * applies: the class holds only static int fields and a private constructor. In declaration order
 * the ids climb by exactly one per field, from 2131230885 on the first field to 2131231884 on the
 * last, so all 1000 values are distinct.
 */
package com.melvovan.drararix;

import androidx.annotation.DrawableRes;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated from outside and serves only as a holder for static fields read as R$drawable.name.
 * The dollar sign is an ordinary character of this top-level class name, not a reference to a
 * nested class.
 */
public final class R$drawable {
  /**
   * DrawableRes comes from androidx.annotation and has no effect while the app runs; it lets
   * Android lint warn when a non-drawable int, such as a literal or an id of another resource
   * type, reaches a parameter annotated as taking a drawable id, and when one of these fields
   * reaches a parameter meant for a different resource type.
   */
  @DrawableRes
  public static int abc_ab_share_pack_mtrl_alpha = 2131230885;

  /**
   * Any id v taken from this class sits at position v − 2131230885 in the list: this field gives
   * 2131230886 − 2131230885 = 1, the field above gives 0, and the last field gives 2131231884 −
   * 2131230885 = 999. Because there are no gaps, the test 2131230885 <= v && v <= 2131231884
   * accepts exactly the values declared here.
   */
  @DrawableRes
  public static int abc_action_bar_item_background_material = 2131230886;

  /**
   * These fields are static but not final, so they are not compile-time constants. A caller reads
   * the current field value at run time instead of having the number copied into its own class.
   * For the same reason a switch statement cannot use them as case labels, because Java requires
   * constant expressions there, so compare them with == in an if chain instead.
   */
  @DrawableRes
  public static int abc_btn_borderless_material = 2131230887;

  /**
   * None of these fields is a constant variable, so the first read of any one of them initializes
   * the whole class and runs all 1000 initializers in textual order before the read returns.
   * Reading vip_promotion_bg first therefore still assigns abc_ab_share_pack_mtrl_alpha and every
   * field between the two.
   */
  @DrawableRes
  public static int abc_btn_check_material = 2131230888;

  @DrawableRes
  public static int abc_btn_check_material_anim = 2131230889;

  /**
   * Digits at the end of a name have no arithmetic link to the id. This field ends in 000 and
   * holds 2131230890, and the next ends in 015 and holds 2131230891: the ids differ by 1 where the
   * suffixes differ by 15. The pair ending in 00001 and 00012 further down is the same, at
   * 2131230898 and 2131230899.
   */
  @DrawableRes
  public static int abc_btn_check_to_on_mtrl_000 = 2131230890;

  @DrawableRes
  public static int abc_btn_check_to_on_mtrl_015 = 2131230891;

  @DrawableRes
  public static int abc_btn_colored_material = 2131230892;

  @DrawableRes
  public static int abc_btn_default_mtrl_shape = 2131230893;

  @DrawableRes
  public static int abc_btn_radio_material = 2131230894;

  @DrawableRes
  public static int abc_btn_radio_material_anim = 2131230895;

  @DrawableRes
  public static int abc_btn_radio_to_on_mtrl_000 = 2131230896;

  @DrawableRes
  public static int abc_btn_radio_to_on_mtrl_015 = 2131230897;

  /**
   * Every value in this class is positive and none is 0, so 0 never collides with an id declared
   * here. The Android framework uses 0 to mean no resource (Resources.ID_NULL), so a variable that
   * may or may not hold one of these ids can start at 0 and be tested with != 0.
   */
  @DrawableRes
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230898;

  @DrawableRes
  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230899;

  /**
   * Public static ints can also be read by reflection.
   * R$drawable.class.getField("abc_cab_background_internal_bg").getInt(null) returns 2131230900,
   * and getField throws NoSuchFieldException for any name not declared here, so a name built at
   * run time must match a declaration character for character.
   */
  @DrawableRes
  public static int abc_cab_background_internal_bg = 2131230900;

  @DrawableRes
  public static int abc_cab_background_top_material = 2131230901;

  @DrawableRes
  public static int abc_cab_background_top_mtrl_alpha = 2131230902;

  @DrawableRes
  public static int abc_control_background_material = 2131230903;

  @DrawableRes
  public static int abc_dialog_material_background = 2131230904;

  @DrawableRes
  public static int abc_edit_text_material = 2131230905;

  @DrawableRes
  public static int abc_ic_ab_back_material = 2131230906;

  @DrawableRes
  public static int abc_ic_arrow_drop_right_black_24dp = 2131230907;

  @DrawableRes
  public static int abc_ic_clear_material = 2131230908;

  @DrawableRes
  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230909;

  @DrawableRes
  public static int abc_ic_go_search_api_material = 2131230910;

  @DrawableRes
  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230911;

  @DrawableRes
  public static int abc_ic_menu_cut_mtrl_alpha = 2131230912;

  @DrawableRes
  public static int abc_ic_menu_overflow_material = 2131230913;

  @DrawableRes
  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230914;

  @DrawableRes
  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230915;

  @DrawableRes
  public static int abc_ic_menu_share_mtrl_alpha = 2131230916;

  @DrawableRes
  public static int abc_ic_search_api_material = 2131230917;

  @DrawableRes
  public static int abc_ic_voice_search_api_material = 2131230918;

  /**
   * In the holo fields each dark variant sits directly before its light variant, because 'd' sorts
   * before 'l'. This field is 2131230919 and its light partner below is 2131230920. The pressed
   * pair (2131230925, 2131230926), transition pair (2131230927, 2131230928), disabled pair
   * (2131230929, 2131230930) and selector pair (2131230931, 2131230932) follow the same one-apart
   * pattern.
   */
  @DrawableRes
  public static int abc_item_background_holo_dark = 2131230919;

  @DrawableRes
  public static int abc_item_background_holo_light = 2131230920;

  @DrawableRes
  public static int abc_list_divider_material = 2131230921;

  @DrawableRes
  public static int abc_list_divider_mtrl_alpha = 2131230922;

  @DrawableRes
  public static int abc_list_focused_holo = 2131230923;

  @DrawableRes
  public static int abc_list_longpressed_holo = 2131230924;

  @DrawableRes
  public static int abc_list_pressed_holo_dark = 2131230925;

  @DrawableRes
  public static int abc_list_pressed_holo_light = 2131230926;

  @DrawableRes
  public static int abc_list_selector_background_transition_holo_dark = 2131230927;

  @DrawableRes
  public static int abc_list_selector_background_transition_holo_light = 2131230928;

  @DrawableRes
  public static int abc_list_selector_disabled_holo_dark = 2131230929;

  @DrawableRes
  public static int abc_list_selector_disabled_holo_light = 2131230930;

  @DrawableRes
  public static int abc_list_selector_holo_dark = 2131230931;

  @DrawableRes
  public static int abc_list_selector_holo_light = 2131230932;

  /**
   * Because every value is distinct, these ints can serve as HashMap keys or HashSet members
   * without one drawable's entry overwriting another's. Adding all 1000 fields to a set gives a
   * set of size 1000.
   */
  @DrawableRes
  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230933;

  @DrawableRes
  public static int abc_popup_background_mtrl_mult = 2131230934;

  @DrawableRes
  public static int abc_ratingbar_indicator_material = 2131230935;

  @DrawableRes
  public static int abc_ratingbar_material = 2131230936;

  @DrawableRes
  public static int abc_ratingbar_small_material = 2131230937;

  @DrawableRes
  public static int abc_scrubber_control_off_mtrl_alpha = 2131230938;

  @DrawableRes
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230939;

  @DrawableRes
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230940;

  @DrawableRes
  public static int abc_scrubber_primary_mtrl_alpha = 2131230941;

  @DrawableRes
  public static int abc_scrubber_track_mtrl_alpha = 2131230942;

  @DrawableRes
  public static int abc_seekbar_thumb_material = 2131230943;

  @DrawableRes
  public static int abc_seekbar_tick_mark_material = 2131230944;

  @DrawableRes
  public static int abc_seekbar_track_material = 2131230945;

  @DrawableRes
  public static int abc_spinner_mtrl_am_alpha = 2131230946;

  @DrawableRes
  public static int abc_spinner_textfield_background_material = 2131230947;

  @DrawableRes
  public static int abc_star_black_48dp = 2131230948;

  @DrawableRes
  public static int abc_star_half_black_48dp = 2131230949;

  @DrawableRes
  public static int abc_switch_thumb_material = 2131230950;

  @DrawableRes
  public static int abc_switch_track_mtrl_alpha = 2131230951;

  @DrawableRes
  public static int abc_tab_indicator_material = 2131230952;

  @DrawableRes
  public static int abc_tab_indicator_mtrl_alpha = 2131230953;

  @DrawableRes
  public static int abc_text_cursor_material = 2131230954;

  @DrawableRes
  public static int abc_text_select_handle_left_mtrl = 2131230955;

  @DrawableRes
  public static int abc_text_select_handle_middle_mtrl = 2131230956;

  @DrawableRes
  public static int abc_text_select_handle_right_mtrl = 2131230957;

  @DrawableRes
  public static int abc_textfield_activated_mtrl_alpha = 2131230958;

  @DrawableRes
  public static int abc_textfield_default_mtrl_alpha = 2131230959;

  @DrawableRes
  public static int abc_textfield_search_activated_mtrl_alpha = 2131230960;

  @DrawableRes
  public static int abc_textfield_search_default_mtrl_alpha = 2131230961;

  @DrawableRes
  public static int abc_textfield_search_material = 2131230962;

  /**
   * This is the last field whose name starts with abc_. That run spans 2131230885 to 2131230963,
   * which is 2131230963 − 2131230885 + 1 = 79 ids, and the next value, 2131230964, opens the
   * account__ names without a gap.
   */
  @DrawableRes
  public static int abc_vector_test = 2131230963;

  /**
   * The account__ names, with a double underscore, all come before the account_ names because '_'
   * (code 95) sorts below every lowercase letter, for example the 'b' (98) of account_btn. This
   * run covers 2131230964 through 2131231007, which is 44 ids.
   */
  @DrawableRes
  public static int account__arrow_down = 2131230964;

  @DrawableRes
  public static int account__bottom_sheet_bg_shape = 2131230965;

  @DrawableRes
  public static int account__btn_blue_submit = 2131230966;

  @DrawableRes
  public static int account__checkbox_selected = 2131230967;

  @DrawableRes
  public static int account__checkbox_sharp = 2131230968;

  @DrawableRes
  public static int account__checkbox_unselect = 2131230969;

  @DrawableRes
  public static int account__clear_text = 2131230970;

  @DrawableRes
  public static int account__close_eyes = 2131230971;

  /**
   * Here the land variant comes right after its base name, 2131230972 then 2131230973, because
   * after the shared prefix account__cover_edittext_ the 'b' of bg sorts before the 'l' of land.
   * That plus-one relation is not a rule, as the pair at 2131231008 and 2131231009 further down
   * shows.
   */
  @DrawableRes
  public static int account__cover_edittext_bg = 2131230972;

  @DrawableRes
  public static int account__cover_edittext_land_bg = 2131230973;

  @DrawableRes
  public static int account__cover_login_bg = 2131230974;

  @DrawableRes
  public static int account__cover_login_facebook_bg = 2131230975;

  @DrawableRes
  public static int account__cover_login_facebook_land_bg = 2131230976;

  @DrawableRes
  public static int account__cover_login_google_bg = 2131230977;

  @DrawableRes
  public static int account__cover_login_google_land_bg = 2131230978;

  @DrawableRes
  public static int account__cover_login_land_bg = 2131230979;

  @DrawableRes
  public static int account__cover_login_other_bg = 2131230980;

  @DrawableRes
  public static int account__cover_login_other_land_bg = 2131230981;

  @DrawableRes
  public static int account__cover_login_twitter_bg = 2131230982;

  @DrawableRes
  public static int account__cover_login_twitter_land_bg = 2131230983;

  @DrawableRes
  public static int account__cover_login_wechat_bg = 2131230984;

  @DrawableRes
  public static int account__cover_login_wechat_land_bg = 2131230985;

  @DrawableRes
  public static int account__cover_private_bg = 2131230986;

  @DrawableRes
  public static int account__cover_private_sharp = 2131230987;

  @DrawableRes
  public static int account__cover_tab_email_icon = 2131230988;

  @DrawableRes
  public static int account__cover_tab_phone_icon = 2131230989;

  @DrawableRes
  public static int account__cursor_color = 2131230990;

  @DrawableRes
  public static int account__dialog_bg_shape = 2131230991;

  @DrawableRes
  public static int account__dialog_land_bg_shape = 2131230992;

  @DrawableRes
  public static int account__email_hover = 2131230993;

  @DrawableRes
  public static int account__email_normal = 2131230994;

  @DrawableRes
  public static int account__group_bg_shape = 2131230995;

  @DrawableRes
  public static int account__group_land_bg_shape = 2131230996;

  @DrawableRes
  public static int account__img_back = 2131230997;

  @DrawableRes
  public static int account__login_facebook = 2131230998;

  @DrawableRes
  public static int account__login_google = 2131230999;

  @DrawableRes
  public static int account__login_twitter = 2131231000;

  @DrawableRes
  public static int account__open_eyes = 2131231001;

  @DrawableRes
  public static int account__password_eye = 2131231002;

  @DrawableRes
  public static int account__phone_hover = 2131231003;

  @DrawableRes
  public static int account__phone_normal = 2131231004;

  @DrawableRes
  public static int account__privacy_bg = 2131231005;

  @DrawableRes
  public static int account__tab_email = 2131231006;

  @DrawableRes
  public static int account__tab_phone = 2131231007;

  /**
   * In this pair the order flips: after the shared prefix account_btn_auth_en_, 'l' sorts before
   * 's', so the land selector takes 2131231008 and the plain selector takes 2131231009. Adding or
   * subtracting 1 to get one variant from the other would be right for the earlier pair and wrong
   * for this one, so look up each variant by its own field.
   */
  @DrawableRes
  public static int account_btn_auth_en_land_selector = 2131231008;

  @DrawableRes
  public static int account_btn_auth_en_selector = 2131231009;

  @DrawableRes
  public static int account_btn_facebook_shape = 2131231010;

  @DrawableRes
  public static int account_btn_google_land_selector = 2131231011;

  @DrawableRes
  public static int account_btn_google_selector = 2131231012;

  @DrawableRes
  public static int account_btn_gray_land_selector = 2131231013;

  @DrawableRes
  public static int account_btn_gray_selector = 2131231014;

  @DrawableRes
  public static int account_btn_gray_shape = 2131231015;

  @DrawableRes
  public static int account_btn_land_selector = 2131231016;

  @DrawableRes
  public static int account_btn_selector = 2131231017;

  @DrawableRes
  public static int account_btn_twitter_shape = 2131231018;

  @DrawableRes
  public static int account_btn_wechat_land_selector = 2131231019;

  @DrawableRes
  public static int account_btn_wechat_selector = 2131231020;

  @DrawableRes
  public static int account_btn_white_with_1_gray_stroke_shape = 2131231021;

  @DrawableRes
  public static int account_checkbox_selector = 2131231022;

  @DrawableRes
  public static int account_edittext_land_selector = 2131231023;

  @DrawableRes
  public static int account_edittext_selector = 2131231024;

  @DrawableRes
  public static int account_hide_pwd = 2131231025;

  @DrawableRes
  public static int account_icon_arrows_right = 2131231026;

  @DrawableRes
  public static int account_icon_back = 2131231027;

  @DrawableRes
  public static int account_icon_back_black = 2131231028;

  @DrawableRes
  public static int account_icon_close = 2131231029;

  @DrawableRes
  public static int account_icon_dingtalk = 2131231030;

  @DrawableRes
  public static int account_icon_email = 2131231031;

  @DrawableRes
  public static int account_icon_facebook = 2131231032;

  @DrawableRes
  public static int account_icon_google = 2131231033;

  @DrawableRes
  public static int account_icon_logo_cn = 2131231034;

  @DrawableRes
  public static int account_icon_logo_en = 2131231035;

  @DrawableRes
  public static int account_icon_logo_slogan = 2131231036;

  @DrawableRes
  public static int account_icon_phone = 2131231037;

  @DrawableRes
  public static int account_icon_qq = 2131231038;

  @DrawableRes
  public static int account_icon_safety = 2131231039;

  @DrawableRes
  public static int account_icon_tip_bg = 2131231040;

  @DrawableRes
  public static int account_icon_tip_land_bg = 2131231041;

  @DrawableRes
  public static int account_icon_twitter = 2131231042;

  @DrawableRes
  public static int account_icon_wechat = 2131231043;

  @DrawableRes
  public static int account_icon_wechat_login = 2131231044;

  @DrawableRes
  public static int account_item_bg_selector = 2131231045;

  @DrawableRes
  public static int account_item_text_selector = 2131231046;

  @DrawableRes
  public static int account_land_bg = 2131231047;

  @DrawableRes
  public static int account_loading_bg = 2131231048;

  @DrawableRes
  public static int account_login_phone = 2131231049;

  @DrawableRes
  public static int account_login_qq = 2131231050;

  @DrawableRes
  public static int account_round_gray_shape = 2131231051;

  @DrawableRes
  public static int account_shape_circle_gray_progress = 2131231052;

  @DrawableRes
  public static int account_shape_round_white_corner_8dp = 2131231053;

  @DrawableRes
  public static int account_shape_round_white_corner_8dp_land = 2131231054;

  @DrawableRes
  public static int account_show_pwd = 2131231055;

  @DrawableRes
  public static int account_tab_gray_shape = 2131231056;

  @DrawableRes
  public static int account_tab_text_selector = 2131231057;

  /**
   * This is the last of the account_ names, which span 2131231008 through 2131231058, or 51 ids.
   * Together with the 44 account__ ids, the two runs fill 2131230964 through 2131231058 without a
   * gap.
   */
  @DrawableRes
  public static int account_toast_bg_shape = 2131231058;

  /**
   * avd_hide_password and avd_show_password (2131231059 and 2131231060) are separate fields from
   * m3_avd_hide_password and m3_avd_show_password further down (2131231652 and 2131231653).
   * Similar names never share a value, so passing one where the other is meant still compiles and
   * resolves, just to a different drawable.
   */
  @DrawableRes
  public static int avd_hide_password = 2131231059;

  @DrawableRes
  public static int avd_show_password = 2131231060;

  @DrawableRes
  public static int bg_ai_designer_promotion = 2131231061;

  @DrawableRes
  public static int bg_ai_point_purchase = 2131231062;

  @DrawableRes
  public static int bg_border_around = 2131231063;

  @DrawableRes
  public static int bg_buy_vip = 2131231064;

  @DrawableRes
  public static int bg_home_banner = 2131231065;

  @DrawableRes
  public static int bg_home_cutout = 2131231066;

  @DrawableRes
  public static int bg_home_enhance = 2131231067;

  @DrawableRes
  public static int bg_home_grid = 2131231068;

  @DrawableRes
  public static int bg_home_main_menu = 2131231069;

  @DrawableRes
  public static int bg_home_retouch = 2131231070;

  @DrawableRes
  public static int bg_home_tools_menu = 2131231071;

  @DrawableRes
  public static int bg_new_function = 2131231072;

  @DrawableRes
  public static int bg_promotion = 2131231073;

  /**
   * A name that extends another with a digit follows it directly, because a shorter name that is a
   * prefix of a longer one sorts first. bg_promotion is 2131231073, bg_promotion1 is 2131231074
   * and bg_promotion2 is 2131231075; likewise bg_student_bean1 at 2131231079 sits right after
   * bg_student_bean at 2131231078.
   */
  @DrawableRes
  public static int bg_promotion1 = 2131231074;

  @DrawableRes
  public static int bg_promotion2 = 2131231075;

  @DrawableRes
  public static int bg_sb_purchase_btn = 2131231076;

  @DrawableRes
  public static int bg_service_wechat = 2131231077;

  @DrawableRes
  public static int bg_student_bean = 2131231078;

  @DrawableRes
  public static int bg_student_bean1 = 2131231079;

  @DrawableRes
  public static int bg_top_rounded_transparent = 2131231080;

  @DrawableRes
  public static int bg_vip = 2131231081;

  @DrawableRes
  public static int bg_vip_discount = 2131231082;

  @DrawableRes
  public static int bg_vip_oversea = 2131231083;

  /**
   * The four btn_checkbox_ fields and the four btn_radio_ fields fill 2131231084 through
   * 2131231091. Each name has its own id, so switching between these states means picking a
   * different field, never adjusting a value.
   */
  @DrawableRes
  public static int btn_checkbox_checked_mtrl = 2131231084;

  @DrawableRes
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231085;

  @DrawableRes
  public static int btn_checkbox_unchecked_mtrl = 2131231086;

  @DrawableRes
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231087;

  @DrawableRes
  public static int btn_radio_off_mtrl = 2131231088;

  @DrawableRes
  public static int btn_radio_off_to_on_mtrl_animation = 2131231089;

  @DrawableRes
  public static int btn_radio_on_mtrl = 2131231090;

  @DrawableRes
  public static int btn_radio_on_to_off_mtrl_animation = 2131231091;

  @DrawableRes
  public static int com_facebook_auth_dialog_background = 2131231092;

  @DrawableRes
  public static int com_facebook_auth_dialog_cancel_background = 2131231093;

  @DrawableRes
  public static int com_facebook_auth_dialog_header_background = 2131231094;

  @DrawableRes
  public static int com_facebook_button_background = 2131231095;

  @DrawableRes
  public static int com_facebook_button_icon = 2131231096;

  @DrawableRes
  public static int com_facebook_button_like_background = 2131231097;

  @DrawableRes
  public static int com_facebook_button_like_icon_selected = 2131231098;

  @DrawableRes
  public static int com_facebook_button_send_background = 2131231099;

  @DrawableRes
  public static int com_facebook_button_send_icon_blue = 2131231100;

  @DrawableRes
  public static int com_facebook_button_send_icon_white = 2131231101;

  @DrawableRes
  public static int com_facebook_close = 2131231102;

  @DrawableRes
  public static int com_facebook_favicon_blue = 2131231103;

  @DrawableRes
  public static int com_facebook_profile_picture_blank_portrait = 2131231104;

  @DrawableRes
  public static int com_facebook_profile_picture_blank_square = 2131231105;

  @DrawableRes
  public static int com_facebook_send_button_icon = 2131231106;

  @DrawableRes
  public static int com_facebook_tooltip_black_background = 2131231107;

  @DrawableRes
  public static int com_facebook_tooltip_black_bottomnub = 2131231108;

  @DrawableRes
  public static int com_facebook_tooltip_black_topnub = 2131231109;

  @DrawableRes
  public static int com_facebook_tooltip_black_xout = 2131231110;

  @DrawableRes
  public static int com_facebook_tooltip_blue_background = 2131231111;

  @DrawableRes
  public static int com_facebook_tooltip_blue_bottomnub = 2131231112;

  @DrawableRes
  public static int com_facebook_tooltip_blue_topnub = 2131231113;

  @DrawableRes
  public static int com_facebook_tooltip_blue_xout = 2131231114;

  @DrawableRes
  public static int common_business__white_round_shape = 2131231115;

  @DrawableRes
  public static int common_full_open_on_phone = 2131231116;

  @DrawableRes
  public static int common_google_signin_btn_icon_dark = 2131231117;

  @DrawableRes
  public static int common_google_signin_btn_icon_dark_focused = 2131231118;

  @DrawableRes
  public static int common_google_signin_btn_icon_dark_normal = 2131231119;

  @DrawableRes
  public static int common_google_signin_btn_icon_dark_normal_background = 2131231120;

  @DrawableRes
  public static int common_google_signin_btn_icon_disabled = 2131231121;

  @DrawableRes
  public static int common_google_signin_btn_icon_light = 2131231122;

  @DrawableRes
  public static int common_google_signin_btn_icon_light_focused = 2131231123;

  @DrawableRes
  public static int common_google_signin_btn_icon_light_normal = 2131231124;

  @DrawableRes
  public static int common_google_signin_btn_icon_light_normal_background = 2131231125;

  /**
   * The 18 fields that share the common_ prefix and a signin_btn stem run from 2131231117 to
   * 2131231134. Nine icon variants (2131231117 to 2131231125) are followed by nine text variants
   * (2131231126 to 2131231134) in the same suffix order, so each text field is exactly 9 above its
   * icon counterpart, for example 2131231118 and 2131231127 for the dark focused pair.
   */
  @DrawableRes
  public static int common_google_signin_btn_text_dark = 2131231126;

  @DrawableRes
  public static int common_google_signin_btn_text_dark_focused = 2131231127;

  @DrawableRes
  public static int common_google_signin_btn_text_dark_normal = 2131231128;

  @DrawableRes
  public static int common_google_signin_btn_text_dark_normal_background = 2131231129;

  @DrawableRes
  public static int common_google_signin_btn_text_disabled = 2131231130;

  @DrawableRes
  public static int common_google_signin_btn_text_light = 2131231131;

  @DrawableRes
  public static int common_google_signin_btn_text_light_focused = 2131231132;

  @DrawableRes
  public static int common_google_signin_btn_text_light_normal = 2131231133;

  @DrawableRes
  public static int common_google_signin_btn_text_light_normal_background = 2131231134;

  @DrawableRes
  public static int compat_splash_screen = 2131231135;

  @DrawableRes
  public static int compat_splash_screen_no_icon_background = 2131231136;

  /**
   * The cutout_ names start here at 2131231137 and end at cutout_transparent_bg, 2131231311. That
   * is a solid block of 175 ids with no other prefix in between, so id >= 2131231137 && id <=
   * 2131231311 matches exactly the fields whose names start with cutout_.
   */
  @DrawableRes
  public static int cutout_bg = 2131231137;

  @DrawableRes
  public static int cutout_bg_background_generator = 2131231138;

  @DrawableRes
  public static int cutout_bg_save = 2131231139;

  @DrawableRes
  public static int cutout_color_wheel = 2131231140;

  @DrawableRes
  public static int cutout_custom_size_bg = 2131231141;

  @DrawableRes
  public static int cutout_custom_size_checked_bg = 2131231142;

  @DrawableRes
  public static int cutout_flip_horizontal = 2131231143;

  @DrawableRes
  public static int cutout_flip_vertical = 2131231144;

  @DrawableRes
  public static int cutout_ic_add = 2131231145;

  @DrawableRes
  public static int cutout_ic_add_image = 2131231146;

  @DrawableRes
  public static int cutout_ic_add_watermark = 2131231147;

  @DrawableRes
  public static int cutout_ic_adjust_shadow = 2131231148;

  @DrawableRes
  public static int cutout_ic_ai_edit = 2131231149;

  @DrawableRes
  public static int cutout_ic_ai_enhance = 2131231150;

  @DrawableRes
  public static int cutout_ic_ai_enhance_arrow = 2131231151;

  @DrawableRes
  public static int cutout_ic_ai_enhance_disable = 2131231152;

  @DrawableRes
  public static int cutout_ic_ai_eraser = 2131231153;

  @DrawableRes
  public static int cutout_ic_align_center = 2131231154;

  @DrawableRes
  public static int cutout_ic_align_left = 2131231155;

  @DrawableRes
  public static int cutout_ic_align_right = 2131231156;

  @DrawableRes
  public static int cutout_ic_back = 2131231157;

  @DrawableRes
  public static int cutout_ic_beauty = 2131231158;

  @DrawableRes
  public static int cutout_ic_beauty_smooth = 2131231159;

  @DrawableRes
  public static int cutout_ic_beauty_white = 2131231160;

  @DrawableRes
  public static int cutout_ic_brightness = 2131231161;

  @DrawableRes
  public static int cutout_ic_brush = 2131231162;

  @DrawableRes
  public static int cutout_ic_close = 2131231163;

  @DrawableRes
  public static int cutout_ic_color_panel = 2131231164;

  @DrawableRes
  public static int cutout_ic_color_picker = 2131231165;

  @DrawableRes
  public static int cutout_ic_compare = 2131231166;

  @DrawableRes
  public static int cutout_ic_confirm = 2131231167;

  @DrawableRes
  public static int cutout_ic_contrast = 2131231168;

  /**
   * The crop names follow character order, not numeric order. cutout_ic_crop_16_9 (2131231169)
   * comes before cutout_ic_crop_1_1 (2131231170) because after the shared '1' the character '6'
   * (54) sorts below '_' (95). After them come 2_3, 3_2, 3_4, 4_3, 9_16, free and origin, at
   * 2131231171 through 2131231177.
   */
  @DrawableRes
  public static int cutout_ic_crop_16_9 = 2131231169;

  @DrawableRes
  public static int cutout_ic_crop_1_1 = 2131231170;

  @DrawableRes
  public static int cutout_ic_crop_2_3 = 2131231171;

  @DrawableRes
  public static int cutout_ic_crop_3_2 = 2131231172;

  @DrawableRes
  public static int cutout_ic_crop_3_4 = 2131231173;

  @DrawableRes
  public static int cutout_ic_crop_4_3 = 2131231174;

  @DrawableRes
  public static int cutout_ic_crop_9_16 = 2131231175;

  @DrawableRes
  public static int cutout_ic_crop_free = 2131231176;

  @DrawableRes
  public static int cutout_ic_crop_origin = 2131231177;

  @DrawableRes
  public static int cutout_ic_cutout = 2131231178;

  @DrawableRes
  public static int cutout_ic_enhance = 2131231179;

  @DrawableRes
  public static int cutout_ic_erase = 2131231180;

  @DrawableRes
  public static int cutout_ic_feedback_complete = 2131231181;

  @DrawableRes
  public static int cutout_ic_filter = 2131231182;

  @DrawableRes
  public static int cutout_ic_guide_arrow_left = 2131231183;

  @DrawableRes
  public static int cutout_ic_guide_arrow_right = 2131231184;

  @DrawableRes
  public static int cutout_ic_guide_text_left = 2131231185;

  @DrawableRes
  public static int cutout_ic_guide_text_right = 2131231186;

  @DrawableRes
  public static int cutout_ic_highlight = 2131231187;

  @DrawableRes
  public static int cutout_ic_id_photo_1c = 2131231188;

  @DrawableRes
  public static int cutout_ic_id_photo_2c = 2131231189;

  @DrawableRes
  public static int cutout_ic_id_photo_horizontal = 2131231190;

  @DrawableRes
  public static int cutout_ic_id_photo_sb = 2131231191;

  @DrawableRes
  public static int cutout_ic_id_photo_vertical = 2131231192;

  @DrawableRes
  public static int cutout_ic_id_photo_vertical1 = 2131231193;

  @DrawableRes
  public static int cutout_ic_id_photo_x1c = 2131231194;

  @DrawableRes
  public static int cutout_ic_id_photo_x2c = 2131231195;

  @DrawableRes
  public static int cutout_ic_lasso = 2131231196;

  @DrawableRes
  public static int cutout_ic_layers = 2131231197;

  @DrawableRes
  public static int cutout_ic_lighten = 2131231198;

  @DrawableRes
  public static int cutout_ic_more_color = 2131231199;

  @DrawableRes
  public static int cutout_ic_negative = 2131231200;

  @DrawableRes
  public static int cutout_ic_off = 2131231201;

  @DrawableRes
  public static int cutout_ic_polygon = 2131231202;

  @DrawableRes
  public static int cutout_ic_positive = 2131231203;

  @DrawableRes
  public static int cutout_ic_rectangle = 2131231204;

  @DrawableRes
  public static int cutout_ic_refine = 2131231205;

  @DrawableRes
  public static int cutout_ic_remove = 2131231206;

  @DrawableRes
  public static int cutout_ic_reorder = 2131231207;

  @DrawableRes
  public static int cutout_ic_replace_image = 2131231208;

  @DrawableRes
  public static int cutout_ic_report = 2131231209;

  @DrawableRes
  public static int cutout_ic_reset = 2131231210;

  @DrawableRes
  public static int cutout_ic_restore = 2131231211;

  @DrawableRes
  public static int cutout_ic_reverse = 2131231212;

  @DrawableRes
  public static int cutout_ic_rewrite = 2131231213;

  @DrawableRes
  public static int cutout_ic_rotate = 2131231214;

  @DrawableRes
  public static int cutout_ic_saturation = 2131231215;

  @DrawableRes
  public static int cutout_ic_shadow = 2131231216;

  @DrawableRes
  public static int cutout_ic_shadow_blur = 2131231217;

  @DrawableRes
  public static int cutout_ic_shadow_horizontal_offset = 2131231218;

  @DrawableRes
  public static int cutout_ic_shadow_move = 2131231219;

  @DrawableRes
  public static int cutout_ic_shadow_opacity = 2131231220;

  @DrawableRes
  public static int cutout_ic_shadow_shortness = 2131231221;

  @DrawableRes
  public static int cutout_ic_shadow_vertical_offset = 2131231222;

  @DrawableRes
  public static int cutout_ic_sharpen = 2131231223;

  @DrawableRes
  public static int cutout_ic_size = 2131231224;

  @DrawableRes
  public static int cutout_ic_star_big = 2131231225;

  @DrawableRes
  public static int cutout_ic_star_small = 2131231226;

  @DrawableRes
  public static int cutout_ic_swap_face_arrow = 2131231227;

  @DrawableRes
  public static int cutout_ic_text = 2131231228;

  @DrawableRes
  public static int cutout_ic_text_outline_width = 2131231229;

  @DrawableRes
  public static int cutout_ic_tint = 2131231230;

  @DrawableRes
  public static int cutout_ic_vip_header = 2131231231;

  @DrawableRes
  public static int cutout_ic_warmth = 2131231232;

  @DrawableRes
  public static int cutout_ic_watermark = 2131231233;

  @DrawableRes
  public static int cutout_ic_watermark_cn = 2131231234;

  @DrawableRes
  public static int cutout_ic_watermark_setting = 2131231235;

  @DrawableRes
  public static int cutout_ic_watermark_text = 2131231236;

  @DrawableRes
  public static int cutout_id_photo_size_bg = 2131231237;

  /**
   * The cutout_img_ names start with the two whose suffix begins with a digit: 2k at 2131231238
   * and 4k at 2131231239, because digits (codes 48 to 57) sort below letters. The run ends at
   * cutout_img_yahoo_shoppong, 2131231290, after 53 ids.
   */
  @DrawableRes
  public static int cutout_img_2k = 2131231238;

  @DrawableRes
  public static int cutout_img_4k = 2131231239;

  @DrawableRes
  public static int cutout_img_amazon = 2131231240;

  @DrawableRes
  public static int cutout_img_autumn = 2131231241;

  @DrawableRes
  public static int cutout_img_beach = 2131231242;

  @DrawableRes
  public static int cutout_img_beauty_sample = 2131231243;

  @DrawableRes
  public static int cutout_img_bokeh_effect = 2131231244;

  @DrawableRes
  public static int cutout_img_cafe = 2131231245;

  @DrawableRes
  public static int cutout_img_christmas = 2131231246;

  @DrawableRes
  public static int cutout_img_cozy_home = 2131231247;

  @DrawableRes
  public static int cutout_img_crop = 2131231248;

  @DrawableRes
  public static int cutout_img_custom = 2131231249;

  @DrawableRes
  public static int cutout_img_depop = 2131231250;

  @DrawableRes
  public static int cutout_img_ebay = 2131231251;

  @DrawableRes
  public static int cutout_img_ele = 2131231252;

  @DrawableRes
  public static int cutout_img_etsy = 2131231253;

  @DrawableRes
  public static int cutout_img_facebook = 2131231254;

  @DrawableRes
  public static int cutout_img_flowers = 2131231255;

  @DrawableRes
  public static int cutout_img_gradient_color = 2131231256;

  @DrawableRes
  public static int cutout_img_green_plants = 2131231257;

  @DrawableRes
  public static int cutout_img_ins = 2131231258;

  @DrawableRes
  public static int cutout_img_jd = 2131231259;

  @DrawableRes
  public static int cutout_img_jumia = 2131231260;

  @DrawableRes
  public static int cutout_img_lazada = 2131231261;

  @DrawableRes
  public static int cutout_img_marble = 2131231262;

  @DrawableRes
  public static int cutout_img_meituan = 2131231263;

  @DrawableRes
  public static int cutout_img_mercado_libre = 2131231264;

  @DrawableRes
  public static int cutout_img_mercari = 2131231265;

  @DrawableRes
  public static int cutout_img_mountain = 2131231266;

  @DrawableRes
  public static int cutout_img_origin = 2131231267;

  @DrawableRes
  public static int cutout_img_pdd = 2131231268;

  @DrawableRes
  public static int cutout_img_poshmark = 2131231269;

  @DrawableRes
  public static int cutout_img_pure_color = 2131231270;

  @DrawableRes
  public static int cutout_img_rakuten = 2131231271;

  @DrawableRes
  public static int cutout_img_refine = 2131231272;

  @DrawableRes
  public static int cutout_img_replace = 2131231273;

  @DrawableRes
  public static int cutout_img_road = 2131231274;

  @DrawableRes
  public static int cutout_img_shopee = 2131231275;

  @DrawableRes
  public static int cutout_img_shopify = 2131231276;

  @DrawableRes
  public static int cutout_img_silk = 2131231277;

  @DrawableRes
  public static int cutout_img_snow = 2131231278;

  @DrawableRes
  public static int cutout_img_stone = 2131231279;

  @DrawableRes
  public static int cutout_img_street = 2131231280;

  @DrawableRes
  public static int cutout_img_taobao = 2131231281;

  @DrawableRes
  public static int cutout_img_tiktok = 2131231282;

  @DrawableRes
  public static int cutout_img_transparent_bg = 2131231283;

  @DrawableRes
  public static int cutout_img_vinted = 2131231284;

  @DrawableRes
  public static int cutout_img_water = 2131231285;

  @DrawableRes
  public static int cutout_img_white_blur = 2131231286;

  @DrawableRes
  public static int cutout_img_wood = 2131231287;

  @DrawableRes
  public static int cutout_img_xianyu = 2131231288;

  @DrawableRes
  public static int cutout_img_xiaohongshu = 2131231289;

  @DrawableRes
  public static int cutout_img_yahoo_shoppong = 2131231290;

  /**
   * cutout_paint_style1 is 2131231291, but the next id, 2131231292, belongs to
   * cutout_paint_style10, and style2 through style9 follow at 2131231293 through 2131231300.
   * Adding an index i to 2131231291 gives the right field for i from 2 to 9, but gives style10 at
   * i = 1, and style9 is reached only at i = 9.
   */
  @DrawableRes
  public static int cutout_paint_style1 = 2131231291;

  @DrawableRes
  public static int cutout_paint_style10 = 2131231292;

  @DrawableRes
  public static int cutout_paint_style2 = 2131231293;

  @DrawableRes
  public static int cutout_paint_style3 = 2131231294;

  @DrawableRes
  public static int cutout_paint_style4 = 2131231295;

  @DrawableRes
  public static int cutout_paint_style5 = 2131231296;

  @DrawableRes
  public static int cutout_paint_style6 = 2131231297;

  @DrawableRes
  public static int cutout_paint_style7 = 2131231298;

  @DrawableRes
  public static int cutout_paint_style8 = 2131231299;

  @DrawableRes
  public static int cutout_paint_style9 = 2131231300;

  @DrawableRes
  public static int cutout_prompt_input_bg = 2131231301;

  @DrawableRes
  public static int cutout_remove_image = 2131231302;

  @DrawableRes
  public static int cutout_rotate_left_90 = 2131231303;

  @DrawableRes
  public static int cutout_rotate_right_90 = 2131231304;

  @DrawableRes
  public static int cutout_shape_ai_image_downloaded = 2131231305;

  @DrawableRes
  public static int cutout_shape_tab_indicator = 2131231306;

  @DrawableRes
  public static int cutout_size_checked_shape = 2131231307;

  @DrawableRes
  public static int cutout_size_shape = 2131231308;

  /**
   * cutout_transparent (2131231309), cutout_transparent_background (2131231310) and
   * cutout_transparent_bg (2131231311) are three distinct ids. Although the names differ only in
   * their ending, each one resolves to its own drawable.
   */
  @DrawableRes
  public static int cutout_transparent = 2131231309;

  @DrawableRes
  public static int cutout_transparent_background = 2131231310;

  @DrawableRes
  public static int cutout_transparent_bg = 2131231311;

  /**
   * The numbering continues across prefix changes: cutout_transparent_bg ends at 2131231311 and
   * design_fab_background takes 2131231312. A new prefix brings no jump or reserved gap in the
   * values.
   */
  @DrawableRes
  public static int design_fab_background = 2131231312;

  @DrawableRes
  public static int design_ic_visibility = 2131231313;

  @DrawableRes
  public static int design_ic_visibility_off = 2131231314;

  @DrawableRes
  public static int design_password_eye = 2131231315;

  @DrawableRes
  public static int design_snackbar_background = 2131231316;

  @DrawableRes
  public static int googleg_disabled_color_18 = 2131231317;

  @DrawableRes
  public static int googleg_standard_color_18 = 2131231318;

  @DrawableRes
  public static int gpay_logo_generic_dark = 2131231319;

  @DrawableRes
  public static int gpay_logo_generic_light = 2131231320;

  /**
   * The ic_ names run from ic_about at 2131231321 to ic_white_done at 2131231608, 288 ids in all
   * and the largest single-prefix block in the class. icon_background, the field right after that
   * block, does not belong to it even though it also starts with "ic".
   */
  @DrawableRes
  public static int ic_about = 2131231321;

  @DrawableRes
  public static int ic_account = 2131231322;

  @DrawableRes
  public static int ic_account_logo = 2131231323;

  @DrawableRes
  public static int ic_account_safety = 2131231324;

  @DrawableRes
  public static int ic_add = 2131231325;

  @DrawableRes
  public static int ic_add_image = 2131231326;

  @DrawableRes
  public static int ic_adjust = 2131231327;

  @DrawableRes
  public static int ic_ai_copyrights = 2131231328;

  @DrawableRes
  public static int ic_ai_history = 2131231329;

  @DrawableRes
  public static int ic_ai_painting = 2131231330;

  @DrawableRes
  public static int ic_ai_portrait = 2131231331;

  @DrawableRes
  public static int ic_ai_portrait_background = 2131231332;

  @DrawableRes
  public static int ic_ai_product_background = 2131231333;

  @DrawableRes
  public static int ic_ai_watermark_settings = 2131231334;

  @DrawableRes
  public static int ic_album = 2131231335;

  @DrawableRes
  public static int ic_api_illustration = 2131231336;

  @DrawableRes
  public static int ic_arrow_back_black_24 = 2131231337;

  @DrawableRes
  public static int ic_arrow_down = 2131231338;

  @DrawableRes
  public static int ic_arrow_menu_down = 2131231339;

  @DrawableRes
  public static int ic_arrow_right = 2131231340;

  @DrawableRes
  public static int ic_arrow_right_white = 2131231341;

  @DrawableRes
  public static int ic_arrow_up = 2131231342;

  @DrawableRes
  public static int ic_back = 2131231343;

  @DrawableRes
  public static int ic_background_generator = 2131231344;

  @DrawableRes
  public static int ic_bad = 2131231345;

  @DrawableRes
  public static int ic_batch_cutout = 2131231346;

  @DrawableRes
  public static int ic_batch_process = 2131231347;

  @DrawableRes
  public static int ic_beauty = 2131231348;

  @DrawableRes
  public static int ic_beian = 2131231349;

  @DrawableRes
  public static int ic_broken_image = 2131231350;

  @DrawableRes
  public static int ic_bubble_arrow = 2131231351;

  /**
   * Resolving any of these ids goes through the app's resources.
   * ContextCompat.getDrawable(context, R$drawable.ic_call_answer) turns 2131231352 into a
   * Drawable, and Resources throws Resources.NotFoundException for an int that names no resource,
   * so a wrong int passed where one of these fields belongs fails at that call, not at compile
   * time.
   */
  @DrawableRes
  public static int ic_call_answer = 2131231352;

  @DrawableRes
  public static int ic_call_answer_low = 2131231353;

  @DrawableRes
  public static int ic_call_answer_video = 2131231354;

  @DrawableRes
  public static int ic_call_answer_video_low = 2131231355;

  @DrawableRes
  public static int ic_call_decline = 2131231356;

  @DrawableRes
  public static int ic_call_decline_low = 2131231357;

  @DrawableRes
  public static int ic_camera = 2131231358;

  @DrawableRes
  public static int ic_camera_album = 2131231359;

  /**
   * The six category fields are consecutive, from 2131231360 for ic_category1 to 2131231365 for
   * ic_category6. Single digits sort in numeric order, so ic_category k equals 2131231359 + k for
   * k from 1 to 6; once two-digit suffixes appear this stops holding, as the paint style fields
   * show.
   */
  @DrawableRes
  public static int ic_category1 = 2131231360;

  @DrawableRes
  public static int ic_category2 = 2131231361;

  @DrawableRes
  public static int ic_category3 = 2131231362;

  @DrawableRes
  public static int ic_category4 = 2131231363;

  @DrawableRes
  public static int ic_category5 = 2131231364;

  @DrawableRes
  public static int ic_category6 = 2131231365;

  @DrawableRes
  public static int ic_change_background = 2131231366;

  @DrawableRes
  public static int ic_change_template = 2131231367;

  @DrawableRes
  public static int ic_checked_unregister = 2131231368;

  @DrawableRes
  public static int ic_choose_photo = 2131231369;

  @DrawableRes
  public static int ic_choose_size = 2131231370;

  @DrawableRes
  public static int ic_circle_arrow = 2131231371;

  @DrawableRes
  public static int ic_circle_arrow_down = 2131231372;

  @DrawableRes
  public static int ic_circle_back = 2131231373;

  @DrawableRes
  public static int ic_circle_close = 2131231374;

  @DrawableRes
  public static int ic_clear_black_24 = 2131231375;

  @DrawableRes
  public static int ic_clock_black_24dp = 2131231376;

  /**
   * ic_close is 2131231377, ic_close2 through ic_close4 take 2131231378 through 2131231380, and
   * ic_close_menu follows at 2131231381, because the digits '2' to '4' sort below '_'. That is
   * five names with five distinct ids.
   */
  @DrawableRes
  public static int ic_close = 2131231377;

  @DrawableRes
  public static int ic_close2 = 2131231378;

  @DrawableRes
  public static int ic_close3 = 2131231379;

  @DrawableRes
  public static int ic_close4 = 2131231380;

  @DrawableRes
  public static int ic_close_menu = 2131231381;

  @DrawableRes
  public static int ic_close_online = 2131231382;

  @DrawableRes
  public static int ic_close_small = 2131231383;

  @DrawableRes
  public static int ic_colorize = 2131231384;

  @DrawableRes
  public static int ic_community_qq = 2131231385;

  @DrawableRes
  public static int ic_community_wechat = 2131231386;

  @DrawableRes
  public static int ic_confirm = 2131231387;

  @DrawableRes
  public static int ic_confirm_disable = 2131231388;

  @DrawableRes
  public static int ic_copy = 2131231389;

  @DrawableRes
  public static int ic_crop = 2131231390;

  @DrawableRes
  public static int ic_cutout = 2131231391;

  @DrawableRes
  public static int ic_cutout_enhance = 2131231392;

  @DrawableRes
  public static int ic_damage_tips = 2131231393;

  @DrawableRes
  public static int ic_delete = 2131231394;

  @DrawableRes
  public static int ic_delete_tex = 2131231395;

  @DrawableRes
  public static int ic_description = 2131231396;

  @DrawableRes
  public static int ic_designer_add = 2131231397;

  @DrawableRes
  public static int ic_designer_edit = 2131231398;

  @DrawableRes
  public static int ic_designer_more = 2131231399;

  @DrawableRes
  public static int ic_designer_refresh = 2131231400;

  @DrawableRes
  public static int ic_developer_api = 2131231401;

  @DrawableRes
  public static int ic_diamond = 2131231402;

  @DrawableRes
  public static int ic_diamond_white = 2131231403;

  @DrawableRes
  public static int ic_discount = 2131231404;

  @DrawableRes
  public static int ic_discount_done = 2131231405;

  @DrawableRes
  public static int ic_done = 2131231406;

  @DrawableRes
  public static int ic_doubt = 2131231407;

  @DrawableRes
  public static int ic_download = 2131231408;

  @DrawableRes
  public static int ic_edit = 2131231409;

  @DrawableRes
  public static int ic_edit_add_blur_sky = 2131231410;

  @DrawableRes
  public static int ic_edit_ai_background = 2131231411;

  @DrawableRes
  public static int ic_edit_ai_beautify = 2131231412;

  @DrawableRes
  public static int ic_edit_amazon_image = 2131231413;

  @DrawableRes
  public static int ic_edit_blur_background = 2131231414;

  @DrawableRes
  public static int ic_edit_change_outfit = 2131231415;

  @DrawableRes
  public static int ic_edit_cloth_color = 2131231416;

  @DrawableRes
  public static int ic_edit_enhance = 2131231417;

  @DrawableRes
  public static int ic_edit_pen = 2131231418;

  @DrawableRes
  public static int ic_edit_polaroid_filter = 2131231419;

  @DrawableRes
  public static int ic_edit_remove_passersby = 2131231420;

  @DrawableRes
  public static int ic_edit_text = 2131231421;

  @DrawableRes
  public static int ic_edit_virtaul_tryon = 2131231422;

  @DrawableRes
  public static int ic_education_discount = 2131231423;

  @DrawableRes
  public static int ic_email = 2131231424;

  @DrawableRes
  public static int ic_email2 = 2131231425;

  @DrawableRes
  public static int ic_enhance = 2131231426;

  @DrawableRes
  public static int ic_enhance_base = 2131231427;

  @DrawableRes
  public static int ic_enhance_hd = 2131231428;

  @DrawableRes
  public static int ic_enhance_model = 2131231429;

  @DrawableRes
  public static int ic_enhance_portrait = 2131231430;

  @DrawableRes
  public static int ic_enhance_repair = 2131231431;

  @DrawableRes
  public static int ic_enhance_super_hd = 2131231432;

  @DrawableRes
  public static int ic_enhance_text = 2131231433;

  @DrawableRes
  public static int ic_enhance_universe = 2131231434;

  @DrawableRes
  public static int ic_exchange = 2131231435;

  @DrawableRes
  public static int ic_expand = 2131231436;

  @DrawableRes
  public static int ic_expired_vip = 2131231437;

  @DrawableRes
  public static int ic_export_gallery = 2131231438;

  @DrawableRes
  public static int ic_export_instagram = 2131231439;

  @DrawableRes
  public static int ic_export_more = 2131231440;

  @DrawableRes
  public static int ic_export_process = 2131231441;

  @DrawableRes
  public static int ic_export_qq = 2131231442;

  @DrawableRes
  public static int ic_export_wechat = 2131231443;

  @DrawableRes
  public static int ic_export_whatsapp = 2131231444;

  @DrawableRes
  public static int ic_face_cutout = 2131231445;

  @DrawableRes
  public static int ic_facebook = 2131231446;

  @DrawableRes
  public static int ic_facebook_primary = 2131231447;

  @DrawableRes
  public static int ic_feedback = 2131231448;

  @DrawableRes
  public static int ic_feedback_content = 2131231449;

  @DrawableRes
  public static int ic_file = 2131231450;

  @DrawableRes
  public static int ic_flash = 2131231451;

  @DrawableRes
  public static int ic_free = 2131231452;

  /**
   * The zero-padded suffixes 01 to 03 keep character order and numeric order the same.
   * ic_free_trail_01, _02 and _03 are 2131231453, 2131231454 and 2131231455, so _0k equals
   * 2131231452 + k.
   */
  @DrawableRes
  public static int ic_free_trail_01 = 2131231453;

  @DrawableRes
  public static int ic_free_trail_02 = 2131231454;

  @DrawableRes
  public static int ic_free_trail_03 = 2131231455;

  @DrawableRes
  public static int ic_free_trail_line = 2131231456;

  @DrawableRes
  public static int ic_good = 2131231457;

  @DrawableRes
  public static int ic_google = 2131231458;

  @DrawableRes
  public static int ic_hd_thumb = 2131231459;

  @DrawableRes
  public static int ic_help = 2131231460;

  @DrawableRes
  public static int ic_help_online = 2131231461;

  @DrawableRes
  public static int ic_history_uncheck = 2131231462;

  @DrawableRes
  public static int ic_home = 2131231463;

  @DrawableRes
  public static int ic_home_ai_edit = 2131231464;

  @DrawableRes
  public static int ic_home_ai_extender = 2131231465;

  /**
   * Each ic_home_ base name is followed directly by its _selected form: ai_tools at 2131231466 and
   * 2131231467, create at 2131231469 and 2131231470, designer at 2131231473 and 2131231474, and
   * product_studio at 2131231481 and 2131231482. In each of these four pairs the selected id is
   * the base id plus 1.
   */
  @DrawableRes
  public static int ic_home_ai_tools = 2131231466;

  @DrawableRes
  public static int ic_home_ai_tools_selected = 2131231467;

  @DrawableRes
  public static int ic_home_blank_menu = 2131231468;

  @DrawableRes
  public static int ic_home_create = 2131231469;

  @DrawableRes
  public static int ic_home_create_selected = 2131231470;

  @DrawableRes
  public static int ic_home_cutout = 2131231471;

  @DrawableRes
  public static int ic_home_cutout_new = 2131231472;

  @DrawableRes
  public static int ic_home_designer = 2131231473;

  @DrawableRes
  public static int ic_home_designer_selected = 2131231474;

  @DrawableRes
  public static int ic_home_edit_menu = 2131231475;

  @DrawableRes
  public static int ic_home_enhance = 2131231476;

  @DrawableRes
  public static int ic_home_enhance_new = 2131231477;

  @DrawableRes
  public static int ic_home_image_translation = 2131231478;

  @DrawableRes
  public static int ic_home_more_tools = 2131231479;

  @DrawableRes
  public static int ic_home_more_tools_menu = 2131231480;

  @DrawableRes
  public static int ic_home_product_studio = 2131231481;

  @DrawableRes
  public static int ic_home_product_studio_selected = 2131231482;

  @DrawableRes
  public static int ic_home_remove_object_menu = 2131231483;

  @DrawableRes
  public static int ic_hot = 2131231484;

  @DrawableRes
  public static int ic_id_photo = 2131231485;

  @DrawableRes
  public static int ic_idea = 2131231486;

  @DrawableRes
  public static int ic_image_process = 2131231487;

  @DrawableRes
  public static int ic_image_setting = 2131231488;

  @DrawableRes
  public static int ic_inspiration = 2131231489;

  @DrawableRes
  public static int ic_instagram = 2131231490;

  @DrawableRes
  public static int ic_join_group = 2131231491;

  @DrawableRes
  public static int ic_keyboard_black_24dp = 2131231492;

  @DrawableRes
  public static int ic_launcher_background = 2131231493;

  @DrawableRes
  public static int ic_launcher_foreground = 2131231494;

  @DrawableRes
  public static int ic_locker = 2131231495;

  @DrawableRes
  public static int ic_long_right_arrow = 2131231496;

  @DrawableRes
  public static int ic_m3_chip_check = 2131231497;

  @DrawableRes
  public static int ic_m3_chip_checked_circle = 2131231498;

  @DrawableRes
  public static int ic_m3_chip_close = 2131231499;

  @DrawableRes
  public static int ic_margin = 2131231500;

  @DrawableRes
  public static int ic_menu_size = 2131231501;

  @DrawableRes
  public static int ic_mine = 2131231502;

  @DrawableRes
  public static int ic_mine_home = 2131231503;

  @DrawableRes
  public static int ic_minus = 2131231504;

  @DrawableRes
  public static int ic_more = 2131231505;

  @DrawableRes
  public static int ic_more_arrow = 2131231506;

  @DrawableRes
  public static int ic_more_image = 2131231507;

  @DrawableRes
  public static int ic_mtrl_checked_circle = 2131231508;

  @DrawableRes
  public static int ic_mtrl_chip_checked_black = 2131231509;

  @DrawableRes
  public static int ic_mtrl_chip_checked_circle = 2131231510;

  @DrawableRes
  public static int ic_mtrl_chip_close_circle = 2131231511;

  @DrawableRes
  public static int ic_nav_new = 2131231512;

  @DrawableRes
  public static int ic_new = 2131231513;

  @DrawableRes
  public static int ic_next = 2131231514;

  @DrawableRes
  public static int ic_none = 2131231515;

  @DrawableRes
  public static int ic_online_talk = 2131231516;

  @DrawableRes
  public static int ic_order_management = 2131231517;

  @DrawableRes
  public static int ic_photo_camera = 2131231518;

  @DrawableRes
  public static int ic_photo_repair = 2131231519;

  /**
   * ic_photo_repair_01 through _06 are 2131231520 through 2131231525, and the cn_01 through cn_06
   * fields follow at 2131231526 through 2131231531. So each cn field is its plain counterpart plus
   * 6, for example 2131231522 and 2131231528 for 03.
   */
  @DrawableRes
  public static int ic_photo_repair_01 = 2131231520;

  @DrawableRes
  public static int ic_photo_repair_02 = 2131231521;

  @DrawableRes
  public static int ic_photo_repair_03 = 2131231522;

  @DrawableRes
  public static int ic_photo_repair_04 = 2131231523;

  @DrawableRes
  public static int ic_photo_repair_05 = 2131231524;

  @DrawableRes
  public static int ic_photo_repair_06 = 2131231525;

  @DrawableRes
  public static int ic_photo_repair_cn_01 = 2131231526;

  @DrawableRes
  public static int ic_photo_repair_cn_02 = 2131231527;

  @DrawableRes
  public static int ic_photo_repair_cn_03 = 2131231528;

  @DrawableRes
  public static int ic_photo_repair_cn_04 = 2131231529;

  @DrawableRes
  public static int ic_photo_repair_cn_05 = 2131231530;

  @DrawableRes
  public static int ic_photo_repair_cn_06 = 2131231531;

  /**
   * The values keep climbing by one here too, from 2131231531 on the field above to 2131231532 on
   * this one. An id's size follows its field's position in this list, whatever the names on either
   * side.
   */
  @DrawableRes
  public static int ic_drararix_logo = 2131231532;

  @DrawableRes
  public static int ic_drararix_logo_cn = 2131231533;

  @DrawableRes
  public static int ic_drararix_text = 2131231534;

  @DrawableRes
  public static int ic_drararix_text_cn = 2131231535;

  @DrawableRes
  public static int ic_plus = 2131231536;

  @DrawableRes
  public static int ic_previous = 2131231537;

  @DrawableRes
  public static int ic_privacy_policy = 2131231538;

  @DrawableRes
  public static int ic_pro = 2131231539;

  @DrawableRes
  public static int ic_pro_home = 2131231540;

  @DrawableRes
  public static int ic_pro_text = 2131231541;

  @DrawableRes
  public static int ic_pro_white = 2131231542;

  @DrawableRes
  public static int ic_question_mark = 2131231543;

  @DrawableRes
  public static int ic_questionnaire = 2131231544;

  @DrawableRes
  public static int ic_quick_cutout = 2131231545;

  @DrawableRes
  public static int ic_quit = 2131231546;

  @DrawableRes
  public static int ic_random = 2131231547;

  @DrawableRes
  public static int ic_rate = 2131231548;

  @DrawableRes
  public static int ic_recycler = 2131231549;

  @DrawableRes
  public static int ic_red_star_big = 2131231550;

  @DrawableRes
  public static int ic_red_star_small = 2131231551;

  @DrawableRes
  public static int ic_redo = 2131231552;

  @DrawableRes
  public static int ic_remove_image = 2131231553;

  @DrawableRes
  public static int ic_replace = 2131231554;

  @DrawableRes
  public static int ic_report = 2131231555;

  @DrawableRes
  public static int ic_restore = 2131231556;

  @DrawableRes
  public static int ic_retouch = 2131231557;

  @DrawableRes
  public static int ic_rotate = 2131231558;

  @DrawableRes
  public static int ic_save = 2131231559;

  @DrawableRes
  public static int ic_saved = 2131231560;

  @DrawableRes
  public static int ic_saved_done = 2131231561;

  @DrawableRes
  public static int ic_scale_frame = 2131231562;

  @DrawableRes
  public static int ic_sdk_directory = 2131231563;

  @DrawableRes
  public static int ic_search_black_24 = 2131231564;

  /**
   * The ids sit high in the int range but well below Integer.MAX_VALUE, 2147483647. The largest id
   * here, 2131231884, leaves 2147483647 − 2131231884 = 16251763 of headroom, so adding a small
   * offset to any of these values cannot wrap to a negative number, though the result need not be
   * an id declared here.
   */
  @DrawableRes
  public static int ic_setting = 2131231565;

  @DrawableRes
  public static int ic_settings = 2131231566;

  @DrawableRes
  public static int ic_share = 2131231567;

  @DrawableRes
  public static int ic_share_dy = 2131231568;

  @DrawableRes
  public static int ic_share_instagram = 2131231569;

  @DrawableRes
  public static int ic_share_more = 2131231570;

  @DrawableRes
  public static int ic_share_wechat = 2131231571;

  @DrawableRes
  public static int ic_share_whatsapp = 2131231572;

  @DrawableRes
  public static int ic_share_x = 2131231573;

  @DrawableRes
  public static int ic_share_xhs = 2131231574;

  @DrawableRes
  public static int ic_size = 2131231575;

  @DrawableRes
  public static int ic_story = 2131231576;

  @DrawableRes
  public static int ic_swape_face = 2131231577;

  @DrawableRes
  public static int ic_terms = 2131231578;

  @DrawableRes
  public static int ic_text_background = 2131231579;

  @DrawableRes
  public static int ic_text_font = 2131231580;

  @DrawableRes
  public static int ic_text_invisible = 2131231581;

  @DrawableRes
  public static int ic_text_opacity = 2131231582;

  @DrawableRes
  public static int ic_text_outline = 2131231583;

  @DrawableRes
  public static int ic_text_style = 2131231584;

  @DrawableRes
  public static int ic_text_visible = 2131231585;

  @DrawableRes
  public static int ic_tools_menu_arrow = 2131231586;

  @DrawableRes
  public static int ic_transparent_bg = 2131231587;

  @DrawableRes
  public static int ic_trash = 2131231588;

  @DrawableRes
  public static int ic_trush = 2131231589;

  @DrawableRes
  public static int ic_uncheck_unregister = 2131231590;

  @DrawableRes
  public static int ic_undo = 2131231591;

  @DrawableRes
  public static int ic_unregister = 2131231592;

  @DrawableRes
  public static int ic_update = 2131231593;

  @DrawableRes
  public static int ic_user_permission = 2131231594;

  @DrawableRes
  public static int ic_vip = 2131231595;

  @DrawableRes
  public static int ic_vip_checked = 2131231596;

  @DrawableRes
  public static int ic_vip_done = 2131231597;

  @DrawableRes
  public static int ic_vip_icon = 2131231598;

  @DrawableRes
  public static int ic_vip_promotion = 2131231599;

  @DrawableRes
  public static int ic_vip_save = 2131231600;

  @DrawableRes
  public static int ic_vip_small = 2131231601;

  @DrawableRes
  public static int ic_vip_tips = 2131231602;

  @DrawableRes
  public static int ic_vip_unckecked = 2131231603;

  @DrawableRes
  public static int ic_vip_white = 2131231604;

  @DrawableRes
  public static int ic_warning = 2131231605;

  @DrawableRes
  public static int ic_warning_network = 2131231606;

  @DrawableRes
  public static int ic_watermark = 2131231607;

  @DrawableRes
  public static int ic_white_done = 2131231608;

  /**
   * icon_background (2131231609) follows ic_white_done (2131231608) because the third character of
   * ic_ is '_' (95), which sorts below the 'o' (111) of icon. So every ic_ name here comes before
   * icon_background.
   */
  @DrawableRes
  public static int icon_background = 2131231609;

  /**
   * The three-letter name img holds 2131231610 and comes before every img_ field, which run from
   * 2131231611 to 2131231649, because a name that is a prefix of another sorts first.
   */
  @DrawableRes
  public static int img = 2131231610;

  @DrawableRes
  public static int img_ai_edit_guide = 2131231611;

  @DrawableRes
  public static int img_ai_edit_guide_cn = 2131231612;

  @DrawableRes
  public static int img_ai_retouch_acne = 2131231613;

  @DrawableRes
  public static int img_ai_retouch_emoji = 2131231614;

  @DrawableRes
  public static int img_ai_retouch_glasses = 2131231615;

  @DrawableRes
  public static int img_ai_retouch_mustache = 2131231616;

  @DrawableRes
  public static int img_ai_retouch_passersby = 2131231617;

  @DrawableRes
  public static int img_ai_retouch_reflect_light = 2131231618;

  @DrawableRes
  public static int img_ai_retouch_tattoo = 2131231619;

  @DrawableRes
  public static int img_ai_retouch_text = 2131231620;

  @DrawableRes
  public static int img_bg_generate = 2131231621;

  /**
   * img_designer_01 through _03 are 2131231622 through 2131231624, and the cn_01 through cn_03
   * fields follow at 2131231625 through 2131231627. So each cn field is its plain counterpart plus
   * 3, for example 2131231622 and 2131231625 for 01.
   */
  @DrawableRes
  public static int img_designer_01 = 2131231622;

  @DrawableRes
  public static int img_designer_02 = 2131231623;

  @DrawableRes
  public static int img_designer_03 = 2131231624;

  @DrawableRes
  public static int img_designer_cn_01 = 2131231625;

  @DrawableRes
  public static int img_designer_cn_02 = 2131231626;

  @DrawableRes
  public static int img_designer_cn_03 = 2131231627;

  @DrawableRes
  public static int img_empty = 2131231628;

  @DrawableRes
  public static int img_free_trial = 2131231629;

  @DrawableRes
  public static int img_guide_cover_01 = 2131231630;

  @DrawableRes
  public static int img_home_banner_01 = 2131231631;

  @DrawableRes
  public static int img_home_banner_02 = 2131231632;

  @DrawableRes
  public static int img_home_banner_oversea_01 = 2131231633;

  @DrawableRes
  public static int img_home_banner_oversea_02 = 2131231634;

  @DrawableRes
  public static int img_home_cutout = 2131231635;

  @DrawableRes
  public static int img_home_enhance = 2131231636;

  @DrawableRes
  public static int img_home_retouch = 2131231637;

  @DrawableRes
  public static int img_indicator = 2131231638;

  @DrawableRes
  public static int img_network_error = 2131231639;

  @DrawableRes
  public static int img_placeholder = 2131231640;

  @DrawableRes
  public static int img_service_wechat = 2131231641;

  @DrawableRes
  public static int img_splash = 2131231642;

  @DrawableRes
  public static int img_splash_cn = 2131231643;

  @DrawableRes
  public static int img_student_bean = 2131231644;

  @DrawableRes
  public static int img_student_bean_discount = 2131231645;

  @DrawableRes
  public static int img_vip = 2131231646;

  @DrawableRes
  public static int img_warning = 2131231647;

  @DrawableRes
  public static int img_warning_normal = 2131231648;

  @DrawableRes
  public static int img_wechat_group = 2131231649;

  @DrawableRes
  public static int indeterminate_static = 2131231650;

  @DrawableRes
  public static int layer_list_ai_points = 2131231651;

  /**
   * The m-prefixed groups appear as m3_, material_, messenger_ and then mtrl_ because '3' sorts
   * below 'a', 'a' below 'e', and 'e' below 't'. m3_ fills 2131231652 through 2131231662,
   * material_ starts at 2131231663 and messenger_ at 2131231673.
   */
  @DrawableRes
  public static int m3_avd_hide_password = 2131231652;

  @DrawableRes
  public static int m3_avd_show_password = 2131231653;

  @DrawableRes
  public static int m3_bottom_sheet_drag_handle = 2131231654;

  @DrawableRes
  public static int m3_password_eye = 2131231655;

  @DrawableRes
  public static int m3_popupmenu_background_overlay = 2131231656;

  @DrawableRes
  public static int m3_radiobutton_ripple = 2131231657;

  @DrawableRes
  public static int m3_selection_control_ripple = 2131231658;

  @DrawableRes
  public static int m3_tabs_background = 2131231659;

  @DrawableRes
  public static int m3_tabs_line_indicator = 2131231660;

  @DrawableRes
  public static int m3_tabs_rounded_line_indicator = 2131231661;

  @DrawableRes
  public static int m3_tabs_transparent_background = 2131231662;

  @DrawableRes
  public static int material_cursor_drawable = 2131231663;

  @DrawableRes
  public static int material_ic_calendar_black_24dp = 2131231664;

  @DrawableRes
  public static int material_ic_clear_black_24dp = 2131231665;

  @DrawableRes
  public static int material_ic_edit_black_24dp = 2131231666;

  @DrawableRes
  public static int material_ic_keyboard_arrow_left_black_24dp = 2131231667;

  @DrawableRes
  public static int material_ic_keyboard_arrow_next_black_24dp = 2131231668;

  @DrawableRes
  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231669;

  @DrawableRes
  public static int material_ic_keyboard_arrow_right_black_24dp = 2131231670;

  @DrawableRes
  public static int material_ic_menu_arrow_down_black_24dp = 2131231671;

  @DrawableRes
  public static int material_ic_menu_arrow_up_black_24dp = 2131231672;

  @DrawableRes
  public static int messenger_bubble_large_blue = 2131231673;

  @DrawableRes
  public static int messenger_bubble_large_white = 2131231674;

  @DrawableRes
  public static int messenger_bubble_small_blue = 2131231675;

  @DrawableRes
  public static int messenger_bubble_small_white = 2131231676;

  @DrawableRes
  public static int messenger_button_blue_bg_round = 2131231677;

  @DrawableRes
  public static int messenger_button_blue_bg_selector = 2131231678;

  @DrawableRes
  public static int messenger_button_send_round_shadow = 2131231679;

  @DrawableRes
  public static int messenger_button_white_bg_round = 2131231680;

  @DrawableRes
  public static int messenger_button_white_bg_selector = 2131231681;

  /**
   * The mtrl_ fields run from 2131231682 to mtrl_tabs_default_indicator at 2131231718, 37 ids.
   * navigation_empty_icon at 2131231719 continues the count directly after them.
   */
  @DrawableRes
  public static int mtrl_bottomsheet_drag_handle = 2131231682;

  @DrawableRes
  public static int mtrl_checkbox_button = 2131231683;

  @DrawableRes
  public static int mtrl_checkbox_button_checked_unchecked = 2131231684;

  @DrawableRes
  public static int mtrl_checkbox_button_icon = 2131231685;

  @DrawableRes
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231686;

  @DrawableRes
  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231687;

  @DrawableRes
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231688;

  @DrawableRes
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231689;

  @DrawableRes
  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231690;

  @DrawableRes
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231691;

  @DrawableRes
  public static int mtrl_checkbox_button_unchecked_checked = 2131231692;

  @DrawableRes
  public static int mtrl_dialog_background = 2131231693;

  @DrawableRes
  public static int mtrl_dropdown_arrow = 2131231694;

  @DrawableRes
  public static int mtrl_ic_arrow_drop_down = 2131231695;

  @DrawableRes
  public static int mtrl_ic_arrow_drop_up = 2131231696;

  @DrawableRes
  public static int mtrl_ic_cancel = 2131231697;

  @DrawableRes
  public static int mtrl_ic_check_mark = 2131231698;

  @DrawableRes
  public static int mtrl_ic_checkbox_checked = 2131231699;

  @DrawableRes
  public static int mtrl_ic_checkbox_unchecked = 2131231700;

  @DrawableRes
  public static int mtrl_ic_error = 2131231701;

  @DrawableRes
  public static int mtrl_ic_indeterminate = 2131231702;

  @DrawableRes
  public static int mtrl_navigation_bar_item_background = 2131231703;

  @DrawableRes
  public static int mtrl_popupmenu_background = 2131231704;

  @DrawableRes
  public static int mtrl_popupmenu_background_overlay = 2131231705;

  /**
   * The ten mtrl_switch_thumb fields, 2131231706 through 2131231715, give each checked, pressed
   * and unchecked combination in the names its own id, so choosing among them means picking a
   * field, not combining values.
   */
  @DrawableRes
  public static int mtrl_switch_thumb = 2131231706;

  @DrawableRes
  public static int mtrl_switch_thumb_checked = 2131231707;

  @DrawableRes
  public static int mtrl_switch_thumb_checked_pressed = 2131231708;

  @DrawableRes
  public static int mtrl_switch_thumb_checked_unchecked = 2131231709;

  @DrawableRes
  public static int mtrl_switch_thumb_pressed = 2131231710;

  @DrawableRes
  public static int mtrl_switch_thumb_pressed_checked = 2131231711;

  @DrawableRes
  public static int mtrl_switch_thumb_pressed_unchecked = 2131231712;

  @DrawableRes
  public static int mtrl_switch_thumb_unchecked = 2131231713;

  @DrawableRes
  public static int mtrl_switch_thumb_unchecked_checked = 2131231714;

  @DrawableRes
  public static int mtrl_switch_thumb_unchecked_pressed = 2131231715;

  @DrawableRes
  public static int mtrl_switch_track = 2131231716;

  @DrawableRes
  public static int mtrl_switch_track_decoration = 2131231717;

  @DrawableRes
  public static int mtrl_tabs_default_indicator = 2131231718;

  @DrawableRes
  public static int navigation_empty_icon = 2131231719;

  /**
   * The notification_ fields fill 2131231720 through 2131231731, twelve ids.
   * notify_panel_notification_icon_bg comes next at 2131231732 because at the sixth character 'i'
   * (105) sorts below 'y' (121).
   */
  @DrawableRes
  public static int notification_action_background = 2131231720;

  @DrawableRes
  public static int notification_bg = 2131231721;

  @DrawableRes
  public static int notification_bg_low = 2131231722;

  @DrawableRes
  public static int notification_bg_low_normal = 2131231723;

  @DrawableRes
  public static int notification_bg_low_pressed = 2131231724;

  @DrawableRes
  public static int notification_bg_normal = 2131231725;

  @DrawableRes
  public static int notification_bg_normal_pressed = 2131231726;

  @DrawableRes
  public static int notification_icon_background = 2131231727;

  @DrawableRes
  public static int notification_oversize_large_icon_bg = 2131231728;

  @DrawableRes
  public static int notification_template_icon_bg = 2131231729;

  @DrawableRes
  public static int notification_template_icon_low_bg = 2131231730;

  @DrawableRes
  public static int notification_tile_bg = 2131231731;

  @DrawableRes
  public static int notify_panel_notification_icon_bg = 2131231732;

  /**
   * Within this class each field gets its value exactly once, from its initializer. Because the
   * fields are not final, the values stay as listed only as long as no code assigns to them, and
   * any such assignment would be seen by every later reader in the process.
   */
  @DrawableRes
  public static int pay_button_generic_background_dark = 2131231733;

  @DrawableRes
  public static int pay_button_generic_background_light = 2131231734;

  @DrawableRes
  public static int pay_button_generic_background_mask_dark = 2131231735;

  @DrawableRes
  public static int pay_button_generic_background_mask_light = 2131231736;

  @DrawableRes
  public static int permissionx_default_dialog_bg = 2131231737;

  @DrawableRes
  public static int permissionx_ic_alert = 2131231738;

  @DrawableRes
  public static int permissionx_ic_install = 2131231739;

  @DrawableRes
  public static int permissionx_ic_notification = 2131231740;

  @DrawableRes
  public static int permissionx_ic_setting = 2131231741;

  /**
   * The ripple_ fields run from 2131231742 to ripple_user_category at 2131231774, 33 ids, and
   * selector_ai_history_check follows directly at 2131231775.
   */
  @DrawableRes
  public static int ripple_ai_points = 2131231742;

  @DrawableRes
  public static int ripple_ai_points_white = 2131231743;

  @DrawableRes
  public static int ripple_circle = 2131231744;

  @DrawableRes
  public static int ripple_dialog_left_round = 2131231745;

  @DrawableRes
  public static int ripple_dialog_right_round = 2131231746;

  @DrawableRes
  public static int ripple_edit_more = 2131231747;

  @DrawableRes
  public static int ripple_gradient_button = 2131231748;

  @DrawableRes
  public static int ripple_manual_cutout_checked_menu = 2131231749;

  @DrawableRes
  public static int ripple_manual_cutout_menu = 2131231750;

  @DrawableRes
  public static int ripple_online_help = 2131231751;

  @DrawableRes
  public static int ripple_online_help_round = 2131231752;

  @DrawableRes
  public static int ripple_online_help_round_bottom = 2131231753;

  @DrawableRes
  public static int ripple_online_help_round_top = 2131231754;

  @DrawableRes
  public static int ripple_primary_button = 2131231755;

  @DrawableRes
  public static int ripple_product = 2131231756;

  @DrawableRes
  public static int ripple_product_checked = 2131231757;

  @DrawableRes
  public static int ripple_questionnaire_bg = 2131231758;

  @DrawableRes
  public static int ripple_ratio_checked = 2131231759;

  @DrawableRes
  public static int ripple_ratio_selector = 2131231760;

  @DrawableRes
  public static int ripple_ratio_unchecked = 2131231761;

  /**
   * The numeric suffixes here again follow character order: ripple_round_rectangle is 2131231762,
   * then _10 at 2131231763, _4 at 2131231764 and _8 at 2131231765. So _10 is not the largest id of
   * the four, even though 10 is the largest number.
   */
  @DrawableRes
  public static int ripple_round_rectangle = 2131231762;

  @DrawableRes
  public static int ripple_round_rectangle_10 = 2131231763;

  @DrawableRes
  public static int ripple_round_rectangle_4 = 2131231764;

  @DrawableRes
  public static int ripple_round_rectangle_8 = 2131231765;

  @DrawableRes
  public static int ripple_rounded_corner = 2131231766;

  @DrawableRes
  public static int ripple_setting_middle = 2131231767;

  @DrawableRes
  public static int ripple_setting_round = 2131231768;

  @DrawableRes
  public static int ripple_setting_round_bottom = 2131231769;

  @DrawableRes
  public static int ripple_setting_round_top = 2131231770;

  @DrawableRes
  public static int ripple_text_bt = 2131231771;

  @DrawableRes
  public static int ripple_third_login_btn = 2131231772;

  @DrawableRes
  public static int ripple_third_login_btn_facebook = 2131231773;

  @DrawableRes
  public static int ripple_user_category = 2131231774;

  /**
   * The selector_ fields fill 2131231775 through 2131231791, 17 ids, ending at selector_vip_check.
   * The shape_ block starts at 2131231792 right after it.
   */
  @DrawableRes
  public static int selector_ai_history_check = 2131231775;

  @DrawableRes
  public static int selector_check = 2131231776;

  @DrawableRes
  public static int selector_confirm = 2131231777;

  @DrawableRes
  public static int selector_confirm_btn = 2131231778;

  @DrawableRes
  public static int selector_damage_degree = 2131231779;

  @DrawableRes
  public static int selector_gradient_button = 2131231780;

  /**
   * The four selector_home_menu_ fields (2131231781 to 2131231784) are adjacent and in the same
   * suffix order as the ic_home_ base fields ai_tools, create, designer and product_studio. Those
   * ic_home_ ids (2131231466, 2131231469, 2131231473, 2131231481) are not adjacent, so there is no
   * fixed offset between the two groups.
   */
  @DrawableRes
  public static int selector_home_menu_ai_tools = 2131231781;

  @DrawableRes
  public static int selector_home_menu_create = 2131231782;

  @DrawableRes
  public static int selector_home_menu_designer = 2131231783;

  @DrawableRes
  public static int selector_home_menu_product_studio = 2131231784;

  @DrawableRes
  public static int selector_primary_button = 2131231785;

  @DrawableRes
  public static int selector_ratio_check = 2131231786;

  @DrawableRes
  public static int selector_report_item = 2131231787;

  @DrawableRes
  public static int selector_ripple_manual_cutout = 2131231788;

  @DrawableRes
  public static int selector_shadow_bg = 2131231789;

  @DrawableRes
  public static int selector_text_visibility = 2131231790;

  @DrawableRes
  public static int selector_vip_check = 2131231791;

  /**
   * The shape_ fields run from 2131231792 to shape_white_bg_pay at 2131231865, 74 ids. Names that
   * start with a digit after shape_ come first because digits sort below letters.
   */
  @DrawableRes
  public static int shape_255555ff_12dp = 2131231792;

  @DrawableRes
  public static int shape_7feeeef0_12dp = 2131231793;

  @DrawableRes
  public static int shape_add_image = 2131231794;

  @DrawableRes
  public static int shape_ai_tools_menu = 2131231795;

  @DrawableRes
  public static int shape_avg_price = 2131231796;

  @DrawableRes
  public static int shape_avg_price_checked = 2131231797;

  @DrawableRes
  public static int shape_batch_text = 2131231798;

  @DrawableRes
  public static int shape_bottom_bg_pay = 2131231799;

  @DrawableRes
  public static int shape_bottom_sheet_bg_22dp = 2131231800;

  @DrawableRes
  public static int shape_category = 2131231801;

  @DrawableRes
  public static int shape_circle_gray_progress = 2131231802;

  @DrawableRes
  public static int shape_circle_red = 2131231803;

  @DrawableRes
  public static int shape_common_loading = 2131231804;

  @DrawableRes
  public static int shape_confirm_disable = 2131231805;

  @DrawableRes
  public static int shape_cursor = 2131231806;

  @DrawableRes
  public static int shape_cutout_action = 2131231807;

  @DrawableRes
  public static int shape_cutout_menu_bg = 2131231808;

  @DrawableRes
  public static int shape_cutout_size = 2131231809;

  @DrawableRes
  public static int shape_cutout_size_checked = 2131231810;

  @DrawableRes
  public static int shape_default_image = 2131231811;

  @DrawableRes
  public static int shape_default_image_12 = 2131231812;

  @DrawableRes
  public static int shape_default_image_16 = 2131231813;

  @DrawableRes
  public static int shape_default_image_rect = 2131231814;

  @DrawableRes
  public static int shape_default_text_view = 2131231815;

  @DrawableRes
  public static int shape_default_view = 2131231816;

  @DrawableRes
  public static int shape_designer_bottom_gradient = 2131231817;

  @DrawableRes
  public static int shape_disable_button = 2131231818;

  @DrawableRes
  public static int shape_edittext_border = 2131231819;

  @DrawableRes
  public static int shape_edittext_border_focused = 2131231820;

  @DrawableRes
  public static int shape_enable_free_trial_bg = 2131231821;

  @DrawableRes
  public static int shape_feedback_content = 2131231822;

  @DrawableRes
  public static int shape_function_compare = 2131231823;

  @DrawableRes
  public static int shape_gradient_black = 2131231824;

  @DrawableRes
  public static int shape_home_network = 2131231825;

  @DrawableRes
  public static int shape_home_template = 2131231826;

  @DrawableRes
  public static int shape_layer_selected = 2131231827;

  @DrawableRes
  public static int shape_loading = 2131231828;

  @DrawableRes
  public static int shape_login_edit_error = 2131231829;

  @DrawableRes
  public static int shape_login_edit_focus = 2131231830;

  @DrawableRes
  public static int shape_login_edit_normal = 2131231831;

  @DrawableRes
  public static int shape_nav_dot = 2131231832;

  @DrawableRes
  public static int shape_online_help_round = 2131231833;

  @DrawableRes
  public static int shape_online_talk = 2131231834;

  @DrawableRes
  public static int shape_password_border = 2131231835;

  @DrawableRes
  public static int shape_permission = 2131231836;

  @DrawableRes
  public static int shape_primary_gradient_bg = 2131231837;

  @DrawableRes
  public static int shape_primary_rounded = 2131231838;

  @DrawableRes
  public static int shape_product_studio_menu = 2131231839;

  @DrawableRes
  public static int shape_promotion_button = 2131231840;

  @DrawableRes
  public static int shape_report_bg_checked = 2131231841;

  @DrawableRes
  public static int shape_report_bg_default = 2131231842;

  @DrawableRes
  public static int shape_retouch_edit_image = 2131231843;

  @DrawableRes
  public static int shape_round_gray = 2131231844;

  @DrawableRes
  public static int shape_round_white_corner_8dp = 2131231845;

  @DrawableRes
  public static int shape_rounded_corner = 2131231846;

  @DrawableRes
  public static int shape_settings_bg = 2131231847;

  @DrawableRes
  public static int shape_shadow_bg_checked = 2131231848;

  @DrawableRes
  public static int shape_shadow_bg_normal = 2131231849;

  @DrawableRes
  public static int shape_student_bean = 2131231850;

  @DrawableRes
  public static int shape_student_bean_btn = 2131231851;

  @DrawableRes
  public static int shape_student_bean_edit = 2131231852;

  @DrawableRes
  public static int shape_template_category = 2131231853;

  @DrawableRes
  public static int shape_touch_indicator = 2131231854;

  @DrawableRes
  public static int shape_usage = 2131231855;

  @DrawableRes
  public static int shape_vertical_scrollbar = 2131231856;

  @DrawableRes
  public static int shape_video_duration_bg = 2131231857;

  @DrawableRes
  public static int shape_vip = 2131231858;

  @DrawableRes
  public static int shape_vip_bg = 2131231859;

  @DrawableRes
  public static int shape_vip_bg1 = 2131231860;

  @DrawableRes
  public static int shape_vip_checked = 2131231861;

  @DrawableRes
  public static int shape_vip_item = 2131231862;

  @DrawableRes
  public static int shape_vip_shadow = 2131231863;

  @DrawableRes
  public static int shape_vip_tips = 2131231864;

  @DrawableRes
  public static int shape_white_bg_pay = 2131231865;

  @DrawableRes
  public static int splash_logo_cn = 2131231866;

  @DrawableRes
  public static int splash_logo_en = 2131231867;

  @DrawableRes
  public static int test = 2131231868;

  @DrawableRes
  public static int test_level_drawable = 2131231869;

  /**
   * tooltip_frame_dark and tooltip_frame_light are 2131231870 and 2131231871, dark first by
   * character order as in the holo pairs near the top.
   */
  @DrawableRes
  public static int tooltip_frame_dark = 2131231870;

  @DrawableRes
  public static int tooltip_frame_light = 2131231871;

  /**
   * vip_banner_1 through vip_banner_6 are 2131231872 through 2131231877, so vip_banner_k equals
   * 2131231871 + k. vip_img_1 follows at 2131231878 because 'b' sorts below 'i'.
   */
  @DrawableRes
  public static int vip_banner_1 = 2131231872;

  @DrawableRes
  public static int vip_banner_2 = 2131231873;

  @DrawableRes
  public static int vip_banner_3 = 2131231874;

  @DrawableRes
  public static int vip_banner_4 = 2131231875;

  @DrawableRes
  public static int vip_banner_5 = 2131231876;

  @DrawableRes
  public static int vip_banner_6 = 2131231877;

  /**
   * vip_img_1 through vip_img_5 are 2131231878 through 2131231882, so vip_img_k equals 2131231877
   * + k for k from 1 to 5.
   */
  @DrawableRes
  public static int vip_img_1 = 2131231878;

  @DrawableRes
  public static int vip_img_2 = 2131231879;

  @DrawableRes
  public static int vip_img_3 = 2131231880;

  @DrawableRes
  public static int vip_img_4 = 2131231881;

  @DrawableRes
  public static int vip_img_5 = 2131231882;

  /**
   * vip_promotion_back (2131231883) comes before vip_promotion_bg (2131231884) because after the
   * shared "b" the 'a' sorts below 'g'.
   */
  @DrawableRes
  public static int vip_promotion_back = 2131231883;

  @DrawableRes
  public static int vip_promotion_bg = 2131231884;

  /**
   * No member of this class calls this constructor, so no instance is ever created. Its empty
   * private body only keeps code outside the class from writing new R$drawable().
   */
  private R$drawable() {}
}
