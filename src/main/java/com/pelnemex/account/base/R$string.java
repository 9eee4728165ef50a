/*
 * Holds the resource IDs of this package's string resources, one public static int per name, to be
 * passed to Context.getString or Resources.getString. The class carries no text itself: the words,
 * and any format placeholders, live in the resource table and are resolved for the current locale
 * at lookup time. Fields sort by name as case-sensitive text. The first 167 fill one unbroken ID
 * range, and the last four stand apart.
 */
package com.pelnemex.account.base;

/**
 * The fields are static but not final, so they are not compile-time constants and cannot be switch
 * case labels. Where a string has placeholders, callers use the getString overload that takes
 * format arguments. An ID missing from the table makes getString throw
 * Resources.NotFoundException.
 */
public final class R$string {
  /**
   * Names with a double underscore sort first, since '_' (0x5F) is below every lowercase letter
   * (0x61 and up). That places the account__ block, 0x7f11001b to 0x7f11002e, ahead of
   * account_account_empty at 0x7f11002f.
   */
  public static int account__bind_again = 0x7f11001b;

  public static int account__bind_email_safe_tips = 0x7f11001c;

  public static int account__bind_phone_safe_tips = 0x7f11001d;

  public static int account__facebook_login_text = 0x7f11001e;

  public static int account__google_login_text = 0x7f11001f;

  public static int account__have_an_account = 0x7f110020;

  public static int account__new_user = 0x7f110021;

  public static int account__no_install_ding_talk = 0x7f110022;

  public static int account__no_install_qq = 0x7f110023;

  public static int account__no_install_wechat = 0x7f110024;

  public static int account__no_power_update = 0x7f110025;

  public static int account__not_install_google_services = 0x7f110026;

  public static int account__password_invalid = 0x7f110027;

  public static int account__request_too_fast = 0x7f110028;

  public static int account__request_unknown_error = 0x7f110029;

  public static int account__third_login_tips = 0x7f11002a;

  public static int account__twitter_login_text = 0x7f11002b;

  /**
   * Stored as an ordinary string resource, like account__url_terms after it. Callers therefore get
   * its text with getString before using it, and what that text holds is not visible from this
   * class.
   */
  public static int account__url_privacy = 0x7f11002c;

  public static int account__url_terms = 0x7f11002d;

  public static int account__want_to_register = 0x7f11002e;

  public static int account_account_empty = 0x7f11002f;

  public static int account_account_illegal = 0x7f110030;

  public static int account_agree_and_read = 0x7f110031;

  public static int account_bind = 0x7f110032;

  public static int account_bind_captcha_success = 0x7f110033;

  public static int account_bind_email = 0x7f110034;

  public static int account_bind_email_has_bind = 0x7f110035;

  public static int account_bind_fail = 0x7f110036;

  public static int account_bind_phone = 0x7f110037;

  public static int account_bind_phone_has_bind = 0x7f110038;

  public static int account_bind_repeat_error = 0x7f110039;

  public static int account_bind_success = 0x7f11003a;

  /**
   * Capitals take part in the ordering: the aReady names come before
   * account_binding_bindPhoneSubtitle only because 'a' sorts before 'b', whatever case follows.
   */
  public static int account_binding_aReadyDingTalk = 0x7f11003b;

  public static int account_binding_aReadyPhone = 0x7f11003c;

  public static int account_binding_aReadyQQ = 0x7f11003d;

  public static int account_binding_aReadyWechat = 0x7f11003e;

  public static int account_binding_bindPhoneSubtitle = 0x7f11003f;

  public static int account_binding_howBind = 0x7f110040;

  public static int account_binding_know = 0x7f110041;

  public static int account_cancel = 0x7f110042;

  public static int account_captcha_count = 0x7f110043;

  public static int account_captcha_empty = 0x7f110044;

  public static int account_captcha_error = 0x7f110045;

  public static int account_captcha_request_more = 0x7f110046;

  public static int account_captcha_send_msg_error = 0x7f110047;

  public static int account_center_accountAndPassword = 0x7f110048;

  public static int account_center_accountAndSecurity = 0x7f110049;

  public static int account_center_alertEmailBind = 0x7f11004a;

