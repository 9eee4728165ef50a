/*
 * Sealed states of an operation: data, error, loading, empty or idle.
 */
package app.result

sealed class Result<out T> {

    data class Success<T>(val data: T) : Result<T>()

    data class Error<T>(val error: Throwable) : Result<T>()

    class Loading<T> : Result<T>()

    class Empty<T> : Result<T>()
    class Idle<T> : Result<T>()
}
