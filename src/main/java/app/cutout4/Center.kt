/*
 * Gson-mapped point whose x and y come from the JSON keys of the same names and default to 0.
 */
package app.cutout4

import com.google.gson.annotations.SerializedName

class Center {
    @SerializedName("x")
    val x = 0f

    @SerializedName("y")
    val y = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Center) return false
        // Float.compareTo makes NaN equal NaN and 0.0 differ from -0.0, consistent with
        // Float.hashCode.
        if (x.compareTo(other.x) != 0) return false
        return y.compareTo(other.y) == 0
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        return result
    }

    override fun toString(): String {
        return "Center(x=$x, y=$y)"
    }
}
