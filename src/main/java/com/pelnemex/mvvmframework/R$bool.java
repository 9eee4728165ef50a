/*
 * Holds int ids for three boolean resources; the values skip 2131034114, the number between the
 * second and third fields.
 */
package com.pelnemex.mvvmframework;

public final class R$bool {
    private R$bool() {
    }

    public static int abc_action_bar_embed_tabs = 2131034112;

    public static int abc_config_actionMenuItemAllCaps = 2131034113;

    public static int mtrl_btn_textappearance_all_caps = 2131034115;

}
