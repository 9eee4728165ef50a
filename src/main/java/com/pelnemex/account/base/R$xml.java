/*
 * Gives the resource ID of the file_paths XML resource, for XML resource lookups.
 */
package com.pelnemex.account.base;

public final class R$xml {
  public static int file_paths = 0x7f140002;

  private R$xml() {}
}
