package result

/**
 * State of a cutout/generation flow: idle, started (RetouchLoading), progress in percent, a result, or the error that
 * ended it.
 */
sealed class CutoutResult<out T> {
    data class Idle<out T>(val data: T?) : CutoutResult<T>()
    data class RetouchLoading<out T>(val data: T?) : CutoutResult<T>()
    data class Progress(val progress: Int) : CutoutResult<Nothing>()
    data class Success<out T>(val data: T) : CutoutResult<T>()
    data class Error(val error: Throwable) : CutoutResult<Nothing>()
}
