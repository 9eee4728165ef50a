/*
 * Holds one string resource id as a compile-time constant.
 */
package com.melvovan.drararix.module.login;

public final class R$string {
    public static final int login_app_name = 2131821083;

    private R$string() {
    }
}
