/*
 * Gson model for a placement with a center, a rotation and a scale; rotation and scale default to
 * 0 and compare as floats through compareTo. center is lateinit, so hashCode, toString and equals
 * against another Position throw UninitializedPropertyAccessException if it was never set, for
 * example when the JSON has no center key.
 */
package app.cutout4

import com.google.gson.annotations.SerializedName

class Position {
    @SerializedName("center")
    lateinit var center: Center

    @SerializedName("rotation")
    var rotation: Float = 0f

    @SerializedName("scale")
    var scale: Float = 0f

    override fun hashCode(): Int {
        var result = center.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + scale.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Position) return false

        if (center != other.center) return false
        if (rotation.compareTo(other.rotation) != 0) return false
        if (scale.compareTo(other.scale) != 0) return false

        return true
    }

    override fun toString(): String {
        return "Position(center=$center, rotation=$rotation, scale=$scale)"
    }
}