  public static int account_center_alertPhoneBind = 0x7f11004b;

  public static int account_center_alertTitle = 0x7f11004c;

  public static int account_center_alreadyEmailBoundAnotherUser = 0x7f11004d;

  public static int account_center_alreadyPhoneBoundAnotherUser = 0x7f11004e;

  public static int account_center_bindEmailSubtitle = 0x7f11004f;

  public static int account_center_bindPhoneSubtitle = 0x7f110050;

  public static int account_center_bindSuccess = 0x7f110051;

  /**
   * Uppercase letters (0x41 to 0x5A) sort below '_' (0x5F). That puts account_center_bindSuccess
   * at 0x7f110051 ahead of account_center_bind_phone_onekey at 0x7f110052, even though the latter
   * looks shorter at the branch point.
   */
  public static int account_center_bind_phone_onekey = 0x7f110052;

  public static int account_center_bind_phone_other = 0x7f110053;

  public static int account_center_binding_email = 0x7f110054;

  public static int account_center_binding_phone = 0x7f110055;

  public static int account_center_changeEmail = 0x7f110056;

  public static int account_center_changePhone = 0x7f110057;

  public static int account_center_confirm = 0x7f110058;

  public static int account_center_edit = 0x7f110059;

  /**
   * Likewise, editBindEmailTitle precedes editEmailPasswordSubtitle because 'B' is below 'E', and
   * editPassword precedes editPhonePasswordSubtitle because 'a' is below 'h'.
   */
  public static int account_center_editBindEmailTitle = 0x7f11005a;

  public static int account_center_editBindPhoneTitle = 0x7f11005b;

  public static int account_center_editEmailPasswordSubtitle = 0x7f11005c;

  public static int account_center_editPassword = 0x7f11005d;

  public static int account_center_editPhonePasswordSubtitle = 0x7f11005e;

  public static int account_center_editSuccess = 0x7f11005f;

  public static int account_center_email = 0x7f110060;

  public static int account_center_enterNewEmail = 0x7f110061;

  public static int account_center_enterNewPassword = 0x7f110062;

  public static int account_center_enterVerifyCode = 0x7f110063;

  public static int account_center_getCode = 0x7f110064;

  public static int account_center_hasBindAnother = 0x7f110065;

  public static int account_center_loading = 0x7f110066;

  public static int account_center_loginSuccess = 0x7f110067;

  public static int account_center_notBind = 0x7f110068;

  public static int account_center_notBindType = 0x7f110069;

  public static int account_center_passwordWithWhiteSpace = 0x7f11006a;

  public static int account_center_phone = 0x7f11006b;

  public static int account_center_removeBindFail = 0x7f11006c;

  public static int account_center_removeBinding = 0x7f11006d;

  public static int account_center_removeBindingSuccess = 0x7f11006e;

  public static int account_center_requestFail = 0x7f11006f;

  public static int account_center_resentVerifyCode = 0x7f110070;

  public static int account_center_securityVerify = 0x7f110071;

  public static int account_center_securityVerifyTip = 0x7f110072;

  public static int account_center_sendFail = 0x7f110073;

  public static int account_center_thirdAccount = 0x7f110074;

  public static int account_center_thirdAccount_dingtalk = 0x7f110075;

  public static int account_center_thirdAccount_facebook = 0x7f110076;

  public static int account_center_thirdAccount_google = 0x7f110077;

  public static int account_center_thirdAccount_qq = 0x7f110078;

  public static int account_center_thirdAccount_twitter = 0x7f110079;

  public static int account_center_thirdAccount_wechat = 0x7f11007a;

  public static int account_center_toBindEmail = 0x7f11007b;

  public static int account_center_toBindPhone = 0x7f11007c;

  public static int account_center_unBinding = 0x7f11007d;

  public static int account_center_uploadFail = 0x7f11007e;

  public static int account_center_verify = 0x7f11007f;

  public static int account_center_verifyCodeHasSent = 0x7f110080;

  public static int account_change_password_min_length = 0x7f110081;

  public static int account_change_password_success = 0x7f110082;

  public static int account_email = 0x7f110083;

  public static int account_email_code = 0x7f110084;

  public static int account_email_empty = 0x7f110085;

