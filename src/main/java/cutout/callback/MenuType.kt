package cutout.callback

/**
 * The editor's menu panels, as the panels report them to their host.
 */
enum class MenuType {
    MENU_DEFAULT,
    MENU_CUTOUT_SIZE,
    MENU_CROP,
    MENU_CHANGE_BG,
    MENU_SHADOW,
    MENU_LIGHTEN,
    MENU_ROTATE,
    MENU_TEXT,
    MENU_WATERMARK,
    MENU_ADD_WATERMARK
}
