/*
 * IDs of three layout resources, passed to setContentView or LayoutInflater.inflate to build their
 * views.
 */
package com.pelnemex.account.base;

public final class R$layout {
  public static int wxaccount__activity_account_policy = 0x7f0c01c9;

  public static int wxaccount__layout_tip_lasttime = 0x7f0c01e3;

  public static int wxaccount__layout_toast_privacy = 0x7f0c01e4;

  private R$layout() {}
}
