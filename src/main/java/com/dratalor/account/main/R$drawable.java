/*
 * Holds the integer resource ids of the account module's drawables, one static non-final field
 * each; the private constructor leaves the class as a plain namespace of constants.
 */
package com.dratalor.account.main;

public final class R$drawable {
    public static int account__arrow_down = 2131230964;
    public static int account__bottom_sheet_bg_shape = 2131230965;
    /**
     * Ids climb in declaration order with gaps, for example account__btn_blue_submit at 2131230966
     * and account__clear_text at 2131230970, so no id can be derived from its neighbour.
     */
    public static int account__btn_blue_submit = 2131230966;
    public static int account__clear_text = 2131230970;
    public static int account__close_eyes = 2131230971;
    public static int account__cover_edittext_bg = 2131230972;
    public static int account__cover_edittext_land_bg = 2131230973;
    /**
     * Several entries come in pairs, a base name and a _land name, each holding its own id, such
     * as 2131230974 and 2131230979 for the login background; choosing between them is up to the
     * code that reads these ids.
     */
    public static int account__cover_login_bg = 2131230974;
    public static int account__cover_login_facebook_bg = 2131230975;
    public static int account__cover_login_facebook_land_bg = 2131230976;
    public static int account__cover_login_google_bg = 2131230977;
    public static int account__cover_login_google_land_bg = 2131230978;
    public static int account__cover_login_land_bg = 2131230979;
    public static int account__cover_login_other_bg = 2131230980;
    public static int account__cover_login_other_land_bg = 2131230981;
    public static int account__cover_login_twitter_bg = 2131230982;
    public static int account__cover_login_twitter_land_bg = 2131230983;
    public static int account__cover_login_wechat_bg = 2131230984;
    public static int account__cover_login_wechat_land_bg = 2131230985;
    public static int account__cover_private_bg = 2131230986;
    public static int account__cover_private_sharp = 2131230987;
    public static int account__cover_tab_email_icon = 2131230988;
    public static int account__cover_tab_phone_icon = 2131230989;
    public static int account__cursor_color = 2131230990;
    public static int account__dialog_bg_shape = 2131230991;
    public static int account__dialog_land_bg_shape = 2131230992;
    /**
     * Hover and normal looks for email and phone are separate ids, so changing the look means
     * swapping one id for the other.
     */
    public static int account__email_hover = 2131230993;
    public static int account__email_normal = 2131230994;
    public static int account__group_bg_shape = 2131230995;
    public static int account__group_land_bg_shape = 2131230996;
    public static int account__img_back = 2131230997;
    public static int account__login_facebook = 2131230998;
    public static int account__login_google = 2131230999;
    public static int account__login_twitter = 2131231000;
    public static int account__open_eyes = 2131231001;
    public static int account__password_eye = 2131231002;
    public static int account__phone_hover = 2131231003;
    public static int account__phone_normal = 2131231004;
    public static int account__tab_email = 2131231006;
    public static int account__tab_phone = 2131231007;
    /**
     * From here names use a single underscore after account; the double-underscore entries above
     * occupy a lower range of ids.
     */
    public static int account_btn_auth_en_land_selector = 2131231008;
    public static int account_btn_auth_en_selector = 2131231009;
    public static int account_btn_facebook_shape = 2131231010;
    public static int account_btn_google_land_selector = 2131231011;
    public static int account_btn_google_selector = 2131231012;
    public static int account_btn_gray_shape = 2131231015;
    public static int account_btn_twitter_shape = 2131231018;
    public static int account_btn_wechat_land_selector = 2131231019;
    public static int account_btn_wechat_selector = 2131231020;
    public static int account_btn_white_with_1_gray_stroke_shape = 2131231021;
    public static int account_checkbox_selector = 2131231022;
    public static int account_edittext_land_selector = 2131231023;
    public static int account_edittext_selector = 2131231024;
    /**
     * account_hide_pwd (2131231025) and account_show_pwd (2131231055) are separate ids 30 apart,
     * distinct from account__close_eyes and account__open_eyes above.
     */
    public static int account_hide_pwd = 2131231025;
    public static int account_icon_back = 2131231027;
    public static int account_icon_close = 2131231029;
    public static int account_icon_dingtalk = 2131231030;
    public static int account_icon_email = 2131231031;
    public static int account_icon_facebook = 2131231032;
    public static int account_icon_google = 2131231033;
    public static int account_icon_logo_slogan = 2131231036;
    public static int account_icon_phone = 2131231037;
    public static int account_icon_qq = 2131231038;
    public static int account_icon_twitter = 2131231042;
    public static int account_icon_wechat = 2131231043;
    public static int account_icon_wechat_login = 2131231044;
    public static int account_item_bg_selector = 2131231045;
    public static int account_item_text_selector = 2131231046;
    public static int account_loading_bg = 2131231048;
    public static int account_login_phone = 2131231049;
    public static int account_login_qq = 2131231050;
    public static int account_round_gray_shape = 2131231051;
    public static int account_shape_circle_gray_progress = 2131231052;
    /**
     * The 8dp corner shape also has a _land twin, one id apart.
     */
    public static int account_shape_round_white_corner_8dp = 2131231053;
    public static int account_shape_round_white_corner_8dp_land = 2131231054;
    public static int account_show_pwd = 2131231055;
    public static int account_tab_gray_shape = 2131231056;
    public static int account_tab_text_selector = 2131231057;
    public static int account_toast_bg_shape = 2131231058;

    /**
     * Private and never called, so the class holds only its static fields.
     */
    private R$drawable() {
    }
}
