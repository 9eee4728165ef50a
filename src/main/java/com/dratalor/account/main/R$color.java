/*
 * Holds the integer resource ids of the account module's colors, one static non-final field per
 * color, with a private constructor so the class serves only as a namespace.
 */
package com.dratalor.account.main;

public final class R$color {
    public static int account__city_code_color = 2131099676;
    public static int account__cover_login_button_text_color = 2131099677;
    public static int account__cover_overseas_primary_color = 2131099678;
    public static int account__cover_private_text_color = 2131099679;
    public static int account__cover_private_url_color = 2131099680;
    /**
     * The gray group pairs a base color with suffixed variants _10, _20, _30 and _50, each under
     * its own id, 2131099682 through 2131099686 in order.
     */
    public static int account__gray_5D5B66 = 2131099681;
    public static int account__gray_8C8B99 = 2131099682;
    public static int account__gray_8C8B99_10 = 2131099683;
    public static int account__gray_8C8B99_20 = 2131099684;
    public static int account__gray_8C8B99_30 = 2131099685;
    public static int account__gray_8C8B99_50 = 2131099686;
    public static int account__gray_EBEBEB = 2131099687;
    public static int account__gray_EEEEF0 = 2131099688;
    public static int account_bg_placeholder = 2131099689;
    public static int account_divider_line = 2131099690;
    public static int account_divider_list_item = 2131099691;
    public static int account_divider_tab = 2131099692;
    /**
     * Ids rise in declaration order but are not contiguous: account_divider_tab is 2131099692 and
     * the next field is 2131099696, so no id can be reached from its neighbour by adding 1.
     */
    public static int account_error_color = 2131099696;
    public static int account_gray_cc = 2131099697;
    public static int account_gray_ee = 2131099698;
    public static int account_line_color = 2131099699;
    public static int account_stroke_button_google = 2131099702;
    public static int account_stroke_edittext_normal = 2131099703;
    public static int account_text_color_22 = 2131099704;
    public static int account_text_color_2D2D33 = 2131099705;
    public static int account_text_color_33 = 2131099706;
    public static int account_text_color_66 = 2131099707;
    public static int account_text_color_99 = 2131099708;
    public static int account_text_hint = 2131099711;
    public static int account_text_hint_color = 2131099712;
    public static int account_text_primary = 2131099713;
    public static int account_text_secondary = 2131099714;
    /**
     * These last three lack the account prefix and sit far above the rest, with text_blue_gray at
     * 2131100755.
     */
    public static int black_transparent_80 = 2131099727;
    public static int text_blue_gray = 2131100755;
    public static int transparent = 2131100758;

    private R$color() {
    }
}
