package app.cutout.coroutine

import app.error.Result

/**
 * Hands a loaded list on to its callback; failed results and null lists are ignored without
 * notice.
 */
class ColorsResultCallback(private val callback: (Any?) -> Any?) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        if (result.isSuccess) {
            val backgrounds = result.success as List<*>?
            if (backgrounds == null) return
            callback.invoke(backgrounds)
        }
    }
}
