/*
 * Holds the IDs of the views named fwv_webView, iv_left, pb_progressBar, rl_title_bar, statusBar,
 * tv_hint, tv_right and tv_title, for lookups with findViewById.
 */
package com.pelnemex.account.base;

public final class R$id {
  public static int fwv_webView = 0x7f09025b;

  public static int iv_left = 0x7f0902c8;

  public static int pb_progressBar = 0x7f090409;

  public static int rl_title_bar = 0x7f0904cd;

  public static int statusBar = 0x7f090576;

  public static int tv_hint = 0x7f09060c;

  public static int tv_right = 0x7f090623;

  public static int tv_title = 0x7f090626;

  private R$id() {}
}
