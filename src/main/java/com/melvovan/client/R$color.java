/*
 * Holds the integer resource ID for one color, set in a static initializer.
 */
package com.melvovan.client;

public final class R$color {
  public static int support_dominant_color;

  private R$color() {
  }

  static {
    support_dominant_color = 0x7f06044a;
  }
}
