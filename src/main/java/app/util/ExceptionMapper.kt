package app.util

import api.PaymentApiException
import com.google.android.gms.internal.measurement.oc_2
import com.google.android.gms.internal.measurement.pc_2
import app.util.h0_2
import app.cutout2.FileValidationException
import app.cutout2.WordValidationException

object ExceptionMapper : h0_2 {
    override fun zza(): Any? = (oc_2.b.a.a as pc_2).b()
    fun toException(ex: Throwable): Exception {
        return when {
            ex is PaymentApiException -> {
                val errorMsg = ex.errorMessage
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
