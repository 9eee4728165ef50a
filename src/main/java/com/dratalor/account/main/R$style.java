/*
 * Holds style resource ids for the account screens; Account_LoadingDialog is listed sixth yet has
 * the lowest value, 2131886080, and FacebookTheme sits far above the rest at 2131886402.
 */
package com.dratalor.account.main;

public final class R$style {
    public static int AccountBottomDialogAnim = 2131886081;
    public static int AccountCaptcha_Transparent = 2131886082;
    public static int AccountHost_Light_NoActionBar_Transparent = 2131886083;
    public static int AccountModelStatusBar = 2131886084;
    public static int AccountTranslucent = 2131886086;
    public static int Account_LoadingDialog = 2131886080;
    public static int ActionBarStyle = 2131886087;
    public static int FacebookTheme = 2131886402;

    private R$style() {
    }
}
