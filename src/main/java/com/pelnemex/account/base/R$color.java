/*
 * Lists the resource IDs of this package's color resources; the fields hold IDs, not ARGB colors,
 * so resolve them with Resources.getColor or ContextCompat.getColor first.
 */
package com.pelnemex.account.base;

public final class R$color {
  public static int account_dominant_66_color = 0x7f06002d;

  public static int account_dominant_color = 0x7f06002e;

  public static int account_dominant_weak_color = 0x7f06002f;

  public static int account_policy_prefix_cn = 0x7f060034;

  public static int account_policy_prefix_en = 0x7f060035;

  public static int account_text_color_privacy = 0x7f06003d;

  public static int account_text_dominant_color = 0x7f06003e;

  public static int account_theme_color = 0x7f060043;

  public static int account_white = 0x7f060044;

  private R$color() {}
}
