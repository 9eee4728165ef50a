package app.error

/**
 * Monadic holder for return values with explicit error handling.
 *
 * This class represents the result of an operation that can either succeed with a value of type
 * [T] or fail with an error represented by the [Failure] class. The [Failure] class wraps an
 * [AppException] to provide more details about the failure.
 *
 * @param T The type of the success value.
 * @property value The value wrapped by the [Result] holder.
 */
class Result<out T>(@PublishedApi internal val value: Any?) {

    /**
     * Retrieves the exception from this [Result].
     *
     * @return The exception of this [Result] if it is a [Result.Failure], `null` otherwise.
     */
    val exception: AppException?
        get() = if (value is Failure) value.exception else null

    /**
     * Retrieves the value from this [Result].
     *
     * @return The value wrapped by this [Result], or `null` if it is a [Failure].
     */
    val success: T?
        get() = if (value is Failure) null else value as T?

    /**
     * Checks whether this [Result] represents a successful operation.
     *
     * @return `true` if this [Result] is some successful value other than the
     *   [Failure] object.
     */
    val isSuccess: Boolean
        get() = value !is Failure

    /**
     * Returns a string representation of the object.
     *
     * @return A string representation of this object.
     */
    override fun toString(): String {
        // A null value is not a Failure, so it counts as a success and prints as "Success(null)",
        // while success also returns null for it; only a Failure instance makes isSuccess false
        // and exception non-null. Two Failures are equal when their exceptions are equal, but this
        // outer class does not override equals, so two Result holders are compared by reference.
        return when (value) {
            is Failure -> value.toString()
            else -> "Success($value)"
        }
    }

    /**
     * Represents a failure result containing detailed error information.
     *
     * @property exception The detailed exception.
     */
    class Failure(val exception: AppException) {

        /**
         * Compares this object to another object for equality.
         *
         * @param other The object to compare with.
         * @return `true` if both objects are equal, `false` otherwise.
         */
        override fun equals(other: Any?): Boolean =
            other is Failure && exception == other.exception


        /**
         * Returns the hash code for this object.
         *
         * @return The hash code value.
         */
        override fun hashCode(): Int = exception.hashCode()

        /**
         * Returns a string representation of the object.
         *
         * @return A string representation of this object.
         */
        override fun toString(): String = "Failure($exception)"
    }
}
