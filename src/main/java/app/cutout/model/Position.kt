package app.cutout.model

/**
 * No field has a default, so every Position needs center, rotation and scale.
 */
data class Position(
    @ab.c_2("center")
    val center: CloseClickListener,
    @ab.c_2("rotation")
    val rotation: Float,
    @ab.c_2("scale")
    val scale: Float
)
