/*
 * Holds an attribution answer. Attribution succeeds only when the id is non-empty and the state is
 * 1.
 */
package com.pelnemex.tracker.bean

class AttributionResponse {
    @JvmField var status = 0
    @JvmField var data: DataBean? = null

    class DataBean(@JvmField var id: String?, @JvmField var result: String?, @JvmField var state: Int) {
        fun isIdValid() = !id.isNullOrEmpty()
        fun isStateSuccess() = state == 1
        fun isAttributeSuccess() = isIdValid() && isStateSuccess()
    }
}
