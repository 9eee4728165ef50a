package app.cutout.model

/**
 * Every field has a default, so width and height fall to 0 and layers to null when absent.
 * cacheDir has no key annotation.
 */
data class NewTemplateJson(
    @ab.c_2("height")
    val height: Int = 0,
    @ab.c_2("id")
    private val id: String = "",
    @ab.c_2("layers")
    val layers: List<CancelClickListener2>? = null,
    @ab.c_2("name")
    private val name: String? = "",
    @ab.c_2("previewUrl")
    private val previewUrl: String? = "",
    @ab.c_2("version")
    private val version: String? = "",
    @ab.c_2("width")
    val width: Int = 0,
    var cacheDir: String? = null,
)
