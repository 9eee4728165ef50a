/*
 * Holds one public static int per named color, each an Android resource ID that other code passes
 * to the resource APIs to get the actual color value. No logic runs here. Code reads each field
 * directly as R$color.name. Every value shares the upper half 0x7f06 and differs only in the lower
 * 16 bits. The IDs rise as the names advance in character-code order. Callers depend only on each
 * number matching the entry of that name in the app's compiled resources. A changed number makes a
 * lookup resolve a different color or fail.
 */
package com.melvovan.drararix.module.login;

/**
 * The fields are static but not final, so they are not constant expressions. A reference compiles
 * to a field read at run time, not an inlined number. For the same reason Java code cannot use
 * these fields as switch case labels or as annotation values, and must compare them with if/else
 * instead.
 */
public final class R$color {
  /**
   * A field holds a resource ID, not an ARGB color. Resolve it first, for example with
   * Context.getColor or ContextCompat.getColor, before handing it to a setter that takes a color
   * int. Passing 0x7f060000 straight to such a setter would read it as ARGB: alpha 0x7f and red
   * 0x06, a half-transparent, almost black color.
   */
  public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;

  /**
   * The _dark and _light variants sit at adjacent IDs, 0x7f060000 and 0x7f060001, because their
   * names differ only in the suffix and 'd' sorts before 'l'. They are separate entries, so the
   * caller decides which one to use.
   */
  public static int abc_background_cache_hint_selector_material_light = 0x7f060001;

  public static int abc_btn_colored_borderless_text_material = 0x7f060002;

  public static int abc_btn_colored_text_material = 0x7f060003;

  public static int abc_color_highlight_material = 0x7f060004;

  public static int abc_decor_view_status_guard = 0x7f060005;

  public static int abc_decor_view_status_guard_light = 0x7f060006;

  public static int abc_hint_foreground_material_dark = 0x7f060007;

  public static int abc_hint_foreground_material_light = 0x7f060008;

  public static int abc_primary_text_disable_only_material_dark = 0x7f060009;

  public static int abc_primary_text_disable_only_material_light = 0x7f06000a;

  public static int abc_primary_text_material_dark = 0x7f06000b;

  public static int abc_primary_text_material_light = 0x7f06000c;

  public static int abc_search_url_text = 0x7f06000d;

  public static int abc_search_url_text_normal = 0x7f06000e;

  public static int abc_search_url_text_pressed = 0x7f06000f;

  public static int abc_search_url_text_selected = 0x7f060010;

  public static int abc_secondary_text_material_dark = 0x7f060011;

  public static int abc_secondary_text_material_light = 0x7f060012;

  public static int abc_tint_btn_checkable = 0x7f060013;

  public static int abc_tint_default = 0x7f060014;

  public static int abc_tint_edittext = 0x7f060015;

  public static int abc_tint_seek_thumb = 0x7f060016;

  public static int abc_tint_spinner = 0x7f060017;

  public static int abc_tint_switch_track = 0x7f060018;

  public static int accent_material_dark = 0x7f060019;

  public static int accent_material_light = 0x7f06001a;

  /**
   * Names that start with account and a double underscore come before account_bg_placeholder at
   * 0x7f060029, because '_' (0x5F) sorts before 'b' (0x62). A search by the account prefix has to
   * allow for both forms.
   */
  public static int account__checkbox_selected = 0x7f06001b;

  public static int account__city_code_color = 0x7f06001c;

  public static int account__cover_login_button_text_color = 0x7f06001d;

  public static int account__cover_overseas_primary_color = 0x7f06001e;

  public static int account__cover_private_text_color = 0x7f06001f;

  public static int account__cover_private_url_color = 0x7f060020;

  public static int account__gray_5D5B66 = 0x7f060021;

  public static int account__gray_8C8B99 = 0x7f060022;

  public static int account__gray_8C8B99_10 = 0x7f060023;

  public static int account__gray_8C8B99_20 = 0x7f060024;

  public static int account__gray_8C8B99_30 = 0x7f060025;

  public static int account__gray_8C8B99_50 = 0x7f060026;

  public static int account__gray_EBEBEB = 0x7f060027;

  public static int account__gray_EEEEF0 = 0x7f060028;

  public static int account_bg_placeholder = 0x7f060029;

  public static int account_divider_line = 0x7f06002a;

  public static int account_divider_list_item = 0x7f06002b;

  public static int account_divider_tab = 0x7f06002c;

  public static int account_dominant_66_color = 0x7f06002d;

  public static int account_dominant_color = 0x7f06002e;

  public static int account_dominant_weak_color = 0x7f06002f;

  public static int account_error_color = 0x7f060030;

  public static int account_gray_cc = 0x7f060031;

  public static int account_gray_ee = 0x7f060032;

  public static int account_line_color = 0x7f060033;

  public static int account_policy_prefix_cn = 0x7f060034;

  public static int account_policy_prefix_en = 0x7f060035;

  public static int account_stroke_button_google = 0x7f060036;

  public static int account_stroke_edittext_normal = 0x7f060037;

  public static int account_text_color_22 = 0x7f060038;

  public static int account_text_color_2D2D33 = 0x7f060039;

  public static int account_text_color_33 = 0x7f06003a;

  public static int account_text_color_66 = 0x7f06003b;

  public static int account_text_color_99 = 0x7f06003c;

  public static int account_text_color_privacy = 0x7f06003d;

  public static int account_text_dominant_color = 0x7f06003e;

  public static int account_text_hint = 0x7f06003f;

  public static int account_text_hint_color = 0x7f060040;

  public static int account_text_primary = 0x7f060041;

  public static int account_text_secondary = 0x7f060042;

  public static int account_theme_color = 0x7f060043;

  public static int account_white = 0x7f060044;

  public static int androidx_core_ripple_material_light = 0x7f060045;

  public static int androidx_core_secondary_text_default_material_light = 0x7f060046;

  public static int background_floating_material_dark = 0x7f060047;

  public static int background_floating_material_light = 0x7f060048;

  public static int background_material_dark = 0x7f060049;

  public static int background_material_light = 0x7f06004a;

  public static int black = 0x7f06004b;

  /**
   * This ID, 0x7f06004f, is four above black at 0x7f06004b rather than one. An ID cannot be found
   * by adding an offset to a neighbouring field, so always refer to a field by its name.
   */
  public static int black_transparent_80 = 0x7f06004f;

  public static int bright_foreground_disabled_material_dark = 0x7f060050;

  public static int bright_foreground_disabled_material_light = 0x7f060051;

  public static int bright_foreground_inverse_material_dark = 0x7f060052;

  public static int bright_foreground_inverse_material_light = 0x7f060053;

  public static int bright_foreground_material_dark = 0x7f060054;

  public static int bright_foreground_material_light = 0x7f060055;

  public static int browser_actions_bg_grey = 0x7f060056;

  public static int browser_actions_divider_color = 0x7f060057;

  public static int browser_actions_text_color = 0x7f060058;

  public static int browser_actions_title_color = 0x7f060059;

  public static int button_material_dark = 0x7f06005a;

  public static int button_material_light = 0x7f06005b;

  public static int call_notification_answer_color = 0x7f06005c;

  public static int call_notification_decline_color = 0x7f06005d;

  public static int cardview_dark_background = 0x7f06005e;

  public static int cardview_light_background = 0x7f06005f;

  public static int cardview_shadow_end_color = 0x7f060060;

  public static int cardview_shadow_start_color = 0x7f060061;

  /**
   * This name begins colo9, and '9' (0x39) sorts before 'r' (0x72), so it comes ahead of
   * color004797. That is why its ID 0x7f060062 is one below 0x7f060063. References must use the
   * name exactly as written here.
   */
  public static int colo99C9CCD9 = 0x7f060062;

  public static int color004797 = 0x7f060063;

  public static int color004EEA = 0x7f060064;

  public static int color0055FF = 0x7f060065;

  public static int color0074FF = 0x7f060066;

  public static int color0091FF = 0x7f060067;

  public static int color0092FF = 0x7f060068;

  public static int color009788 = 0x7f060069;

  public static int color00B8E9 = 0x7f06006a;

  public static int color01A9F3 = 0x7f06006b;

  public static int color02BBD3 = 0x7f06006c;

  public static int color02D3AD = 0x7f06006d;

  public static int color0C5555FF = 0x7f06006e;

  public static int color0D545BF6 = 0x7f06006f;

  public static int color0DA5CA = 0x7f060070;

  public static int color0F8C8B99 = 0x7f060071;

  public static int color19000000 = 0x7f060072;

  public static int color195555FF = 0x7f060073;

  public static int color19A7A7A7 = 0x7f060074;

  public static int color1A160751 = 0x7f060075;

  public static int color1A5555FF = 0x7f060076;

  public static int color1A8C8B99 = 0x7f060077;

  public static int color222222 = 0x7f060078;

  public static int color2274E4 = 0x7f060079;

  public static int color2484F4 = 0x7f06007a;

  public static int color2554BCF6 = 0x7f06007b;

  public static int color255E64F9 = 0x7f06007c;

  public static int color255EF9B8 = 0x7f06007d;

  public static int color25AF54F6 = 0x7f06007e;

  public static int color25F68F54 = 0x7f06007f;

  public static int color25F95E61 = 0x7f060080;

  public static int color26000000 = 0x7f060081;

  public static int color265555FF = 0x7f060082;

  public static int color29898B99 = 0x7f060083;

  public static int color298C8B99 = 0x7f060084;

  public static int color2B008D = 0x7f060085;

  public static int color2D2D33 = 0x7f060086;

  public static int color317DFD = 0x7f060087;

  public static int color33000000 = 0x7f060088;

  public static int color33160751 = 0x7f060089;

  public static int color332D2D33 = 0x7f06008a;

  public static int color333333 = 0x7f06008b;

  public static int color335555FF = 0x7f06008c;

