/*
 * Turns any Throwable into an Exception and recognises specific PaymentApiException codes.
 */
package app.util

import network.PaymentApiException
import app.cutout2.FileValidationException
import app.cutout2.WordValidationException

object ExceptionMapper {
    fun toException(ex: Throwable): Exception {
        return when {
            ex is PaymentApiException -> {
                val errorMsg = ex.errorMessage
                // Code -30 becomes WordValidationException, and -16, -7 or 15022 become
                // FileValidationException. A null message gets a fixed default, and other codes
                // return the original exception unchanged.
                when (val errCode = ex.errorCode) {
                    -30 -> WordValidationException(errCode, errorMsg ?: "Word validation failed")
                    -16, -7, 15022 -> FileValidationException(errCode, errorMsg ?: "File validation failed")
                    else -> ex as Exception
                }
            }
            ex is Exception -> ex
            else -> Exception(ex)
        }
    }
}
