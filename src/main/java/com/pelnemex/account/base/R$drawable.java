/*
 * Lists the resource IDs of this package's drawables, for calls such as ContextCompat.getDrawable
 * or setImageResource. Names sort as text, so the account__ names with a double underscore come
 * first, since '_' is below 'b'. The IDs are not consecutive, for example jumping from 0x7f0800f9
 * to 0x7f08011d.
 */
package com.pelnemex.account.base;

public final class R$drawable {
  public static int account__checkbox_selected = 0x7f0800f7;

  public static int account__checkbox_sharp = 0x7f0800f8;

  public static int account__checkbox_unselect = 0x7f0800f9;

  public static int account__privacy_bg = 0x7f08011d;

  public static int account_btn_gray_land_selector = 0x7f080125;

  public static int account_btn_gray_selector = 0x7f080126;

  public static int account_btn_land_selector = 0x7f080128;

  public static int account_btn_selector = 0x7f080129;

  public static int account_icon_arrows_right = 0x7f080132;

  public static int account_icon_back = 0x7f080133;

  public static int account_icon_back_black = 0x7f080134;

  public static int account_icon_close = 0x7f080135;

  public static int account_icon_safety = 0x7f08013f;

  public static int account_icon_tip_bg = 0x7f080140;

  public static int account_icon_tip_land_bg = 0x7f080141;

  public static int account_land_bg = 0x7f080147;

  private R$drawable() {}
}
