/*
 * Gson model for a JSON object with x and y keys, mapped to offsetX and offsetY, which stay 0 when
 * a key is absent. Equality and hashing use both floats, compared through compareTo so that NaN
 * matches NaN.
 */
package app.cutout4

import com.google.gson.annotations.SerializedName

class Offset {
    @SerializedName("x")
    val offsetX: Float = 0f

    @SerializedName("y")
    val offsetY: Float = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Offset) return false

        if (offsetX.compareTo(other.offsetX) != 0) return false
        if (offsetY.compareTo(other.offsetY) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        return result
    }

    override fun toString(): String {
        return "Offset(x=$offsetX, y=$offsetY)"
    }
}
