package app.cutout.support

/**
 * How a picture is fitted to the chosen size. ORIGIN takes the size as given, CUSTOM and FREE keep
 * the whole picture, and each RATIO_W_H keeps the largest centred part with that aspect ratio
 * (width / height).
 */
enum class CropMode(val ratio: Float) {
    ORIGIN(0f),
    CUSTOM(0f),
    FREE(0f),
    RATIO_1_1(1f),
    RATIO_3_2(1.5f),
    RATIO_2_3(2f / 3),
    RATIO_4_3(4f / 3),
    RATIO_3_4(0.75f),
    RATIO_16_9(16f / 9),
    RATIO_9_16(0.5625f);

    /**
     * The width and height this mode keeps of a width x height picture: a 1200x800 picture at 1:1
     * keeps 800x800, and at 9:16 keeps 450x800.
     */
    fun cropSize(width: Int, height: Int): Pair<Int, Int> {
        if (ratio == 0f || height == 0) return width to height
        return if (width * 1.0f / height < ratio) {
            width to (width / ratio).toInt()
        } else {
            (height * ratio).toInt() to height
        }
    }
}
