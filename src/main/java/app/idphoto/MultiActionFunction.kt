/*
 * Runs one of four actions chosen by kind, casting target and the argument to the types that
 * action needs. Kind 0 applies a CutSize selection to an IDPhotoSizeActivity. Kind 1 handles a
 * failed Google Play billing connection. Kind 2 forwards an IOException to DiskLruCache.a. Any
 * other kind runs target as a no-argument function.
 */
package app.idphoto

import app.billing2.BillingErrorJson
import com.android.billingclient.api.BillingResult
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.payment.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity
import googlepay.GooglePayHandler
import java.io.IOException
import okhttp3.internal.cache.DiskLruCache
import payment.PaymentManager

/** Callback shared by several call sites; [kind] selects which one runs. */
class MultiActionFunction(val target: Any, val kind: Int) : Function1<Any, Any?> {
    override fun invoke(v: Any): Any? {
        return when (kind) {
            // The result of IdPhotoSizeSelectAction is returned unchanged.
            0 -> IdPhotoSizeSelectAction(target as IDPhotoSizeActivity).invoke(v as CutSize)
            1 -> {
                val that = target as GooglePayHandler
                val payResult = v as BillingResult
                // The error JSON is logged and passed to the payment listener, if one is set.
                val errorJson = BillingErrorJson.toErrorJson(payResult, "Connect google failed.")
                Logger.e("GooglePayLogic", "Google play connection failed. $errorJson")
                ToastUtil.showSafe(that.context, R.string.payment_google_connect_fail)
                PaymentManager.instance.listener?.onError("", errorJson)
                // The handler disconnects only after the toast and the listener call.
                that.disconnect()
                Unit
            }
            2 -> {
                val that = target as DiskLruCache
                val exception = v as IOException
                DiskLruCache.a(that, exception)
            }
            else -> {
                // This cast is unchecked, so a target of another type fails only at invoke. Kinds
                // 1 and 3 both return Unit.
                val that = target as () -> Unit
                that.invoke()
                Unit
            }
        }
    }
}
