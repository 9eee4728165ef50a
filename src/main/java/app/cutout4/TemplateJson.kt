/*
 * Gson model for a template: canvas width and height, an id, a list of Layer entries, a name, a
 * preview URL and a version. Each field reads the JSON key of the same name and keeps its default
 * when the key is absent: 0 for the sizes, an empty id and a null layer list. An explicit JSON
 * null can still set the nullable string fields to null. cacheDir is a mutable field with no
 * SerializedName, so under Gson's default naming it maps a key named cacheDir.
 */
package app.cutout4

import com.google.gson.annotations.SerializedName

class TemplateJson {
    @SerializedName("height")
    val height: Int = 0

    @SerializedName("id")
    val id: String = ""

    @SerializedName("layers")
    val layers: List<Layer>? = null

    @SerializedName("name")
    val name: String? = ""

    @SerializedName("previewUrl")
    val previewUrl: String? = ""

    @SerializedName("version")
    val version: String? = ""

    @SerializedName("width")
    val width: Int = 0

    /**
     * 缓存目录
     */
    var cacheDir: String? = null

    /**
     * layers is compared with List equality, element by element in order, so the result also
     * depends on Layer's own equals, and cacheDir counts like the parsed fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateJson) return false

        if (height != other.height) return false
        if (id != other.id) return false
        if (layers != other.layers) return false
        if (name != other.name) return false
        if (previewUrl != other.previewUrl) return false
        if (version != other.version) return false
        if (width != other.width) return false
        if (cacheDir != other.cacheDir) return false

        return true
    }

    override fun hashCode(): Int {
        var result = height
        result = 31 * result + id.hashCode()
        result = 31 * result + (layers?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (previewUrl?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + width
        result = 31 * result + (cacheDir?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NewTemplateJson(height=$height, id=$id, layers=$layers, name=$name, previewUrl=$previewUrl, version=$version, width=$width, cacheDir=$cacheDir)"
    }
}
