/*
 * Maps nine custom view attribute names to their resource IDs; R$styleable repeats these same
 * values inside its TextViewAlign and TextViewPlus arrays.
 */
package com.pelnemex.account.base;

public final class R$attr {
  public static int align_justify = 0x7f04008c;

  public static int bottom_height = 0x7f04012c;

  public static int bottom_width = 0x7f04012d;

  public static int left_height = 0x7f04045b;

  public static int left_width = 0x7f04045c;

  public static int right_height = 0x7f0405de;

  public static int right_width = 0x7f0405df;

  public static int top_height = 0x7f0407b5;

  public static int top_width = 0x7f0407b6;

  private R$attr() {}
}
