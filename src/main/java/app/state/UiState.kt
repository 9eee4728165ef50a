package app.state

import android.util.Size

/** State of a screen's background work: progress, then success with a result, failure, or nothing. */
sealed class UiState<out T> {
    class Progress<out T>(val progress: Int) : UiState<T>()

    class Loading<out T>(val value: T? = null) : UiState<T>() {
        /** The image or template size that a cutout's Loading state carries as its value. */
        val size: Size get() = value as Size
    }

    class Success<out T>(val result: T) : UiState<T>() {
        val data: T get() = result
        val value: T get() = result
    }

    class Failure<out T>(val error: Throwable?) : UiState<T>() {
        val throwable: Throwable? get() = error
    }

    class Empty<out T>(val data: T? = null) : UiState<T>()

    class EmptyStateFlow<out T>(val value: T? = null) : UiState<T>()

    class Start<out T>(val value: T? = null) : UiState<T>()

    class Finish<out T>(val value: T? = null) : UiState<T>()

    class Error<out T>(val error: Throwable?) : UiState<T>()

    class LoadingStateFlow<out T>(val value: T? = null) : UiState<T>()

    class SuccessStateFlow<out T>(val value: T) : UiState<T>()
}
