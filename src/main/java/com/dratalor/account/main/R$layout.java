/*
 * Holds the integer resource ids of the account module's layout files, one static non-final field
 * each, all named with the wxaccount prefix.
 */
package com.dratalor.account.main;

public final class R$layout {
    /**
     * Activity layouts come first and are consecutive except for a skipped value between
     * wxaccount__activity_account_phone_home (2131493320) and wxaccount__activity_account_register
     * (2131493322).
     */
    public static int wxaccount__activity_account_binder = 2131493316;
    public static int wxaccount__activity_account_center = 2131493317;
    public static int wxaccount__activity_account_country_area = 2131493318;
    public static int wxaccount__activity_account_login = 2131493319;
    public static int wxaccount__activity_account_phone_home = 2131493320;
    public static int wxaccount__activity_account_register = 2131493322;
    public static int wxaccount__activity_account_reset_pwd = 2131493323;
    public static int wxaccount__activity_account_wechat_home = 2131493324;
    public static int wxaccount__activity_captcha = 2131493325;
    public static int wxaccount__empty_layout = 2131493326;
    /**
     * The fragment_ layouts form one unbroken run, 2131493327 to 2131493336.
     */
    public static int wxaccount__fragment_bind_email = 2131493327;
    public static int wxaccount__fragment_bind_phone = 2131493328;
    public static int wxaccount__fragment_bottom_other_login = 2131493329;
    public static int wxaccount__fragment_bottom_privacy_affirm = 2131493330;
    public static int wxaccount__fragment_captcha_verify = 2131493331;
    public static int wxaccount__fragment_dialog = 2131493332;
    public static int wxaccount__fragment_dialog_bind = 2131493333;
    public static int wxaccount__fragment_reset_pwd = 2131493334;
    public static int wxaccount__fragment_safety_verify = 2131493335;
    public static int wxaccount__fragment_send_captcha = 2131493336;
    public static int wxaccount__layout_account_area_item = 2131493337;
    /**
     * The auth layout has a separate _en variant one id above, and the pwd login layout has a _cn
     * variant; the choice between them is made by whoever reads these ids.
     */
    public static int wxaccount__layout_account_auth = 2131493338;
    public static int wxaccount__layout_account_auth_en = 2131493339;
    public static int wxaccount__layout_account_login_less_pwd_cn = 2131493340;
    public static int wxaccount__layout_account_login_pwd = 2131493341;
    public static int wxaccount__layout_account_login_pwd_cn = 2131493342;
    public static int wxaccount__layout_account_reset_password = 2131493343;
    public static int wxaccount__layout_account_title = 2131493344;
    public static int wxaccount__layout_background = 2131493345;
    public static int wxaccount__layout_background_center = 2131493346;
    /**
     * The two single-underscore names skip two values after the last background layout
     * (2131493346) and start at 2131493349.
     */
    public static int wxaccount_loading_dialog = 2131493349;
    public static int wxaccount_register_toast_dialog = 2131493350;

    private R$layout() {
    }
}
