/*
 * Names four layout identifiers as int constants in a final class that cannot be instantiated.
 */
package com.melvovan.drararix.module.vip;

public final class R$layout {

  public static final int vip_activity = 2131493105;

  public static final int vip_fix_google_account_dialog = 2131493106;

  public static final int vip_item = 2131493107;

  public static final int vip_promotion_dialog = 2131493108;

  private R$layout() {
  }
}