  public static int color338C8B99 = 0x7f06008d;

  public static int color33C9CCD9 = 0x7f06008e;

  public static int color33FFFFFF = 0x7f06008f;

  public static int color3BAAFF = 0x7f060090;

  public static int color3BABFF = 0x7f060091;

  public static int color3E54B9 = 0x7f060092;

  public static int color408C8B99 = 0x7f060093;

  public static int color43A5C6 = 0x7f060094;

  public static int color495062 = 0x7f060095;

  public static int color4A9DFF = 0x7f060096;

  public static int color4B3FB5 = 0x7f060097;

  public static int color4B7EBE = 0x7f060098;

  public static int color4C2D2D33 = 0x7f060099;

  public static int color4C8C8B99 = 0x7f06009a;

  public static int color4CA150 = 0x7f06009b;

  public static int color4CDFDFE0 = 0x7f06009c;

  public static int color4CFFFFFF = 0x7f06009d;

  public static int color4D000000 = 0x7f06009e;

  public static int color4D2D2D33 = 0x7f06009f;

  public static int color4D8C8B99 = 0x7f0600a0;

  public static int color522AAD = 0x7f0600a1;

  public static int color52B4FE = 0x7f0600a2;

  public static int color54545E = 0x7f0600a3;

  public static int color5454FF = 0x7f0600a4;

  public static int color545BF6 = 0x7f0600a5;

  public static int color5555FF = 0x7f0600a6;

  public static int color582D2D33 = 0x7f0600a7;

  public static int color5AFFFFFF = 0x7f0600a8;

  public static int color5B5B66 = 0x7f0600a9;

  public static int color5D5B66 = 0x7f0600aa;

  public static int color5EA9F9 = 0x7f0600ab;

  public static int color5FB3CF = 0x7f0600ac;

  public static int color6236FF = 0x7f0600ad;

  public static int color66000000 = 0x7f0600ae;

  public static int color662D2D33 = 0x7f0600af;

  public static int color666666 = 0x7f0600b0;

  public static int color668C8B99 = 0x7f0600b1;

  public static int color66EEEEF0 = 0x7f0600b2;

  public static int color6976F6 = 0x7f0600b3;

  public static int color69AFF6 = 0x7f0600b4;

  public static int color6DD400 = 0x7f0600b5;

  public static int color757575 = 0x7f0600b6;

  public static int color7E46F6 = 0x7f0600b7;

  public static int color7E7E82 = 0x7f0600b8;

  public static int color7F000000 = 0x7f0600b9;

  public static int color7F0A0A26 = 0x7f0600ba;

  public static int color7F2D2D33 = 0x7f0600bb;

  public static int color7F8C8B99 = 0x7f0600bc;

  public static int color7FC9CCD9 = 0x7f0600bd;

  public static int color7FD0FF = 0x7f0600be;

  public static int color7FEEEEF0 = 0x7f0600bf;

  public static int color7FFFFFFF = 0x7f0600c0;

  public static int color805555FF = 0x7f0600c1;

  public static int color80EEEEF0 = 0x7f0600c2;

  public static int color85E7FE = 0x7f0600c3;

  public static int color89191B = 0x7f0600c4;

  public static int color8BC24A = 0x7f0600c5;

  public static int color8C43FF = 0x7f0600c6;

  public static int color8C8B99 = 0x7f0600c7;

  public static int color8F8E94 = 0x7f0600c8;

  public static int color93CDFA = 0x7f0600c9;

  public static int color9499A4 = 0x7f0600ca;

  public static int color96B1CF = 0x7f0600cb;

  public static int color97C073 = 0x7f0600cc;

  public static int color99000000 = 0x7f0600cd;

  public static int color990074FF = 0x7f0600ce;

  public static int color992D2D33 = 0x7f0600cf;

  public static int color9943A5C6 = 0x7f0600d0;

  public static int color995555FF = 0x7f0600d1;

  public static int color998C43FF = 0x7f0600d2;

  public static int color999999 = 0x7f0600d3;

  public static int color99FFFFFF = 0x7f0600d4;

  public static int color9A0012 = 0x7f0600d5;

  public static int color9B27AF = 0x7f0600d6;

  public static int color9D9D9D = 0x7f0600d7;

  public static int color9F17FF = 0x7f0600d8;

  public static int colorA2D791 = 0x7f0600d9;

  /**
   * Field names are case-sensitive, so this one must be written with its lowercase final letter;
   * colorA5A4AF would not compile against this class. It sorts before colorAAAAAA because '5'
   * (0x35) comes before 'A' (0x41).
   */
  public static int colorA5A4Af = 0x7f0600da;

  public static int colorAAAAAA = 0x7f0600db;

  public static int colorB2000000 = 0x7f0600dc;

  public static int colorB22D2D33 = 0x7f0600dd;

  public static int colorB3FFAB = 0x7f0600de;

  public static int colorB3FFFFFF = 0x7f0600df;

  public static int colorB487FD = 0x7f0600e0;

  public static int colorB6A1CF = 0x7f0600e1;

  public static int colorB8B8B8 = 0x7f0600e2;

  public static int colorB9FBFF = 0x7f0600e3;

  public static int colorBDDBFF = 0x7f0600e4;

  public static int colorC5CBCE = 0x7f0600e5;

  public static int colorC9CCD9 = 0x7f0600e6;

  public static int colorCC000000 = 0x7f0600e7;

  public static int colorCC2D2D33 = 0x7f0600e8;

  public static int colorCC360805 = 0x7f0600e9;

  public static int colorCCC9CCD9 = 0x7f0600ea;

  public static int colorCCCCFF = 0x7f0600eb;

  public static int colorCCCFDE = 0x7f0600ec;

  public static int colorCCFFFFFF = 0x7f0600ed;

  public static int colorCDDB3A = 0x7f0600ee;

  public static int colorCEE5E5 = 0x7f0600ef;

  public static int colorD1D1D4 = 0x7f0600f0;

  public static int colorD2E6FF = 0x7f0600f1;

  public static int colorD4D4D4 = 0x7f0600f2;

  public static int colorD53D0F = 0x7f0600f3;

  public static int colorD9D9D9 = 0x7f0600f4;

  public static int colorDD55FF = 0x7f0600f5;

  public static int colorDDDDDD = 0x7f0600f6;

  public static int colorDFDFE0 = 0x7f0600f7;

  /**
   * colorDefault at 0x7f0600f8 follows colorDFDFE0 at 0x7f0600f7. After the shared colorD,
   * uppercase 'F' (0x46) sorts before lowercase 'e' (0x65), so mixed-case names do not group the
   * way a case-insensitive reader expects.
   */
  public static int colorDefault = 0x7f0600f8;

  public static int colorE00000 = 0x7f0600f9;

  public static int colorE02020 = 0x7f0600fa;

  public static int colorE0E0E0 = 0x7f0600fb;

  public static int colorE0EEFF = 0x7f0600fc;

  public static int colorE2D7EF = 0x7f0600fd;

  public static int colorE55757 = 0x7f0600fe;

  public static int colorE5E5E9 = 0x7f0600ff;

  public static int colorE5FFFFFF = 0x7f060100;

  public static int colorE677FF = 0x7f060101;

  public static int colorE6C4B1 = 0x7f060102;

  public static int colorE81E64 = 0x7f060103;

  public static int colorE8E0ED = 0x7f060104;

  public static int colorE91F1F = 0x7f060105;

  public static int colorE9E9EB = 0x7f060106;

  public static int colorE9F3FF = 0x7f060107;

  public static int colorEA393B = 0x7f060108;

  public static int colorEA678C = 0x7f060109;

  public static int colorEAE9FF = 0x7f06010a;

  public static int colorEAEAEA = 0x7f06010b;

  public static int colorEBEBEB = 0x7f06010c;

  public static int colorEBEDF0 = 0x7f06010d;

  public static int colorED008A = 0x7f06010e;

  public static int colorEDEDF0 = 0x7f06010f;

  public static int colorEEEEF0 = 0x7f060110;

  public static int colorEEF2FE = 0x7f060111;

  public static int colorEFEFEF = 0x7f060112;

  public static int colorEFF0F1 = 0x7f060113;

  public static int colorF2F3F5 = 0x7f060114;

  public static int colorF2F4F8 = 0x7f060115;

  public static int colorF3F4FF = 0x7f060116;

  public static int colorF5D34B = 0x7f060117;

  public static int colorF5F5F7 = 0x7f060118;

  public static int colorF6547B = 0x7f060119;

  public static int colorF6F6F7 = 0x7f06011a;

  public static int colorF7A900 = 0x7f06011b;

  public static int colorF7B500 = 0x7f06011c;

  public static int colorF7C294 = 0x7f06011d;

  public static int colorF7ECFF = 0x7f06011e;

  public static int colorF7F8FA = 0x7f06011f;

  public static int colorF9FAFB = 0x7f060120;

  public static int colorFD9800 = 0x7f060121;

  public static int colorFDFDE0 = 0x7f060122;

  public static int colorFEC107 = 0x7f060123;

  public static int colorFF0000 = 0x7f060124;

  public static int colorFF3333 = 0x7f060125;

  public static int colorFF5722 = 0x7f060126;

  public static int colorFF65A2 = 0x7f060127;

  public static int colorFF9900 = 0x7f060128;

  public static int colorFFC133 = 0x7f060129;

  public static int colorFFD686 = 0x7f06012a;

  public static int colorFFDBA4 = 0x7f06012b;

  public static int colorFFDEBF = 0x7f06012c;

  public static int colorFFEB3C = 0x7f06012d;

  public static int colorFFF4C7 = 0x7f06012e;

  public static int colorFFF8E0 = 0x7f06012f;

  public static int colorPrimary = 0x7f060130;

  public static int colorRipple = 0x7f060131;

  public static int colorTransparent = 0x7f060132;

