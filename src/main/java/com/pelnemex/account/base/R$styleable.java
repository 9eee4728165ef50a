/*
 * Groups attribute IDs into arrays for obtainStyledAttributes; each index constant is an
 * attribute's position in the returned TypedArray.
 */
package com.pelnemex.account.base;

public final class R$styleable {
  public static int[] TextViewAlign = new int[] { 0x7f04008c };

  public static int TextViewAlign_align_justify = 0;

  /**
   * Holds the R$attr IDs of bottom_height through top_width in ascending order, matching indices 0
   * to 7. For example, index 7 reads top_width (0x7f0407b6).
   */
  public static int[] TextViewPlus = new int[] { 0x7f04012c, 0x7f04012d, 0x7f04045b, 0x7f04045c, 0x7f0405de, 0x7f0405df, 0x7f0407b5, 0x7f0407b6 };

  public static int TextViewPlus_bottom_height = 0;

  public static int TextViewPlus_bottom_width = 1;

  public static int TextViewPlus_left_height = 2;

  public static int TextViewPlus_left_width = 3;

  public static int TextViewPlus_right_height = 4;

  public static int TextViewPlus_right_width = 5;

  public static int TextViewPlus_top_height = 6;

  public static int TextViewPlus_top_width = 7;

  private R$styleable() {}
}
