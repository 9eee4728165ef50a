/*
 * Gson-mapped layer effect made of a float-list color, an Offset, a radius, a spread and a type
 * string.
 */
package app.cutout4

import com.google.gson.annotations.SerializedName

class Effect {
    /**
     * The lateinit fields are set only by deserialization; equals, hashCode and toString throw if
     * the JSON left one out.
     */
    @SerializedName("color")
    lateinit var color: List<Float>

    @SerializedName("offset")
    lateinit var offset: Offset

    @SerializedName("radius")
    var radius = 0f

    /**
     * Private, so spread is seen only through equality, hashing and toString.
     */
    @SerializedName("spread")
    private var spread = 0f

    @SerializedName("type")
    lateinit var type: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Effect) return false
        if (color != other.color) return false
        if (offset != other.offset) return false
        // Floats use compareTo, so NaN matches itself in line with Float.hashCode.
        if (radius.compareTo(other.radius) != 0) return false
        if (spread.compareTo(other.spread) != 0) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + spread.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "Effect(color=$color, offset=$offset, radius=$radius, spread=$spread, type=$type)"
    }
}
