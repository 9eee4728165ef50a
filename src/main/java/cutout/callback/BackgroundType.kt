package cutout.callback

/**
 * The layout the menu sheet takes for the page it shows: the colour list, the album, the colour
 * picker, the shadow settings, the plain menu, the canvas size or the watermark.
 */
enum class BackgroundType {
    TYPE_DEFAULT,
    TYPE_COLOR,
    TYPE_ALBUM,
    TYPE_COLOR_PICKER,
    TYPE_SHADOW,
    TYPE_CUTOUT_SIZE,
    TYPE_WATERMARK
}