  /**
   * color_category_background at 0x7f060133 comes after colorTransparent at 0x7f060132, because
   * '_' (0x5F) sorts after every uppercase letter (0x41 to 0x5A). Names with an underscore after
   * color therefore form their own run after all the others.
   */
  public static int color_category_background = 0x7f060133;

  public static int color_category_background_custom = 0x7f060134;

  public static int color_category_text = 0x7f060135;

  public static int color_category_text_custom = 0x7f060136;

  /**
   * Neighbouring fields do not always have neighbouring IDs. 0x7f060136 is followed by 0x7f060139
   * here, and then by 0x7f06013b.
   */
  public static int color_designer_checked_text = 0x7f060139;

  public static int color_gradient_button = 0x7f06013b;

  public static int color_manual_cutout_menu_text = 0x7f06013c;

  /**
   * The com_facebook names sort after every color name, because 'l' in colo comes before 'm' in
   * com. This run starts at 0x7f06013f, three above the field before it.
   */
  public static int com_facebook_blue = 0x7f06013f;

  public static int com_facebook_button_background_color = 0x7f060140;

  public static int com_facebook_button_background_color_disabled = 0x7f060141;

  public static int com_facebook_button_background_color_pressed = 0x7f060142;

  public static int com_facebook_button_send_background_color = 0x7f060143;

  public static int com_facebook_button_send_background_color_pressed = 0x7f060144;

  public static int com_facebook_button_text_color = 0x7f060145;

  public static int com_facebook_device_auth_text = 0x7f060146;

  public static int com_facebook_likeboxcountview_border_color = 0x7f060147;

  public static int com_facebook_likeboxcountview_text_color = 0x7f060148;

  public static int com_facebook_likeview_text_color = 0x7f060149;

  public static int com_facebook_messenger_blue = 0x7f06014a;

  public static int com_facebook_primary_button_disabled_text_color = 0x7f06014b;

  public static int com_facebook_primary_button_pressed_text_color = 0x7f06014c;

  public static int com_facebook_primary_button_text_color = 0x7f06014d;

  public static int com_facebook_send_button_text_color = 0x7f06014e;

  public static int com_smart_login_code = 0x7f06014f;

  /**
   * This ID, 0x7f060161, is 0x12 (18) above com_smart_login_code at 0x7f06014f. Again, the
   * distance between two fields cannot be derived from their names.
   */
  public static int design_bottom_navigation_shadow_color = 0x7f060161;

  public static int design_box_stroke_color = 0x7f060162;

  public static int design_dark_default_color_background = 0x7f060163;

  public static int design_dark_default_color_error = 0x7f060164;

  public static int design_dark_default_color_on_background = 0x7f060165;

  public static int design_dark_default_color_on_error = 0x7f060166;

  public static int design_dark_default_color_on_primary = 0x7f060167;

  public static int design_dark_default_color_on_secondary = 0x7f060168;

  public static int design_dark_default_color_on_surface = 0x7f060169;

  public static int design_dark_default_color_primary = 0x7f06016a;

  public static int design_dark_default_color_primary_dark = 0x7f06016b;

  public static int design_dark_default_color_primary_variant = 0x7f06016c;

  public static int design_dark_default_color_secondary = 0x7f06016d;

  public static int design_dark_default_color_secondary_variant = 0x7f06016e;

  public static int design_dark_default_color_surface = 0x7f06016f;

  public static int design_default_color_background = 0x7f060170;

  public static int design_default_color_error = 0x7f060171;

  public static int design_default_color_on_background = 0x7f060172;

  public static int design_default_color_on_error = 0x7f060173;

  public static int design_default_color_on_primary = 0x7f060174;

  public static int design_default_color_on_secondary = 0x7f060175;

  public static int design_default_color_on_surface = 0x7f060176;

  public static int design_default_color_primary = 0x7f060177;

  public static int design_default_color_primary_dark = 0x7f060178;

  public static int design_default_color_primary_variant = 0x7f060179;

  public static int design_default_color_secondary = 0x7f06017a;

  public static int design_default_color_secondary_variant = 0x7f06017b;

  public static int design_default_color_surface = 0x7f06017c;

  public static int design_error = 0x7f06017d;

  public static int design_fab_shadow_end_color = 0x7f06017e;

  public static int design_fab_shadow_mid_color = 0x7f06017f;

  public static int design_fab_shadow_start_color = 0x7f060180;

  public static int design_fab_stroke_end_inner_color = 0x7f060181;

  public static int design_fab_stroke_end_outer_color = 0x7f060182;

  public static int design_fab_stroke_top_inner_color = 0x7f060183;

  public static int design_fab_stroke_top_outer_color = 0x7f060184;

  public static int design_icon_tint = 0x7f060185;

  public static int design_snackbar_background_color = 0x7f060186;

  public static int dim_foreground_disabled_material_dark = 0x7f060187;

  public static int dim_foreground_disabled_material_light = 0x7f060188;

  public static int dim_foreground_material_dark = 0x7f060189;

  public static int dim_foreground_material_light = 0x7f06018a;

  public static int error_color_material_dark = 0x7f06018b;

  public static int error_color_material_light = 0x7f06018c;

  public static int foreground_material_dark = 0x7f06018d;

  public static int foreground_material_light = 0x7f06018e;

  /**
   * highlighted_text_material_dark at 0x7f060191 follows foreground_material_light at 0x7f06018e,
   * a step of three rather than one.
   */
  public static int highlighted_text_material_dark = 0x7f060191;

  public static int highlighted_text_material_light = 0x7f060192;

  public static int ic_launcher_background = 0x7f060193;

  public static int m3_appbar_overlay_color = 0x7f060194;

  public static int m3_assist_chip_icon_tint_color = 0x7f060195;

  public static int m3_assist_chip_stroke_color = 0x7f060196;

  public static int m3_bottom_sheet_drag_handle_color = 0x7f060197;

  public static int m3_button_background_color_selector = 0x7f060198;

  public static int m3_button_foreground_color_selector = 0x7f060199;

  public static int m3_button_outline_color_selector = 0x7f06019a;

  public static int m3_button_ripple_color = 0x7f06019b;

  public static int m3_button_ripple_color_selector = 0x7f06019c;

  public static int m3_calendar_item_disabled_text = 0x7f06019d;

  public static int m3_calendar_item_stroke_color = 0x7f06019e;

  public static int m3_card_foreground_color = 0x7f06019f;

  public static int m3_card_ripple_color = 0x7f0601a0;

  public static int m3_card_stroke_color = 0x7f0601a1;

  public static int m3_checkbox_button_icon_tint = 0x7f0601a2;

  public static int m3_checkbox_button_tint = 0x7f0601a3;

  public static int m3_chip_assist_text_color = 0x7f0601a4;

  public static int m3_chip_background_color = 0x7f0601a5;

  public static int m3_chip_ripple_color = 0x7f0601a6;

  public static int m3_chip_stroke_color = 0x7f0601a7;

  public static int m3_chip_text_color = 0x7f0601a8;

  public static int m3_dark_default_color_primary_text = 0x7f0601a9;

  public static int m3_dark_default_color_secondary_text = 0x7f0601aa;

  public static int m3_dark_highlighted_text = 0x7f0601ab;

  public static int m3_dark_hint_foreground = 0x7f0601ac;

  public static int m3_dark_primary_text_disable_only = 0x7f0601ad;

  public static int m3_default_color_primary_text = 0x7f0601ae;

  public static int m3_default_color_secondary_text = 0x7f0601af;

  public static int m3_dynamic_dark_default_color_primary_text = 0x7f0601b0;

  public static int m3_dynamic_dark_default_color_secondary_text = 0x7f0601b1;

  public static int m3_dynamic_dark_highlighted_text = 0x7f0601b2;

  public static int m3_dynamic_dark_hint_foreground = 0x7f0601b3;

  public static int m3_dynamic_dark_primary_text_disable_only = 0x7f0601b4;

  public static int m3_dynamic_default_color_primary_text = 0x7f0601b5;

  public static int m3_dynamic_default_color_secondary_text = 0x7f0601b6;

  public static int m3_dynamic_highlighted_text = 0x7f0601b7;

  public static int m3_dynamic_hint_foreground = 0x7f0601b8;

  public static int m3_dynamic_primary_text_disable_only = 0x7f0601b9;

  public static int m3_efab_ripple_color_selector = 0x7f0601ba;

  public static int m3_elevated_chip_background_color = 0x7f0601bb;

  public static int m3_fab_efab_background_color_selector = 0x7f0601bc;

  public static int m3_fab_efab_foreground_color_selector = 0x7f0601bd;

  public static int m3_fab_ripple_color_selector = 0x7f0601be;

  public static int m3_filled_icon_button_container_color_selector = 0x7f0601bf;

  public static int m3_highlighted_text = 0x7f0601c0;

  public static int m3_hint_foreground = 0x7f0601c1;

  public static int m3_icon_button_icon_color_selector = 0x7f0601c2;

  public static int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f0601c3;

  public static int m3_navigation_bar_item_with_indicator_label_tint = 0x7f0601c4;

  public static int m3_navigation_bar_ripple_color_selector = 0x7f0601c5;

  public static int m3_navigation_item_background_color = 0x7f0601c6;

  public static int m3_navigation_item_icon_tint = 0x7f0601c7;

  public static int m3_navigation_item_ripple_color = 0x7f0601c8;

  public static int m3_navigation_item_text_color = 0x7f0601c9;

  public static int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f0601ca;

  public static int m3_navigation_rail_item_with_indicator_label_tint = 0x7f0601cb;

  public static int m3_navigation_rail_ripple_color_selector = 0x7f0601cc;

  public static int m3_popupmenu_overlay_color = 0x7f0601cd;

  public static int m3_primary_text_disable_only = 0x7f0601ce;

  public static int m3_radiobutton_button_tint = 0x7f0601cf;

