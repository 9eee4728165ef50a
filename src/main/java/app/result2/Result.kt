/*
 * Operation states: Success holds data and Error a throwable, both built only within the module.
 */
package app.result2

/**
 * 操作结果的状态封装
 */
sealed class Result<out T> {
    data class Success<out T> internal constructor(val data: T) : Result<T>()
    data class Error<T> internal constructor(val error: Throwable) : Result<T>()
    class Loading<T> : Result<T>()
    class Idle<T> : Result<T>()
    class Empty<T> : Result<T>()
    class Complete<T> : Result<T>()
}
