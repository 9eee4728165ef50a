/*
 * A single invokable handler whose constructor type decides its job and how the target and
 * argument are cast; a mismatched pair throws ClassCastException. Type 0 treats the target as the
 * photo enhance activity and the argument as a failure. It clears the eraser host's processing and
 * loading state, then either hands off to the activity's quota handling or shows a generic error
 * toast. Any other type treats the target as a template id and the argument as an open SQLite
 * connection, and deletes that template's row.
 */
package app.cutout.enhance

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.cutout2.CutoutException
import app.payment.PaymentApiException
import imageutil.ToastUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceAiEraserLayoutBinding
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class EnhanceErrorOrDeleteHandler(private val target: Any, private val type: Int) : (Any?) -> Unit {
    override fun invoke(`object`: Any?) {
        when (type) {
            0 -> {
                val photoEnhanceActivity: PhotoEnhanceActivity = target as PhotoEnhanceActivity
                val th: Throwable = `object` as Throwable
                val aiEraserHost = photoEnhanceActivity.aiEraserHost
                // The eraser host may be absent, but the error is still reported below.
                if (aiEraserHost != null) {
                    aiEraserHost.isProcessing = false
                    (aiEraserHost.getBinding() as CutoutEnhanceAiEraserLayoutBinding).fixImageView.setLoading(
                        false
                    )
                }
                // A CutoutException is unwrapped to its inner exception, so a payment error nested
                // inside it is still recognised.
                var th2: Throwable? = th
                if (th is CutoutException) {
                    th2 = th.exception
                }
                // Error code 15030 is handled by the activity instead of the generic error toast
                if (th2 is PaymentApiException && th2.httpCode == 15030) {
                    photoEnhanceActivity.onQuotaExceeded()
                } else {
                    ToastUtils.showToastWithBackground(
                        photoEnhanceActivity.applicationContext,
                        photoEnhanceActivity.getString(R.string.key_process_error)
                    )
                }
            }
            else -> {
                val str: String = target as String
                val sQLiteConnection: SQLiteConnection = `object` as SQLiteConnection
                val prepare: SQLiteStatement =
                    sQLiteConnection.prepare("DELETE FROM template_db WHERE template_id = ?")
                try {
                    prepare.bindText(1, str)
                    prepare.step()
                } finally {
                    prepare.close()
                }
            }
        }
    }
}