  public static int m3_radiobutton_ripple_tint = 0x7f0601d0;

  public static int m3_ref_palette_black = 0x7f0601d1;

  /**
   * Tone numbers sort as text, not as numbers. The order runs neutral0 (0x7f0601d2), neutral10
   * (0x7f0601d3), neutral100 (0x7f0601d4), then neutral12 (0x7f0601d5). neutral4 (0x7f0601db)
   * falls between neutral30 and neutral40. Code that builds a list of tones must order them itself
   * rather than rely on ID order.
   */
  public static int m3_ref_palette_dynamic_neutral0 = 0x7f0601d2;

  public static int m3_ref_palette_dynamic_neutral10 = 0x7f0601d3;

  public static int m3_ref_palette_dynamic_neutral100 = 0x7f0601d4;

  public static int m3_ref_palette_dynamic_neutral12 = 0x7f0601d5;

  public static int m3_ref_palette_dynamic_neutral17 = 0x7f0601d6;

  public static int m3_ref_palette_dynamic_neutral20 = 0x7f0601d7;

  public static int m3_ref_palette_dynamic_neutral22 = 0x7f0601d8;

  public static int m3_ref_palette_dynamic_neutral24 = 0x7f0601d9;

  public static int m3_ref_palette_dynamic_neutral30 = 0x7f0601da;

  public static int m3_ref_palette_dynamic_neutral4 = 0x7f0601db;

  public static int m3_ref_palette_dynamic_neutral40 = 0x7f0601dc;

  public static int m3_ref_palette_dynamic_neutral50 = 0x7f0601dd;

  public static int m3_ref_palette_dynamic_neutral6 = 0x7f0601de;

  public static int m3_ref_palette_dynamic_neutral60 = 0x7f0601df;

  public static int m3_ref_palette_dynamic_neutral70 = 0x7f0601e0;

  public static int m3_ref_palette_dynamic_neutral80 = 0x7f0601e1;

  public static int m3_ref_palette_dynamic_neutral87 = 0x7f0601e2;

  public static int m3_ref_palette_dynamic_neutral90 = 0x7f0601e3;

  public static int m3_ref_palette_dynamic_neutral92 = 0x7f0601e4;

  public static int m3_ref_palette_dynamic_neutral94 = 0x7f0601e5;

  public static int m3_ref_palette_dynamic_neutral95 = 0x7f0601e6;

  public static int m3_ref_palette_dynamic_neutral96 = 0x7f0601e7;

  public static int m3_ref_palette_dynamic_neutral98 = 0x7f0601e8;

  public static int m3_ref_palette_dynamic_neutral99 = 0x7f0601e9;

  /**
   * The neutral_variant names come after all the plain neutral names, because '_' (0x5F) sorts
   * after the digits 0 to 9 (0x30 to 0x39). neutral99 at 0x7f0601e9 is directly followed by
   * neutral_variant0 at 0x7f0601ea.
   */
  public static int m3_ref_palette_dynamic_neutral_variant0 = 0x7f0601ea;

  public static int m3_ref_palette_dynamic_neutral_variant10 = 0x7f0601eb;

  public static int m3_ref_palette_dynamic_neutral_variant100 = 0x7f0601ec;

  public static int m3_ref_palette_dynamic_neutral_variant12 = 0x7f0601ed;

  public static int m3_ref_palette_dynamic_neutral_variant17 = 0x7f0601ee;

  public static int m3_ref_palette_dynamic_neutral_variant20 = 0x7f0601ef;

  public static int m3_ref_palette_dynamic_neutral_variant22 = 0x7f0601f0;

  public static int m3_ref_palette_dynamic_neutral_variant24 = 0x7f0601f1;

  public static int m3_ref_palette_dynamic_neutral_variant30 = 0x7f0601f2;

  public static int m3_ref_palette_dynamic_neutral_variant4 = 0x7f0601f3;

  public static int m3_ref_palette_dynamic_neutral_variant40 = 0x7f0601f4;

  public static int m3_ref_palette_dynamic_neutral_variant50 = 0x7f0601f5;

  public static int m3_ref_palette_dynamic_neutral_variant6 = 0x7f0601f6;

  public static int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0601f7;

  public static int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0601f8;

  public static int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0601f9;

  public static int m3_ref_palette_dynamic_neutral_variant87 = 0x7f0601fa;

  public static int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0601fb;

  public static int m3_ref_palette_dynamic_neutral_variant92 = 0x7f0601fc;

  public static int m3_ref_palette_dynamic_neutral_variant94 = 0x7f0601fd;

  public static int m3_ref_palette_dynamic_neutral_variant95 = 0x7f0601fe;

  public static int m3_ref_palette_dynamic_neutral_variant96 = 0x7f0601ff;

  public static int m3_ref_palette_dynamic_neutral_variant98 = 0x7f060200;

  public static int m3_ref_palette_dynamic_neutral_variant99 = 0x7f060201;

  public static int m3_ref_palette_dynamic_primary0 = 0x7f060202;

  public static int m3_ref_palette_dynamic_primary10 = 0x7f060203;

  public static int m3_ref_palette_dynamic_primary100 = 0x7f060204;

  public static int m3_ref_palette_dynamic_primary20 = 0x7f060205;

  public static int m3_ref_palette_dynamic_primary30 = 0x7f060206;

  public static int m3_ref_palette_dynamic_primary40 = 0x7f060207;

  public static int m3_ref_palette_dynamic_primary50 = 0x7f060208;

  public static int m3_ref_palette_dynamic_primary60 = 0x7f060209;

  public static int m3_ref_palette_dynamic_primary70 = 0x7f06020a;

  public static int m3_ref_palette_dynamic_primary80 = 0x7f06020b;

  public static int m3_ref_palette_dynamic_primary90 = 0x7f06020c;

  public static int m3_ref_palette_dynamic_primary95 = 0x7f06020d;

  public static int m3_ref_palette_dynamic_primary99 = 0x7f06020e;

  public static int m3_ref_palette_dynamic_secondary0 = 0x7f06020f;

  public static int m3_ref_palette_dynamic_secondary10 = 0x7f060210;

  public static int m3_ref_palette_dynamic_secondary100 = 0x7f060211;

  public static int m3_ref_palette_dynamic_secondary20 = 0x7f060212;

  public static int m3_ref_palette_dynamic_secondary30 = 0x7f060213;

  public static int m3_ref_palette_dynamic_secondary40 = 0x7f060214;

  public static int m3_ref_palette_dynamic_secondary50 = 0x7f060215;

  public static int m3_ref_palette_dynamic_secondary60 = 0x7f060216;

  public static int m3_ref_palette_dynamic_secondary70 = 0x7f060217;

  public static int m3_ref_palette_dynamic_secondary80 = 0x7f060218;

  public static int m3_ref_palette_dynamic_secondary90 = 0x7f060219;

  public static int m3_ref_palette_dynamic_secondary95 = 0x7f06021a;

  public static int m3_ref_palette_dynamic_secondary99 = 0x7f06021b;

  public static int m3_ref_palette_dynamic_tertiary0 = 0x7f06021c;

  public static int m3_ref_palette_dynamic_tertiary10 = 0x7f06021d;

  public static int m3_ref_palette_dynamic_tertiary100 = 0x7f06021e;

  public static int m3_ref_palette_dynamic_tertiary20 = 0x7f06021f;

  public static int m3_ref_palette_dynamic_tertiary30 = 0x7f060220;

  public static int m3_ref_palette_dynamic_tertiary40 = 0x7f060221;

  public static int m3_ref_palette_dynamic_tertiary50 = 0x7f060222;

  public static int m3_ref_palette_dynamic_tertiary60 = 0x7f060223;

  public static int m3_ref_palette_dynamic_tertiary70 = 0x7f060224;

  public static int m3_ref_palette_dynamic_tertiary80 = 0x7f060225;

  public static int m3_ref_palette_dynamic_tertiary90 = 0x7f060226;

  public static int m3_ref_palette_dynamic_tertiary95 = 0x7f060227;

  public static int m3_ref_palette_dynamic_tertiary99 = 0x7f060228;

  /**
   * The error palette falls between dynamic_tertiary99 at 0x7f060228 and neutral0 at 0x7f060236.
   * It starts with 'e', which sorts after the 'd' of dynamic and before the 'n' of neutral.
   */
  public static int m3_ref_palette_error0 = 0x7f060229;

  public static int m3_ref_palette_error10 = 0x7f06022a;

  public static int m3_ref_palette_error100 = 0x7f06022b;

  public static int m3_ref_palette_error20 = 0x7f06022c;

  public static int m3_ref_palette_error30 = 0x7f06022d;

  public static int m3_ref_palette_error40 = 0x7f06022e;

  public static int m3_ref_palette_error50 = 0x7f06022f;

  public static int m3_ref_palette_error60 = 0x7f060230;

  public static int m3_ref_palette_error70 = 0x7f060231;

  public static int m3_ref_palette_error80 = 0x7f060232;

  public static int m3_ref_palette_error90 = 0x7f060233;

  public static int m3_ref_palette_error95 = 0x7f060234;

  public static int m3_ref_palette_error99 = 0x7f060235;

  public static int m3_ref_palette_neutral0 = 0x7f060236;

  public static int m3_ref_palette_neutral10 = 0x7f060237;

  public static int m3_ref_palette_neutral100 = 0x7f060238;

  public static int m3_ref_palette_neutral12 = 0x7f060239;

  public static int m3_ref_palette_neutral17 = 0x7f06023a;

  public static int m3_ref_palette_neutral20 = 0x7f06023b;

  public static int m3_ref_palette_neutral22 = 0x7f06023c;

  public static int m3_ref_palette_neutral24 = 0x7f06023d;

  public static int m3_ref_palette_neutral30 = 0x7f06023e;

  public static int m3_ref_palette_neutral4 = 0x7f06023f;

