package app.bitmap3

/**
 * The apps the save sheet's share row hands saved pictures to; SYSTEM opens the system chooser.
 */
enum class ShareTarget {
    SYSTEM,
    WECHAT,
    QQ,
    DOUYIN,
    INSTAGRAM,
    X,
    WHATSAPP,
    XIAOHONGSHU
}
