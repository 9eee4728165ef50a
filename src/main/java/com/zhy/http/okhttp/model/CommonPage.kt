/*
 * Page of items with a check for whether more pages follow.
 */
package com.zhy.http.okhttp.model

data class CommonPage<E>(
    val total: Int,
    var curPage: Int,
    var pageCount: Int,
    val items: List<E>?
) {

    /**
     * With pageCount as page size, total 25 and pageCount 10: page 2 gives 25 > 20, true; page 3
     * gives 25 > 30, false.
     */
    fun hasMore(): Boolean {
        return total > curPage * pageCount
    }

}
