/*
 * Holds a single string identifier constant in a non-instantiable class.
 */
package com.melvovan.drararix.module.vip;

public final class R$string {

  public static final int vip_app_name = 2131821236;

  private R$string() {
  }
}
