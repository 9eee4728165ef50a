/*
 * Holds one string resource id, pwd_format, in a non-instantiable class.
 */
package com.dratalor.account.main;

public final class R$string {
    public static int pwd_format = 2131822028;

    private R$string() {
    }
}
