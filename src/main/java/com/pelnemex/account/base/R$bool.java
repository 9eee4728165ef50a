/*
 * Gives the resource ID of the isTablet boolean resource, for Resources.getBoolean.
 */
package com.pelnemex.account.base;

public final class R$bool {
  public static int isTablet = 0x7f050002;

  private R$bool() {}
}
