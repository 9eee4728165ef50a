/*
 * Holds three int ids for boolean resources under the 0x7f05 prefix; the low bits go 0x00, 0x01,
 * 0x03.
 */
package com.melvovan.drararix.lib.common;

public final class R$bool {
    public static int abc_action_bar_embed_tabs = 0x7f050000;
    public static int abc_config_actionMenuItemAllCaps = 0x7f050001;
    public static int mtrl_btn_textappearance_all_caps = 0x7f050003;

    private R$bool() {
    }
}
