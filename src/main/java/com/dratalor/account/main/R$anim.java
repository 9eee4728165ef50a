/*
 * Holds the integer resource ids of the account animations, one field each; being static but not
 * final, the fields are read at run time rather than folded in as compile-time constants.
 */
package com.dratalor.account.main;

public final class R$anim {
    public static int account_no_change = 2130771980;
    public static int account_refresh_circle = 2130771981;
    public static int account_translate_bottom_in = 2130771982;
    public static int account_translate_bottom_out = 2130771983;
    public static int account_translate_left_in = 2130771984;
    public static int account_translate_left_out = 2130771985;
    public static int account_translate_right_in = 2130771986;
    public static int account_translate_right_out = 2130771987;

    private R$anim() {
    }
}