  public static int m3_ref_palette_neutral40 = 0x7f060240;

  public static int m3_ref_palette_neutral50 = 0x7f060241;

  public static int m3_ref_palette_neutral6 = 0x7f060242;

  public static int m3_ref_palette_neutral60 = 0x7f060243;

  public static int m3_ref_palette_neutral70 = 0x7f060244;

  public static int m3_ref_palette_neutral80 = 0x7f060245;

  public static int m3_ref_palette_neutral87 = 0x7f060246;

  public static int m3_ref_palette_neutral90 = 0x7f060247;

  public static int m3_ref_palette_neutral92 = 0x7f060248;

  public static int m3_ref_palette_neutral94 = 0x7f060249;

  public static int m3_ref_palette_neutral95 = 0x7f06024a;

  public static int m3_ref_palette_neutral96 = 0x7f06024b;

  public static int m3_ref_palette_neutral98 = 0x7f06024c;

  public static int m3_ref_palette_neutral99 = 0x7f06024d;

  /**
   * This neutral_variant family has fewer tones than m3_ref_palette_dynamic_neutral_variant. It
   * goes from 0 to 10, 100 and 20 with no 4, 6, 12, 17, 22 or 24 entry. Do not assume a tone that
   * exists in one family also exists in the other; check that the field exists by name.
   */
  public static int m3_ref_palette_neutral_variant0 = 0x7f06024e;

  public static int m3_ref_palette_neutral_variant10 = 0x7f06024f;

  public static int m3_ref_palette_neutral_variant100 = 0x7f060250;

  public static int m3_ref_palette_neutral_variant20 = 0x7f060251;

  public static int m3_ref_palette_neutral_variant30 = 0x7f060252;

  public static int m3_ref_palette_neutral_variant40 = 0x7f060253;

  public static int m3_ref_palette_neutral_variant50 = 0x7f060254;

  public static int m3_ref_palette_neutral_variant60 = 0x7f060255;

  public static int m3_ref_palette_neutral_variant70 = 0x7f060256;

  public static int m3_ref_palette_neutral_variant80 = 0x7f060257;

  public static int m3_ref_palette_neutral_variant90 = 0x7f060258;

  public static int m3_ref_palette_neutral_variant95 = 0x7f060259;

  public static int m3_ref_palette_neutral_variant99 = 0x7f06025a;

  public static int m3_ref_palette_primary0 = 0x7f06025b;

  public static int m3_ref_palette_primary10 = 0x7f06025c;

  public static int m3_ref_palette_primary100 = 0x7f06025d;

  public static int m3_ref_palette_primary20 = 0x7f06025e;

  public static int m3_ref_palette_primary30 = 0x7f06025f;

  public static int m3_ref_palette_primary40 = 0x7f060260;

  public static int m3_ref_palette_primary50 = 0x7f060261;

  public static int m3_ref_palette_primary60 = 0x7f060262;

  public static int m3_ref_palette_primary70 = 0x7f060263;

  public static int m3_ref_palette_primary80 = 0x7f060264;

  public static int m3_ref_palette_primary90 = 0x7f060265;

  public static int m3_ref_palette_primary95 = 0x7f060266;

  public static int m3_ref_palette_primary99 = 0x7f060267;

  public static int m3_ref_palette_secondary0 = 0x7f060268;

  public static int m3_ref_palette_secondary10 = 0x7f060269;

  public static int m3_ref_palette_secondary100 = 0x7f06026a;

  public static int m3_ref_palette_secondary20 = 0x7f06026b;

  public static int m3_ref_palette_secondary30 = 0x7f06026c;

  public static int m3_ref_palette_secondary40 = 0x7f06026d;

  public static int m3_ref_palette_secondary50 = 0x7f06026e;

  public static int m3_ref_palette_secondary60 = 0x7f06026f;

  public static int m3_ref_palette_secondary70 = 0x7f060270;

  public static int m3_ref_palette_secondary80 = 0x7f060271;

  public static int m3_ref_palette_secondary90 = 0x7f060272;

  public static int m3_ref_palette_secondary95 = 0x7f060273;

  public static int m3_ref_palette_secondary99 = 0x7f060274;

  public static int m3_ref_palette_tertiary0 = 0x7f060275;

  public static int m3_ref_palette_tertiary10 = 0x7f060276;

  public static int m3_ref_palette_tertiary100 = 0x7f060277;

  public static int m3_ref_palette_tertiary20 = 0x7f060278;

  public static int m3_ref_palette_tertiary30 = 0x7f060279;

  public static int m3_ref_palette_tertiary40 = 0x7f06027a;

  public static int m3_ref_palette_tertiary50 = 0x7f06027b;

  public static int m3_ref_palette_tertiary60 = 0x7f06027c;

  public static int m3_ref_palette_tertiary70 = 0x7f06027d;

  public static int m3_ref_palette_tertiary80 = 0x7f06027e;

  public static int m3_ref_palette_tertiary90 = 0x7f06027f;

  public static int m3_ref_palette_tertiary95 = 0x7f060280;

  public static int m3_ref_palette_tertiary99 = 0x7f060281;

  public static int m3_ref_palette_white = 0x7f060282;

  public static int m3_selection_control_ripple_color_selector = 0x7f060283;

  public static int m3_simple_item_ripple_color = 0x7f060284;

  public static int m3_slider_active_track_color = 0x7f060285;

  public static int m3_slider_active_track_color_legacy = 0x7f060286;

  public static int m3_slider_halo_color_legacy = 0x7f060287;

  public static int m3_slider_inactive_track_color = 0x7f060288;

  public static int m3_slider_inactive_track_color_legacy = 0x7f060289;

  public static int m3_slider_thumb_color = 0x7f06028a;

  public static int m3_slider_thumb_color_legacy = 0x7f06028b;

  public static int m3_switch_thumb_tint = 0x7f06028c;

  public static int m3_switch_track_tint = 0x7f06028d;

  /**
   * Four families of 34 entries each follow: dark, dynamic_dark, dynamic_light and light. They are
   * not a fixed distance apart. dark_background at 0x7f06028e and dynamic_dark_background at
   * 0x7f0602b0 differ by 0x22. dynamic_light_background at 0x7f0602d2 and light_background at
   * 0x7f060300 differ by 0x2e, because other dynamic names sort between those two blocks.
   */
  public static int m3_sys_color_dark_background = 0x7f06028e;

  public static int m3_sys_color_dark_error = 0x7f06028f;

  public static int m3_sys_color_dark_error_container = 0x7f060290;

  public static int m3_sys_color_dark_inverse_on_surface = 0x7f060291;

  public static int m3_sys_color_dark_inverse_primary = 0x7f060292;

  public static int m3_sys_color_dark_inverse_surface = 0x7f060293;

  public static int m3_sys_color_dark_on_background = 0x7f060294;

  public static int m3_sys_color_dark_on_error = 0x7f060295;

  public static int m3_sys_color_dark_on_error_container = 0x7f060296;

  public static int m3_sys_color_dark_on_primary = 0x7f060297;

  public static int m3_sys_color_dark_on_primary_container = 0x7f060298;

  public static int m3_sys_color_dark_on_secondary = 0x7f060299;

  public static int m3_sys_color_dark_on_secondary_container = 0x7f06029a;

  public static int m3_sys_color_dark_on_surface = 0x7f06029b;

  public static int m3_sys_color_dark_on_surface_variant = 0x7f06029c;

  public static int m3_sys_color_dark_on_tertiary = 0x7f06029d;

  public static int m3_sys_color_dark_on_tertiary_container = 0x7f06029e;

  public static int m3_sys_color_dark_outline = 0x7f06029f;

  public static int m3_sys_color_dark_outline_variant = 0x7f0602a0;

  public static int m3_sys_color_dark_primary = 0x7f0602a1;

  public static int m3_sys_color_dark_primary_container = 0x7f0602a2;

  public static int m3_sys_color_dark_secondary = 0x7f0602a3;

  public static int m3_sys_color_dark_secondary_container = 0x7f0602a4;

  public static int m3_sys_color_dark_surface = 0x7f0602a5;

  public static int m3_sys_color_dark_surface_bright = 0x7f0602a6;

  public static int m3_sys_color_dark_surface_container = 0x7f0602a7;

  public static int m3_sys_color_dark_surface_container_high = 0x7f0602a8;

  public static int m3_sys_color_dark_surface_container_highest = 0x7f0602a9;

  public static int m3_sys_color_dark_surface_container_low = 0x7f0602aa;

  public static int m3_sys_color_dark_surface_container_lowest = 0x7f0602ab;

  public static int m3_sys_color_dark_surface_dim = 0x7f0602ac;

  public static int m3_sys_color_dark_surface_variant = 0x7f0602ad;

  public static int m3_sys_color_dark_tertiary = 0x7f0602ae;

  public static int m3_sys_color_dark_tertiary_container = 0x7f0602af;

  public static int m3_sys_color_dynamic_dark_background = 0x7f0602b0;

  public static int m3_sys_color_dynamic_dark_error = 0x7f0602b1;

  public static int m3_sys_color_dynamic_dark_error_container = 0x7f0602b2;

  public static int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0602b3;

  public static int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0602b4;

  public static int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0602b5;

  public static int m3_sys_color_dynamic_dark_on_background = 0x7f0602b6;

  public static int m3_sys_color_dynamic_dark_on_error = 0x7f0602b7;

  public static int m3_sys_color_dynamic_dark_on_error_container = 0x7f0602b8;

  public static int m3_sys_color_dynamic_dark_on_primary = 0x7f0602b9;

  public static int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0602ba;

  public static int m3_sys_color_dynamic_dark_on_secondary = 0x7f0602bb;

  public static int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0602bc;

  public static int m3_sys_color_dynamic_dark_on_surface = 0x7f0602bd;

  public static int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0602be;

