/*
 * IDs of four style resources, passed to calls such as setTheme or ContextThemeWrapper.
 */
package com.pelnemex.account.base;

public final class R$style {
  public static int AccountModelTheme = 0x7f120005;

  public static int Assist_Style = 0x7f12001b;

  public static int EditTextStyle_Alignment = 0x7f120141;

  public static int FacebookTheme = 0x7f120142;

  private R$style() {}
}