  public static int account_email_illegal = 0x7f110086;

  public static int account_email_unregister = 0x7f110087;

  public static int account_error_banned = 0x7f110088;

  public static int account_error_has_registered = 0x7f110089;

  public static int account_error_not_exist = 0x7f11008a;

  public static int account_error_not_same = 0x7f11008b;

  public static int account_error_param = 0x7f11008c;

  public static int account_error_too_long = 0x7f11008d;

  public static int account_get = 0x7f11008e;

  public static int account_less_password_login = 0x7f11008f;

  public static int account_login = 0x7f110090;

  public static int account_login_captcha = 0x7f110091;

  public static int account_login_facebook = 0x7f110092;

  public static int account_login_fail = 0x7f110093;

  public static int account_login_google = 0x7f110094;

  public static int account_login_last_time = 0x7f110095;

  public static int account_login_less_password = 0x7f110096;

  public static int account_login_or = 0x7f110097;

  public static int account_login_other_phone = 0x7f110098;

  public static int account_login_password = 0x7f110099;

  public static int account_login_phone = 0x7f11009a;

  public static int account_login_reset_password = 0x7f11009b;

  public static int account_login_session_expired = 0x7f11009c;

  public static int account_login_success = 0x7f11009d;

  public static int account_login_wechat = 0x7f11009e;

  public static int account_not_net = 0x7f11009f;

  public static int account_one_key_login = 0x7f1100a0;

  public static int account_one_key_login_text = 0x7f1100a1;

  public static int account_other_login = 0x7f1100a2;

  public static int account_password = 0x7f1100a3;

  public static int account_password_empty = 0x7f1100a4;

  public static int account_password_error = 0x7f1100a5;

  public static int account_phone_email = 0x7f1100a6;

  public static int account_phone_empty = 0x7f1100a7;

  public static int account_phone_illegal = 0x7f1100a8;

  public static int account_phone_number = 0x7f1100a9;

  public static int account_policy = 0x7f1100aa;

  public static int account_privacy_affirm_agree = 0x7f1100ab;

  public static int account_privacy_affirm_title = 0x7f1100ac;

  public static int account_privacy_and = 0x7f1100ad;

  public static int account_privacy_operator_cmcc = 0x7f1100ae;

  public static int account_privacy_operator_ctcc = 0x7f1100af;

  public static int account_privacy_operator_cucc = 0x7f1100b0;

  public static int account_privacy_policy = 0x7f1100b1;

  public static int account_pwd_login = 0x7f1100b2;

  public static int account_register_fail = 0x7f1100b3;

  public static int account_register_success = 0x7f1100b4;

  public static int account_request_error = 0x7f1100b5;

  public static int account_reset_new_password = 0x7f1100b6;

  public static int account_reset_next_step = 0x7f1100b7;

  public static int account_reset_password_count = 0x7f1100b8;

  public static int account_reset_password_title = 0x7f1100b9;

  public static int account_search = 0x7f1100ba;

  public static int account_select_country_area = 0x7f1100bb;

  public static int account_service_terms = 0x7f1100bc;

  public static int account_set_password = 0x7f1100bd;

  public static int account_sign_in = 0x7f1100be;

  public static int account_sign_up = 0x7f1100bf;

  public static int account_sure = 0x7f1100c0;

  /**
   * Last field of the unbroken range: the 167 names from account__bind_again down to here hold
   * every value from 0x7f11001b to 0x7f1100c1.
   */
  public static int account_verification_code = 0x7f1100c1;

  /**
   * From here the IDs jump, to 0x7f110128, then 0x7f1103f9, 0x7f110407 and 0x7f1105de. Values in
   * this class are therefore not consecutive throughout, and one ID cannot be derived from another
   * by adding an offset.
   */
  public static int fb_login_protocol_scheme = 0x7f110128;

  public static int key_please_login = 0x7f1103f9;

  public static int key_privacyToast = 0x7f110407;

  /**
   * Highest ID in the class, 0x7f1105de; it is read with getString like the rest.
   */
  public static int tencent_qq_id = 0x7f1105de;

  /**
   * Private and empty, so the class is never instantiated.
   */
  private R$string() {}
}
