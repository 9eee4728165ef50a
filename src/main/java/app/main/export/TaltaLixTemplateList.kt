package app.main.export

import ab.c_2

/**
 * One page of AI background templates; items may be null.
 */
data class TaltaLixTemplateList(
    @c_2(value = "per_page")
    var perPage: Int = 0,
    @c_2(value = "page")
    var page: Int = 0,
    @c_2(value = "items")
    var items: List<TaltaLixTemplate>? = null
)
