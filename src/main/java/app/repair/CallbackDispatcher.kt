/*
 * One callback object whose flag picks the action, with `first` cast to the receiver that branch
 * expects; a wrong type throws ClassCastException. Flag 0 refreshes the repair button. Flag 1
 * handles a failed enhance request by clearing the eraser's loading state and then showing either
 * the VIP dialog or an error toast. Any other flag runs a Room query that looks up a template row
 * by id on the given SQLiteConnection. Only that last branch returns a value: a TemplateDb or
 * null. The others return Unit.
 */
package app.repair

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.cutout.model.TemplateDb
import app.cutout2.CutoutException
import app.payment.PaymentApiException
import imageutil.ToastUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceAiEraserLayoutBinding
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity

class CallbackDispatcher(val first: Any?, val flag: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (flag) {
            0 -> {
                with(first as NorneRenActivity) {
                    updateRepairButtonState()
                }
            }

            1 -> {
                with(first as PhotoEnhanceActivity) {
                    // p1 must be a Throwable here.
                    var exception = p1 as Throwable
                    // If eraserHost is null, the processing and loading flags are left as they
                    // are.
                    eraserHost?.apply {
                        isProcessing = false
                        with(this.binding as CutoutEnhanceAiEraserLayoutBinding) {
                            this.fixImageView.setLoading(false)
                        }
                    }
                    // Unwraps only one level, so the payment check below sees the inner exception.
                    if (exception is CutoutException) {
                        exception = exception.exception
                    }
                    // Only a PaymentApiException with code 15030 opens the VIP dialog. Every other
                    // failure shows the generic error toast.
                    if(exception is PaymentApiException && exception.code == 15030) {
                        showVipDialog()
                    }else {
                        ToastUtils.showToastWithBackground(this.applicationContext, getString(R.string.key_process_error))
                    }
                }
            }

            else -> {
                // In this branch `first` is the template id and p1 is the open connection.
                val templateId = first as String
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM template_db WHERE template_id = ?")
                try {
                    statement.bindText(1, templateId)
                    // Throws if a column is missing from the result set.
                    val templateIdIndex = getColumnIndexOrThrow(statement, "template_id")
                    val cacheDirIndex = getColumnIndexOrThrow(statement, "cache_dir")
                    val updateTimeIndex = getColumnIndexOrThrow(statement, "update_time")
                    // Reads only the first matching row. When nothing matches, step() returns
                    // false and the lookup gives null.
                    return if (statement.step()) {
                        TemplateDb(
                            statement.getText(templateIdIndex),
                            statement.getText(cacheDirIndex),
                            statement.getLong(updateTimeIndex)
                        )
                    } else {
                        null
                    }
                } finally {
                    // The finally block closes the statement even when binding, column lookup or
                    // reading throws.
                    statement.close()
                }
            }
        }
        return Unit
    }
}