  public static int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0602bf;

  public static int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0602c0;

  public static int m3_sys_color_dynamic_dark_outline = 0x7f0602c1;

  public static int m3_sys_color_dynamic_dark_outline_variant = 0x7f0602c2;

  public static int m3_sys_color_dynamic_dark_primary = 0x7f0602c3;

  public static int m3_sys_color_dynamic_dark_primary_container = 0x7f0602c4;

  public static int m3_sys_color_dynamic_dark_secondary = 0x7f0602c5;

  public static int m3_sys_color_dynamic_dark_secondary_container = 0x7f0602c6;

  public static int m3_sys_color_dynamic_dark_surface = 0x7f0602c7;

  public static int m3_sys_color_dynamic_dark_surface_bright = 0x7f0602c8;

  public static int m3_sys_color_dynamic_dark_surface_container = 0x7f0602c9;

  public static int m3_sys_color_dynamic_dark_surface_container_high = 0x7f0602ca;

  public static int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f0602cb;

  public static int m3_sys_color_dynamic_dark_surface_container_low = 0x7f0602cc;

  public static int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f0602cd;

  public static int m3_sys_color_dynamic_dark_surface_dim = 0x7f0602ce;

  public static int m3_sys_color_dynamic_dark_surface_variant = 0x7f0602cf;

  public static int m3_sys_color_dynamic_dark_tertiary = 0x7f0602d0;

  public static int m3_sys_color_dynamic_dark_tertiary_container = 0x7f0602d1;

  public static int m3_sys_color_dynamic_light_background = 0x7f0602d2;

  public static int m3_sys_color_dynamic_light_error = 0x7f0602d3;

  public static int m3_sys_color_dynamic_light_error_container = 0x7f0602d4;

  public static int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f0602d5;

  public static int m3_sys_color_dynamic_light_inverse_primary = 0x7f0602d6;

  public static int m3_sys_color_dynamic_light_inverse_surface = 0x7f0602d7;

  public static int m3_sys_color_dynamic_light_on_background = 0x7f0602d8;

  public static int m3_sys_color_dynamic_light_on_error = 0x7f0602d9;

  public static int m3_sys_color_dynamic_light_on_error_container = 0x7f0602da;

  public static int m3_sys_color_dynamic_light_on_primary = 0x7f0602db;

  public static int m3_sys_color_dynamic_light_on_primary_container = 0x7f0602dc;

  public static int m3_sys_color_dynamic_light_on_secondary = 0x7f0602dd;

  public static int m3_sys_color_dynamic_light_on_secondary_container = 0x7f0602de;

  public static int m3_sys_color_dynamic_light_on_surface = 0x7f0602df;

  public static int m3_sys_color_dynamic_light_on_surface_variant = 0x7f0602e0;

  public static int m3_sys_color_dynamic_light_on_tertiary = 0x7f0602e1;

  public static int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f0602e2;

  public static int m3_sys_color_dynamic_light_outline = 0x7f0602e3;

  public static int m3_sys_color_dynamic_light_outline_variant = 0x7f0602e4;

  public static int m3_sys_color_dynamic_light_primary = 0x7f0602e5;

  public static int m3_sys_color_dynamic_light_primary_container = 0x7f0602e6;

  public static int m3_sys_color_dynamic_light_secondary = 0x7f0602e7;

  public static int m3_sys_color_dynamic_light_secondary_container = 0x7f0602e8;

  public static int m3_sys_color_dynamic_light_surface = 0x7f0602e9;

  public static int m3_sys_color_dynamic_light_surface_bright = 0x7f0602ea;

  public static int m3_sys_color_dynamic_light_surface_container = 0x7f0602eb;

  public static int m3_sys_color_dynamic_light_surface_container_high = 0x7f0602ec;

  public static int m3_sys_color_dynamic_light_surface_container_highest = 0x7f0602ed;

  public static int m3_sys_color_dynamic_light_surface_container_low = 0x7f0602ee;

  public static int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f0602ef;

  public static int m3_sys_color_dynamic_light_surface_dim = 0x7f0602f0;

  public static int m3_sys_color_dynamic_light_surface_variant = 0x7f0602f1;

  public static int m3_sys_color_dynamic_light_tertiary = 0x7f0602f2;

  public static int m3_sys_color_dynamic_light_tertiary_container = 0x7f0602f3;

  /**
   * This name sorts after every dynamic_light name, because 'o' follows 'l'. The twelve dynamic
   * fixed entries, 0x7f0602f4 to 0x7f0602ff, therefore sit between the dynamic_light block and the
   * plain light block.
   */
  public static int m3_sys_color_dynamic_on_primary_fixed = 0x7f0602f4;

  public static int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f0602f5;

  public static int m3_sys_color_dynamic_on_secondary_fixed = 0x7f0602f6;

  public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f0602f7;

  public static int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f0602f8;

  public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f0602f9;

  public static int m3_sys_color_dynamic_primary_fixed = 0x7f0602fa;

  public static int m3_sys_color_dynamic_primary_fixed_dim = 0x7f0602fb;

  public static int m3_sys_color_dynamic_secondary_fixed = 0x7f0602fc;

  public static int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f0602fd;

  public static int m3_sys_color_dynamic_tertiary_fixed = 0x7f0602fe;

  public static int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f0602ff;

  public static int m3_sys_color_light_background = 0x7f060300;

  public static int m3_sys_color_light_error = 0x7f060301;

  public static int m3_sys_color_light_error_container = 0x7f060302;

  public static int m3_sys_color_light_inverse_on_surface = 0x7f060303;

  public static int m3_sys_color_light_inverse_primary = 0x7f060304;

  public static int m3_sys_color_light_inverse_surface = 0x7f060305;

  public static int m3_sys_color_light_on_background = 0x7f060306;

  public static int m3_sys_color_light_on_error = 0x7f060307;

  public static int m3_sys_color_light_on_error_container = 0x7f060308;

  public static int m3_sys_color_light_on_primary = 0x7f060309;

  public static int m3_sys_color_light_on_primary_container = 0x7f06030a;

  public static int m3_sys_color_light_on_secondary = 0x7f06030b;

  public static int m3_sys_color_light_on_secondary_container = 0x7f06030c;

  public static int m3_sys_color_light_on_surface = 0x7f06030d;

  public static int m3_sys_color_light_on_surface_variant = 0x7f06030e;

  public static int m3_sys_color_light_on_tertiary = 0x7f06030f;

  public static int m3_sys_color_light_on_tertiary_container = 0x7f060310;

  public static int m3_sys_color_light_outline = 0x7f060311;

  public static int m3_sys_color_light_outline_variant = 0x7f060312;

  public static int m3_sys_color_light_primary = 0x7f060313;

  public static int m3_sys_color_light_primary_container = 0x7f060314;

  public static int m3_sys_color_light_secondary = 0x7f060315;

  public static int m3_sys_color_light_secondary_container = 0x7f060316;

  public static int m3_sys_color_light_surface = 0x7f060317;

  public static int m3_sys_color_light_surface_bright = 0x7f060318;

  public static int m3_sys_color_light_surface_container = 0x7f060319;

  public static int m3_sys_color_light_surface_container_high = 0x7f06031a;

  public static int m3_sys_color_light_surface_container_highest = 0x7f06031b;

  public static int m3_sys_color_light_surface_container_low = 0x7f06031c;

  public static int m3_sys_color_light_surface_container_lowest = 0x7f06031d;

  public static int m3_sys_color_light_surface_dim = 0x7f06031e;

  public static int m3_sys_color_light_surface_variant = 0x7f06031f;

  public static int m3_sys_color_light_tertiary = 0x7f060320;

  public static int m3_sys_color_light_tertiary_container = 0x7f060321;

  /**
   * The non-dynamic fixed names come after the light block for the same reason: on, primary,
   * secondary and tertiary all start with a letter after 'l'. They fill 0x7f060322 to 0x7f06032d,
   * twelve entries, with the same names as the dynamic set minus the dynamic prefix.
   */
  public static int m3_sys_color_on_primary_fixed = 0x7f060322;

  public static int m3_sys_color_on_primary_fixed_variant = 0x7f060323;

  public static int m3_sys_color_on_secondary_fixed = 0x7f060324;

  public static int m3_sys_color_on_secondary_fixed_variant = 0x7f060325;

  public static int m3_sys_color_on_tertiary_fixed = 0x7f060326;

  public static int m3_sys_color_on_tertiary_fixed_variant = 0x7f060327;

  public static int m3_sys_color_primary_fixed = 0x7f060328;

  public static int m3_sys_color_primary_fixed_dim = 0x7f060329;

  public static int m3_sys_color_secondary_fixed = 0x7f06032a;

  public static int m3_sys_color_secondary_fixed_dim = 0x7f06032b;

  public static int m3_sys_color_tertiary_fixed = 0x7f06032c;

  public static int m3_sys_color_tertiary_fixed_dim = 0x7f06032d;

  public static int m3_tabs_icon_color = 0x7f06032e;

  public static int m3_tabs_icon_color_secondary = 0x7f06032f;

  public static int m3_tabs_ripple_color = 0x7f060330;

  public static int m3_tabs_ripple_color_secondary = 0x7f060331;

  public static int m3_tabs_text_color = 0x7f060332;

  public static int m3_tabs_text_color_secondary = 0x7f060333;

  public static int m3_text_button_background_color_selector = 0x7f060334;

  public static int m3_text_button_foreground_color_selector = 0x7f060335;

  public static int m3_text_button_ripple_color_selector = 0x7f060336;

  public static int m3_textfield_filled_background_color = 0x7f060337;

  public static int m3_textfield_indicator_text_color = 0x7f060338;

  public static int m3_textfield_input_text_color = 0x7f060339;

  public static int m3_textfield_label_color = 0x7f06033a;

  public static int m3_textfield_stroke_color = 0x7f06033b;

