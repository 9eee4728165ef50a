/*
 * Gson-mapped layer with an optional effects list and url, a label, a Position, width, height and
 * opacity, each read from its JSON key.
 */
package app.cutout4

import com.google.gson.annotations.SerializedName

class Layer {
    /**
     * effects and url stay null when the JSON lacks them, and the hash counts them as 0.
     */
    @SerializedName("effects")
    var effects: List<Effect>? = null

    @SerializedName("height")
    var height = 0f

    /**
     * label and position are lateinit, so equals, hashCode or toString throws for a layer whose
     * JSON lacked either.
     */
    @SerializedName("label")
    lateinit var label: String

    /**
     * Private, so opacity is seen only through equality, hashing and toString.
     */
    @SerializedName("opacity")
    private var opacity = 0f

    @SerializedName("position")
    lateinit var position: Position

    @SerializedName("url")
    var url: String? = null

    @SerializedName("width")
    var width = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Layer) return false
        // List equality checks element by element with Effect.equals, so two layers match only if
        // their effects are in the same order.
        if (effects != other.effects) return false
        if (height.compareTo(other.height) != 0) return false
        if (label != other.label) return false
        if (opacity.compareTo(other.opacity) != 0) return false
        if (position != other.position) return false
        if (url != other.url) return false
        return width.compareTo(other.width) == 0
    }

    override fun hashCode(): Int {
        var result = effects?.hashCode() ?: 0
        result = 31 * result + height.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + opacity.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "Layer(effects=$effects, height=$height, label=$label, opacity=$opacity, position=$position, url=$url, width=$width)"
    }
}
