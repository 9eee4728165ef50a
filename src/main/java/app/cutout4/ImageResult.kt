/*
 * States of an image job: Idle and Loading are singletons, Success carries the saved Uri and the
 * image URL, and Error wraps the throwable.
 */
package app.cutout4

import android.net.Uri

sealed class ImageResult {
    object Idle : ImageResult()
    object Loading : ImageResult()

    class Success(val savedUir: Uri, val imageUrl: String) : ImageResult() {
        /**
         * Success compares by value on both fields, so two results with the same Uri and URL are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            if (imageUrl != other.imageUrl) return false
            if (savedUir != other.savedUir) return false
            return true
        }

        override fun hashCode(): Int {
            var result = imageUrl.hashCode()
            result = 31 * result + savedUir.hashCode()
            return result
        }

        override fun toString(): String {
            return "Success(imageUrl=$imageUrl, savedUir=$savedUir)"
        }
    }

    data class Error(val throwable: Throwable) : ImageResult()
}