  public static int m3_timepicker_button_background_color = 0x7f06033c;

  public static int m3_timepicker_button_ripple_color = 0x7f06033d;

  public static int m3_timepicker_button_text_color = 0x7f06033e;

  public static int m3_timepicker_clock_text_color = 0x7f06033f;

  public static int m3_timepicker_display_background_color = 0x7f060340;

  public static int m3_timepicker_display_ripple_color = 0x7f060341;

  public static int m3_timepicker_display_text_color = 0x7f060342;

  public static int m3_timepicker_secondary_text_button_ripple_color = 0x7f060343;

  public static int m3_timepicker_secondary_text_button_text_color = 0x7f060344;

  public static int m3_timepicker_time_input_stroke_color = 0x7f060345;

  public static int m3_tonal_button_ripple_color_selector = 0x7f060346;

  /**
   * material_ names follow every m3_ name, because '3' (0x33) sorts before 'a' (0x61).
   */
  public static int material_blue_grey_800 = 0x7f060347;

  public static int material_blue_grey_900 = 0x7f060348;

  public static int material_blue_grey_950 = 0x7f060349;

  public static int material_cursor_color = 0x7f06034a;

  public static int material_deep_teal_200 = 0x7f06034b;

  public static int material_deep_teal_500 = 0x7f06034c;

  public static int material_divider_color = 0x7f06034d;

  public static int material_dynamic_color_dark_error = 0x7f06034e;

  public static int material_dynamic_color_dark_error_container = 0x7f06034f;

  public static int material_dynamic_color_dark_on_error = 0x7f060350;

  public static int material_dynamic_color_dark_on_error_container = 0x7f060351;

  public static int material_dynamic_color_light_error = 0x7f060352;

  public static int material_dynamic_color_light_error_container = 0x7f060353;

  public static int material_dynamic_color_light_on_error = 0x7f060354;

  public static int material_dynamic_color_light_on_error_container = 0x7f060355;

  /**
   * Like m3_ref_palette_neutral_variant, this family jumps from 0 to 10, 100 and 20. A tone list
   * built from the m3 dynamic palette cannot be mapped one to one onto these names.
   */
  public static int material_dynamic_neutral0 = 0x7f060356;

  public static int material_dynamic_neutral10 = 0x7f060357;

  public static int material_dynamic_neutral100 = 0x7f060358;

  public static int material_dynamic_neutral20 = 0x7f060359;

  public static int material_dynamic_neutral30 = 0x7f06035a;

  public static int material_dynamic_neutral40 = 0x7f06035b;

  public static int material_dynamic_neutral50 = 0x7f06035c;

  public static int material_dynamic_neutral60 = 0x7f06035d;

  public static int material_dynamic_neutral70 = 0x7f06035e;

  public static int material_dynamic_neutral80 = 0x7f06035f;

  public static int material_dynamic_neutral90 = 0x7f060360;

  public static int material_dynamic_neutral95 = 0x7f060361;

  public static int material_dynamic_neutral99 = 0x7f060362;

  public static int material_dynamic_neutral_variant0 = 0x7f060363;

  public static int material_dynamic_neutral_variant10 = 0x7f060364;

  public static int material_dynamic_neutral_variant100 = 0x7f060365;

  public static int material_dynamic_neutral_variant20 = 0x7f060366;

  public static int material_dynamic_neutral_variant30 = 0x7f060367;

  public static int material_dynamic_neutral_variant40 = 0x7f060368;

  public static int material_dynamic_neutral_variant50 = 0x7f060369;

  public static int material_dynamic_neutral_variant60 = 0x7f06036a;

  public static int material_dynamic_neutral_variant70 = 0x7f06036b;

  public static int material_dynamic_neutral_variant80 = 0x7f06036c;

  public static int material_dynamic_neutral_variant90 = 0x7f06036d;

  public static int material_dynamic_neutral_variant95 = 0x7f06036e;

  public static int material_dynamic_neutral_variant99 = 0x7f06036f;

  public static int material_dynamic_primary0 = 0x7f060370;

  public static int material_dynamic_primary10 = 0x7f060371;

  public static int material_dynamic_primary100 = 0x7f060372;

  public static int material_dynamic_primary20 = 0x7f060373;

  public static int material_dynamic_primary30 = 0x7f060374;

  public static int material_dynamic_primary40 = 0x7f060375;

  public static int material_dynamic_primary50 = 0x7f060376;

  public static int material_dynamic_primary60 = 0x7f060377;

  public static int material_dynamic_primary70 = 0x7f060378;

  public static int material_dynamic_primary80 = 0x7f060379;

  public static int material_dynamic_primary90 = 0x7f06037a;

  public static int material_dynamic_primary95 = 0x7f06037b;

  public static int material_dynamic_primary99 = 0x7f06037c;

  public static int material_dynamic_secondary0 = 0x7f06037d;

  public static int material_dynamic_secondary10 = 0x7f06037e;

  public static int material_dynamic_secondary100 = 0x7f06037f;

  public static int material_dynamic_secondary20 = 0x7f060380;

  public static int material_dynamic_secondary30 = 0x7f060381;

  public static int material_dynamic_secondary40 = 0x7f060382;

  public static int material_dynamic_secondary50 = 0x7f060383;

  public static int material_dynamic_secondary60 = 0x7f060384;

  public static int material_dynamic_secondary70 = 0x7f060385;

  public static int material_dynamic_secondary80 = 0x7f060386;

  public static int material_dynamic_secondary90 = 0x7f060387;

  public static int material_dynamic_secondary95 = 0x7f060388;

  public static int material_dynamic_secondary99 = 0x7f060389;

  public static int material_dynamic_tertiary0 = 0x7f06038a;

  public static int material_dynamic_tertiary10 = 0x7f06038b;

  public static int material_dynamic_tertiary100 = 0x7f06038c;

  public static int material_dynamic_tertiary20 = 0x7f06038d;

  public static int material_dynamic_tertiary30 = 0x7f06038e;

  public static int material_dynamic_tertiary40 = 0x7f06038f;

  public static int material_dynamic_tertiary50 = 0x7f060390;

  public static int material_dynamic_tertiary60 = 0x7f060391;

  public static int material_dynamic_tertiary70 = 0x7f060392;

  public static int material_dynamic_tertiary80 = 0x7f060393;

  public static int material_dynamic_tertiary90 = 0x7f060394;

  public static int material_dynamic_tertiary95 = 0x7f060395;

  public static int material_dynamic_tertiary99 = 0x7f060396;

  /**
   * material_grey_50 at 0x7f060399 lands between material_grey_300 and material_grey_600. Names
   * compare character by character, and '5' sorts between '3' and '6'.
   */
  public static int material_grey_100 = 0x7f060397;

  public static int material_grey_300 = 0x7f060398;

  public static int material_grey_50 = 0x7f060399;

  public static int material_grey_600 = 0x7f06039a;

  public static int material_grey_800 = 0x7f06039b;

  public static int material_grey_850 = 0x7f06039c;

  public static int material_grey_900 = 0x7f06039d;

  public static int material_harmonized_color_error = 0x7f06039e;

  public static int material_harmonized_color_error_container = 0x7f06039f;

  public static int material_harmonized_color_on_error = 0x7f0603a0;

  public static int material_harmonized_color_on_error_container = 0x7f0603a1;

  public static int material_on_background_disabled = 0x7f0603a2;

  public static int material_on_background_emphasis_high_type = 0x7f0603a3;

  public static int material_on_background_emphasis_medium = 0x7f0603a4;

  public static int material_on_primary_disabled = 0x7f0603a5;

  public static int material_on_primary_emphasis_high_type = 0x7f0603a6;

  public static int material_on_primary_emphasis_medium = 0x7f0603a7;

  public static int material_on_surface_disabled = 0x7f0603a8;

  public static int material_on_surface_emphasis_high_type = 0x7f0603a9;

  public static int material_on_surface_emphasis_medium = 0x7f0603aa;

  public static int material_on_surface_stroke = 0x7f0603ab;

  public static int material_personalized__highlighted_text = 0x7f0603ac;

  public static int material_personalized__highlighted_text_inverse = 0x7f0603ad;

  public static int material_personalized_color_background = 0x7f0603ae;

  public static int material_personalized_color_control_activated = 0x7f0603af;

  public static int material_personalized_color_control_highlight = 0x7f0603b0;

  public static int material_personalized_color_control_normal = 0x7f0603b1;

  public static int material_personalized_color_error = 0x7f0603b2;

  public static int material_personalized_color_error_container = 0x7f0603b3;

  public static int material_personalized_color_on_background = 0x7f0603b4;

  public static int material_personalized_color_on_error = 0x7f0603b5;

  public static int material_personalized_color_on_error_container = 0x7f0603b6;

  public static int material_personalized_color_on_primary = 0x7f0603b7;

  public static int material_personalized_color_on_primary_container = 0x7f0603b8;

  public static int material_personalized_color_on_secondary = 0x7f0603b9;

  public static int material_personalized_color_on_secondary_container = 0x7f0603ba;

  public static int material_personalized_color_on_surface = 0x7f0603bb;

  public static int material_personalized_color_on_surface_inverse = 0x7f0603bc;

  public static int material_personalized_color_on_surface_variant = 0x7f0603bd;

  public static int material_personalized_color_on_tertiary = 0x7f0603be;

  public static int material_personalized_color_on_tertiary_container = 0x7f0603bf;

  public static int material_personalized_color_outline = 0x7f0603c0;

  public static int material_personalized_color_outline_variant = 0x7f0603c1;

  public static int material_personalized_color_primary = 0x7f0603c2;

  public static int material_personalized_color_primary_container = 0x7f0603c3;

  public static int material_personalized_color_primary_inverse = 0x7f0603c4;

  public static int material_personalized_color_primary_text = 0x7f0603c5;

