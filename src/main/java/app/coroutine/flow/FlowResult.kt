/*
 * Wraps each stage of a flow task in one sealed type: Start, Success carrying data, Error carrying
 * a throwable, and Complete. States typed Nothing fit any FlowResult<R> through the out variance.
 */
package app.coroutine.flow

sealed class FlowResult<out R> {
    data class Success<out T>(val data: T) : FlowResult<T>()
    data class Error(val throwable: Throwable) : FlowResult<Nothing>()
    object Start : FlowResult<Nothing>()
    object Complete : FlowResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$throwable]"
            is Start -> "Start"
            is Complete -> "Complete"
        }
    }
}
