/*
 * Gives each view of the login layouts a named integer id. Three fields get their values in their
 * declarations; Java treats these as compile-time constants and copies the values into the code
 * that reads them. The others are assigned in the static block, so readers fetch them from this
 * class at run time, and they cannot serve as switch case labels.
 */
package com.melvovan.drararix.module.login;

public final class R$id {
    public static final int accountText;
    public static final int backIv;
    public static final int bottom;
    public static final int cancelBtn;
    public static final int closeIv;
    public static final int codeEdit;
    public static final int confirmBtn;
    public static final int contentTv;
    public static final int emailEdit;
    public static final int emailLoginTv;
    public static final int emailText;
    public static final int facebookIndicator = 2131296624;
    public static final int facebookLoginLayout;
    public static final int forgetPwdTv;
    public static final int googleIndicator = 2131296665;
    public static final int googleLoginLayout;
    public static final int guideline;
    public static final int hintTv;
    public static final int loginEdit;
    public static final int loginText;
    public static final int loginTipsTv = 2131296800;
    public static final int orTv;
    /**
     * passwordEdit and password_edit are two separate ids with different values, so code must use
     * the exact name the view was declared with.
     */
    public static final int passwordEdit;
    public static final int passwordTipsText;
    public static final int password_edit;
    public static final int password_error_tv;
    public static final int policyTv;
    public static final int progressBtn;
    public static final int readCiv;
    public static final int readCtv;
    public static final int readLayout;
    public static final int welcomeTv;

    static {
        // Java requires each final field without an initializer to be assigned exactly once here,
        // or the class does not compile.
        accountText = 2131296310;
        backIv = 2131296369;
        bottom = 2131296401;
        cancelBtn = 2131296428;
        closeIv = 2131296473;
        codeEdit = 2131296477;
        confirmBtn = 2131296503;
        contentTv = 2131296515;
        emailEdit = 2131296590;
        emailLoginTv = 2131296592;
        emailText = 2131296593;
        facebookLoginLayout = 2131296625;
        forgetPwdTv = 2131296652;
        googleLoginLayout = 2131296666;
        guideline = 2131296677;
        hintTv = 2131296687;
        loginEdit = 2131296797;
        loginText = 2131296799;
        orTv = 2131296931;
        passwordEdit = 2131296944;
        passwordTipsText = 2131296945;
        password_edit = 2131296946;
        password_error_tv = 2131296947;
        policyTv = 2131296965;
        progressBtn = 2131296982;
        readCiv = 2131296999;
        readCtv = 2131297000;
        readLayout = 2131297001;
        welcomeTv = 2131297367;
    }

    /**
     * The private constructor stops the class from being created, so it is used only through its
     * static fields.
     */
    private R$id() {
    }
}
