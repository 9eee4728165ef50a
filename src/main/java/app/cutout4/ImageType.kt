package app.cutout4

/**
 * The enhance models. value is the model's type as the enhance tasks take it and as ImageInfo.enhanceType keeps it;
 * the basic models run as a plain enhance, the others (isBasic false) as scale-pro or photo repair.
 */
enum class ImageType(val value: Int, val isBasic: Boolean) {
    UNIVERSE(1, true),
    SUPER_HD(2, false),
    HD(3, false),
    DAMAGE_REPAIR(4, false),
    TEXT_ENHANCE(5, true),
    ANIME(6, true);

    companion object {
        /** The model of a type value; SUPER_HD, the screen's default, for a value no model has. */
        fun fromValue(value: Int): ImageType = entries.firstOrNull { it.value == value } ?: SUPER_HD
    }
}
