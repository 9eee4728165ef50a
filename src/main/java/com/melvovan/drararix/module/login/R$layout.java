/*
 * Gives the seven login layouts their integer resource ids. DataBinderMapperImpl keys both
 * layoutIdMap and InnerLayoutIdLookup on these values. Because the values are assigned in the
 * static block, callers read them at run time rather than holding copies of them.
 */
package com.melvovan.drararix.module.login;

public final class R$layout {
    public static final int login_bottom_sheet_dialog_unregister;
    public static final int login_dialog_confirm_unregister;
    public static final int login_dialog_input_password;
    public static final int login_email_activity;
    public static final int login_forget_password_activity;
    public static final int login_input_email_activity;
    public static final int login_oversea_activity;

    static {
        login_bottom_sheet_dialog_unregister = 2131493017;
        login_dialog_confirm_unregister = 2131493018;
        login_dialog_input_password = 2131493019;
        login_email_activity = 2131493020;
        login_forget_password_activity = 2131493021;
        login_input_email_activity = 2131493022;
        login_oversea_activity = 2131493023;
    }

    private R$layout() {
    }
}