  public static int material_personalized_color_primary_text_inverse = 0x7f0603c6;

  public static int material_personalized_color_secondary = 0x7f0603c7;

  public static int material_personalized_color_secondary_container = 0x7f0603c8;

  public static int material_personalized_color_secondary_text = 0x7f0603c9;

  public static int material_personalized_color_secondary_text_inverse = 0x7f0603ca;

  public static int material_personalized_color_surface = 0x7f0603cb;

  public static int material_personalized_color_surface_bright = 0x7f0603cc;

  public static int material_personalized_color_surface_container = 0x7f0603cd;

  public static int material_personalized_color_surface_container_high = 0x7f0603ce;

  public static int material_personalized_color_surface_container_highest = 0x7f0603cf;

  public static int material_personalized_color_surface_container_low = 0x7f0603d0;

  public static int material_personalized_color_surface_container_lowest = 0x7f0603d1;

  public static int material_personalized_color_surface_dim = 0x7f0603d2;

  public static int material_personalized_color_surface_inverse = 0x7f0603d3;

  public static int material_personalized_color_surface_variant = 0x7f0603d4;

  public static int material_personalized_color_tertiary = 0x7f0603d5;

  public static int material_personalized_color_tertiary_container = 0x7f0603d6;

  public static int material_personalized_color_text_hint_foreground_inverse = 0x7f0603d7;

  public static int material_personalized_color_text_primary_inverse = 0x7f0603d8;

  public static int material_personalized_color_text_primary_inverse_disable_only = 0x7f0603d9;

  public static int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f0603da;

  public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f0603db;

  public static int material_personalized_hint_foreground = 0x7f0603dc;

  public static int material_personalized_hint_foreground_inverse = 0x7f0603dd;

  public static int material_personalized_primary_inverse_text_disable_only = 0x7f0603de;

  public static int material_personalized_primary_text_disable_only = 0x7f0603df;

  public static int material_slider_active_tick_marks_color = 0x7f0603e0;

  public static int material_slider_active_track_color = 0x7f0603e1;

  public static int material_slider_halo_color = 0x7f0603e2;

  public static int material_slider_inactive_tick_marks_color = 0x7f0603e3;

  public static int material_slider_inactive_track_color = 0x7f0603e4;

  public static int material_slider_thumb_color = 0x7f0603e5;

  public static int material_timepicker_button_background = 0x7f0603e6;

  public static int material_timepicker_button_stroke = 0x7f0603e7;

  public static int material_timepicker_clock_text_color = 0x7f0603e8;

  public static int material_timepicker_clockface = 0x7f0603e9;

  public static int material_timepicker_modebutton_tint = 0x7f0603ea;

  /**
   * mtrl_ names follow every material_ name, because at the second letter 't' sorts after 'a'.
   */
  public static int mtrl_btn_bg_color_selector = 0x7f0603eb;

  public static int mtrl_btn_ripple_color = 0x7f0603ec;

  public static int mtrl_btn_stroke_color_selector = 0x7f0603ed;

  public static int mtrl_btn_text_btn_bg_color_selector = 0x7f0603ee;

  public static int mtrl_btn_text_btn_ripple_color = 0x7f0603ef;

  public static int mtrl_btn_text_color_disabled = 0x7f0603f0;

  public static int mtrl_btn_text_color_selector = 0x7f0603f1;

  public static int mtrl_btn_transparent_bg_color = 0x7f0603f2;

  public static int mtrl_calendar_item_stroke_color = 0x7f0603f3;

  public static int mtrl_calendar_selected_range = 0x7f0603f4;

  public static int mtrl_card_view_foreground = 0x7f0603f5;

  public static int mtrl_card_view_ripple = 0x7f0603f6;

  public static int mtrl_chip_background_color = 0x7f0603f7;

  public static int mtrl_chip_close_icon_tint = 0x7f0603f8;

  public static int mtrl_chip_surface_color = 0x7f0603f9;

  public static int mtrl_chip_text_color = 0x7f0603fa;

  public static int mtrl_choice_chip_background_color = 0x7f0603fb;

  public static int mtrl_choice_chip_ripple_color = 0x7f0603fc;

  public static int mtrl_choice_chip_text_color = 0x7f0603fd;

  public static int mtrl_error = 0x7f0603fe;

  public static int mtrl_fab_bg_color_selector = 0x7f0603ff;

  public static int mtrl_fab_icon_text_color_selector = 0x7f060400;

  public static int mtrl_fab_ripple_color = 0x7f060401;

  public static int mtrl_filled_background_color = 0x7f060402;

  public static int mtrl_filled_icon_tint = 0x7f060403;

  public static int mtrl_filled_stroke_color = 0x7f060404;

  public static int mtrl_indicator_text_color = 0x7f060405;

  public static int mtrl_navigation_bar_colored_item_tint = 0x7f060406;

  public static int mtrl_navigation_bar_colored_ripple_color = 0x7f060407;

  public static int mtrl_navigation_bar_item_tint = 0x7f060408;

  public static int mtrl_navigation_bar_ripple_color = 0x7f060409;

  public static int mtrl_navigation_item_background_color = 0x7f06040a;

  public static int mtrl_navigation_item_icon_tint = 0x7f06040b;

  public static int mtrl_navigation_item_text_color = 0x7f06040c;

  public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f06040d;

  public static int mtrl_on_surface_ripple_color = 0x7f06040e;

  public static int mtrl_outlined_icon_tint = 0x7f06040f;

  public static int mtrl_outlined_stroke_color = 0x7f060410;

  public static int mtrl_popupmenu_overlay_color = 0x7f060411;

  public static int mtrl_scrim_color = 0x7f060412;

  public static int mtrl_switch_thumb_icon_tint = 0x7f060413;

  public static int mtrl_switch_thumb_tint = 0x7f060414;

  public static int mtrl_switch_track_decoration_tint = 0x7f060415;

  public static int mtrl_switch_track_tint = 0x7f060416;

  public static int mtrl_tabs_colored_ripple_color = 0x7f060417;

  public static int mtrl_tabs_icon_color_selector = 0x7f060418;

  public static int mtrl_tabs_icon_color_selector_colored = 0x7f060419;

  public static int mtrl_tabs_legacy_text_color_selector = 0x7f06041a;

  public static int mtrl_tabs_ripple_color = 0x7f06041b;

  public static int mtrl_text_btn_text_color_selector = 0x7f06041c;

  public static int mtrl_textinput_default_box_stroke_color = 0x7f06041d;

  public static int mtrl_textinput_disabled_color = 0x7f06041e;

  public static int mtrl_textinput_filled_box_default_background_color = 0x7f06041f;

  public static int mtrl_textinput_focused_box_stroke_color = 0x7f060420;

  public static int mtrl_textinput_hovered_box_stroke_color = 0x7f060421;

  public static int notification_action_color_filter = 0x7f060422;

  public static int notification_icon_bg_color = 0x7f060423;

  public static int notification_material_background_media_default_color = 0x7f060424;

  /**
   * permissionx_default_dialog_bg at 0x7f06042e is ten above
   * notification_material_background_media_default_color at 0x7f060424.
   */
  public static int permissionx_default_dialog_bg = 0x7f06042e;

  public static int permissionx_split_line = 0x7f06042f;

  public static int permissionx_text_color = 0x7f060430;

  public static int permissionx_tint_color = 0x7f060431;

  public static int primary_dark_material_dark = 0x7f060432;

  public static int primary_dark_material_light = 0x7f060433;

  public static int primary_material_dark = 0x7f060434;

  public static int primary_material_light = 0x7f060435;

  public static int primary_text_default_material_dark = 0x7f060436;

  public static int primary_text_default_material_light = 0x7f060437;

  public static int primary_text_disabled_material_dark = 0x7f060438;

  public static int primary_text_disabled_material_light = 0x7f060439;

  public static int purple_200 = 0x7f06043a;

  public static int purple_500 = 0x7f06043b;

  public static int purple_700 = 0x7f06043c;

  public static int ripple_material_dark = 0x7f06043d;

  public static int ripple_material_light = 0x7f06043e;

  public static int secondary_text_default_material_dark = 0x7f06043f;

  public static int secondary_text_default_material_light = 0x7f060440;

  public static int secondary_text_disabled_material_dark = 0x7f060441;

  public static int secondary_text_disabled_material_light = 0x7f060442;

  /**
   * selector_album_menu_icon at 0x7f060444 is two above secondary_text_disabled_material_light at
   * 0x7f060442.
   */
  public static int selector_album_menu_icon = 0x7f060444;

  public static int selector_album_menu_text = 0x7f060445;

  public static int selector_color_shadow_text = 0x7f060446;

  public static int selector_login_btn = 0x7f060447;

  public static int selector_unregister_btn = 0x7f060448;

  public static int selector_white_primary = 0x7f060449;

  public static int support_dominant_color = 0x7f06044a;

  public static int switch_thumb_disabled_material_dark = 0x7f06044b;

  public static int switch_thumb_disabled_material_light = 0x7f06044c;

  public static int switch_thumb_material_dark = 0x7f06044d;

  public static int switch_thumb_material_light = 0x7f06044e;

  public static int switch_thumb_normal_material_dark = 0x7f06044f;

  public static int switch_thumb_normal_material_light = 0x7f060450;

  public static int teal_200 = 0x7f060451;

  public static int teal_700 = 0x7f060452;

  public static int text_blue_gray = 0x7f060453;

  public static int tooltip_background_dark = 0x7f060454;

  public static int tooltip_background_light = 0x7f060455;

  public static int transparent = 0x7f060456;

  /**
   * white, at 0x7f060464, is the highest ID in this class. It is 0xe (14) above transparent at
   * 0x7f060456.
   */
  public static int white = 0x7f060464;

  /**
   * The only constructor is private and takes no arguments, so no code outside this class can
   * create an instance.
   */
  private R$color() {}
}
