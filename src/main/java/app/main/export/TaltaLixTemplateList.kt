package app.main.export

import com.google.gson.annotations.SerializedName

/**
 * One page of TaltaLixTemplate entries together with its page number and page size.
 */
data class TaltaLixTemplateList(
    @SerializedName(value = "per_page")
    var perPage: Int = 0,
    @SerializedName(value = "page")
    var page: Int = 0,
    @SerializedName(value = "items")
    var items: List<TaltaLixTemplate>? = null
)
