/*
 * Gson placement data: center, rotation and scale, read from JSON keys of those names.
 */
package app.cutout.model

data class Position(
    @com.google.gson.annotations.SerializedName("center")
    val center: CloseClickListener,
    @com.google.gson.annotations.SerializedName("rotation")
    val rotation: Float,
    @com.google.gson.annotations.SerializedName("scale")
    val scale: Float
)
