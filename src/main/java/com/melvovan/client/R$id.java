/*
 * Holds integer resource IDs for five views, set once in a static initializer; the private
 * constructor blocks instantiation.
 */
package com.melvovan.client;

public final class R$id {
  public static int ll_btn;

  public static int tv_no;

  public static int tv_title;

  public static int tv_yes;

  public static int wv_update_log;

  private R$id() {
  }

  static {
    ll_btn = 0x7f0902fc;
    tv_no = 0x7f090614;
    tv_title = 0x7f090626;
    tv_yes = 0x7f09062f;
    wv_update_log = 0x7f090692;
  }
}
