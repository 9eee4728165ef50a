/*
 * Holds the integer resource ID for one layout, set in a static initializer.
 */
package com.melvovan.client;

public final class R$layout {
  public static int support_dialog_update;

  private R$layout() {
  }

  static {
    support_dialog_update = 0x7f0c01a6;
  }
}
