/*
 * Gson model of a template document: canvas width and height, id, name, preview URL, version and a
 * nullable layer list, each with a default. cacheDir has no SerializedName and is a var, so Gson
 * maps it by its field name.
 */
package app.cutout.model

data class NewTemplateJson(
    @com.google.gson.annotations.SerializedName("height")
    val height: Int = 0,
    @com.google.gson.annotations.SerializedName("id")
    private val id: String = "",
    @com.google.gson.annotations.SerializedName("layers")
    val layers: List<CancelClickListener2>? = null,
    @com.google.gson.annotations.SerializedName("name")
    private val name: String? = "",
    @com.google.gson.annotations.SerializedName("previewUrl")
    private val previewUrl: String? = "",
    @com.google.gson.annotations.SerializedName("version")
    private val version: String? = "",
    @com.google.gson.annotations.SerializedName("width")
    val width: Int = 0,
    var cacheDir: String? = null,
)
