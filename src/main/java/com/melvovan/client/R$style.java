/*
 * Holds integer resource IDs for three styles, set when the class loads; the private constructor
 * blocks instantiation.
 */
package com.melvovan.client;

public final class R$style {
  public static int AppBaseTheme;

  public static int AppTheme;

  public static int Theme_AppCompat_Light_NoActionBar_Transparent;

  private R$style() {
  }

  static {
    AppBaseTheme = 0x7f120017;
    AppTheme = 0x7f120018;
    Theme_AppCompat_Light_NoActionBar_Transparent = 0x7f120261;
  }
}
