/*
 * Holds the integer ids given to views in the account layouts, one static non-final field each.
 * Several provider names, among them dingtalk, qq, twitter and wechat, recur across prefix groups,
 * giving parallel ids for the same provider.
 */
package com.dratalor.account.main;

public final class R$id {
    public static int captchaWebView = 2131296495;
    public static int cl_auth_cn = 2131296539;
    public static int cl_auth_en = 2131296540;
    /**
     * The et_ group is contiguous, 2131296779 to 2131296784, one id apart in alphabetical order.
     */
    public static int et_account = 2131296779;
    public static int et_captcha = 2131296780;
    public static int et_email = 2131296781;
    public static int et_password = 2131296782;
    public static int et_phone = 2131296783;
    public static int et_search = 2131296784;
    public static int fl_content_layout = 2131296833;
    public static int include_account_title = 2131296946;
    /**
     * Within the iv_ group ids follow alphabetical order; the run breaks after iv_logo at
     * 2131296969, with iv_phone at 2131296973.
     */
    public static int iv_account_icon = 2131296958;
    public static int iv_background = 2131296959;
    public static int iv_check_box = 2131296960;
    public static int iv_clear_account_icon = 2131296961;
    public static int iv_clear_phone_icon = 2131296962;
    public static int iv_clear_pwd_icon = 2131296963;
    public static int iv_close = 2131296964;
    public static int iv_close_right = 2131296965;
    public static int iv_dingtalk = 2131296966;
    public static int iv_icon = 2131296967;
    public static int iv_left = 2131296968;
    public static int iv_logo = 2131296969;
    public static int iv_phone = 2131296973;
    public static int iv_qq = 2131296974;
    public static int iv_set_pwd_icon = 2131296975;
    public static int iv_wechat = 2131296976;
    /**
     * Despite the layout_ prefix these are view ids, in a different range from the layout ids in
     * R$layout, which include wxaccount__layout_account_auth.
     */
    public static int layout_account_auth = 2131296993;
    public static int layout_account_reset = 2131296994;
    /**
     * Binding ids such as ll_qq_binding (2131297036) sit right after the plain provider id ll_qq
     * (2131297035); ll_google_binding and ll_wechat_binding have no plain partner.
     */
    public static int ll_account_binding = 2131297018;
    public static int ll_agree_policy = 2131297019;
    public static int ll_content = 2131297021;
    public static int ll_content_container = 2131297022;
    public static int ll_dingtalk = 2131297023;
    public static int ll_dingtalk_binding = 2131297024;
    public static int ll_facebook = 2131297025;
    public static int ll_facebook_binding = 2131297026;
    public static int ll_google_binding = 2131297027;
    public static int ll_login = 2131297028;
    public static int ll_login_wechat = 2131297029;
    public static int ll_mainland = 2131297030;
    public static int ll_overseas = 2131297031;
    public static int ll_password = 2131297032;
    public static int ll_password_change = 2131297033;
    public static int ll_policy = 2131297034;
    public static int ll_qq = 2131297035;
    public static int ll_qq_binding = 2131297036;
    public static int ll_register = 2131297037;
    public static int ll_twitter = 2131297038;
    public static int ll_twitter_binding = 2131297039;
    public static int ll_wechat_binding = 2131297040;
    /**
     * The ltt_ tip ids cover dingtalk, other, phone, qq and wechat, consecutive from 2131297059 to
     * 2131297063.
     */
    public static int ltt_dingtalk_tip = 2131297059;
    public static int ltt_other_tip = 2131297060;
    public static int ltt_phone_tip = 2131297061;
    public static int ltt_qq_tip = 2131297062;
    public static int ltt_wechat_tip = 2131297063;
    public static int lv_country_code = 2131297064;
    public static int progressBar = 2131297356;
    public static int ptv_toast = 2131297375;
    /**
     * rl_ ids run alphabetically with a gap of three after rl_password (2131297479), where
     * rl_phone is 2131297482.
     */
    public static int rl_account = 2131297470;
    public static int rl_captcha = 2131297471;
    public static int rl_dingtalk = 2131297472;
    public static int rl_facebook = 2131297473;
    public static int rl_google = 2131297474;
    /**
     * Facebook and google each have an rl_login_ id and a matching _wrap id one apart, such as
     * 2131297475 and 2131297476.
     */
    public static int rl_login_facebook = 2131297475;
    public static int rl_login_facebook_wrap = 2131297476;
    public static int rl_login_google = 2131297477;
    public static int rl_login_google_wrap = 2131297478;
    public static int rl_password = 2131297479;
    public static int rl_phone = 2131297482;
    public static int rl_qq = 2131297483;
    public static int rl_search_box = 2131297484;
    public static int rl_title_bar = 2131297485;
    public static int rl_twitter = 2131297487;
    public static int rl_wechat = 2131297488;
    /**
     * statusBar and progressBar use camel case rather than the prefix scheme, like captchaWebView
     * at the top.
     */
    public static int statusBar = 2131297654;
    public static int tv = 2131297782;
    /**
     * Account and each of dingtalk, facebook, google, qq, twitter and wechat have three tv_ ids in
     * a row: the name, _binding_state and _hint, for example tv_qq 2131297822 to tv_qq_hint
     * 2131297824.
     */
    public static int tv_account = 2131297783;
    public static int tv_account_binding_state = 2131297784;
    public static int tv_account_hint = 2131297785;
    public static int tv_agree = 2131297786;
    public static int tv_cancel = 2131297788;
    public static int tv_captcha_get = 2131297789;
    public static int tv_captcha_login = 2131297790;
    public static int tv_confirm = 2131297791;
    public static int tv_content = 2131297792;
    public static int tv_content_prefix = 2131297793;
    public static int tv_dingtalk = 2131297794;
    public static int tv_dingtalk_binding_state = 2131297795;
    public static int tv_dingtalk_hint = 2131297796;
    public static int tv_facebook = 2131297797;
    public static int tv_facebook_binding_state = 2131297798;
    public static int tv_facebook_hint = 2131297799;
    public static int tv_get_code = 2131297800;
    public static int tv_google = 2131297801;
    public static int tv_google_binding_state = 2131297802;
    public static int tv_google_hint = 2131297803;
    public static int tv_how = 2131297805;
    public static int tv_know = 2131297806;
    /**
     * Only facebook and google have tv_last_time_ ids.
     */
    public static int tv_last_time_facebook = 2131297807;
    public static int tv_last_time_google = 2131297808;
    public static int tv_login = 2131297809;
    public static int tv_login_other = 2131297810;
    public static int tv_login_phone = 2131297811;
    public static int tv_password = 2131297813;
    public static int tv_password_hint = 2131297814;
    public static int tv_policy = 2131297819;
    public static int tv_psd_login = 2131297821;
    public static int tv_qq = 2131297822;
    public static int tv_qq_binding_state = 2131297823;
    public static int tv_qq_hint = 2131297824;
    public static int tv_register = 2131297825;
    public static int tv_reset_psd = 2131297826;
    public static int tv_right = 2131297827;
    public static int tv_slogan = 2131297828;
    public static int tv_submit = 2131297829;
    public static int tv_title = 2131297830;
    public static int tv_toast = 2131297831;
    public static int tv_twitter = 2131297832;
    public static int tv_twitter_binding_state = 2131297833;
    public static int tv_twitter_hint = 2131297834;
    public static int tv_verify = 2131297835;
    public static int tv_wechat = 2131297836;
    public static int tv_wechat_binding_state = 2131297837;
    public static int tv_wechat_hint = 2131297838;
    /**
     * v_divider ids exist for dingtalk, facebook, qq and twitter, consecutive after the plain
     * v_divider, but none for google or wechat.
     */
    public static int v_divider = 2131297867;
    public static int v_divider_dingtalk = 2131297868;
    public static int v_divider_facebook = 2131297869;
    public static int v_divider_qq = 2131297870;
    public static int v_divider_twitter = 2131297871;
    public static int v_space = 2131297872;
    public static int view_button_division = 2131297884;

    /**
     * Private and never called; the class only holds ids.
     */
    private R$id() {
    }
}
