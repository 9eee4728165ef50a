/*
 * Dispatches a single-argument callback to one of three handlers chosen by kind, casting owner and
 * argument to the types each handler expects. A mismatched type for the kind throws
 * ClassCastException.
 */
package app.payment.logic

import app.cutout.adapter.PaintingStyleAdapter
import app.error.Result
import app.cutout.coroutine.CutoutLayerResultAction
import com.android.billingclient.api.BillingResult
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity

// kind 0: Google Play connection failed; kind 1: a cutout layer result arrived; otherwise: enhance items loaded.
class BillingErrorAction(val owner: Any?, val kind: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> GooglePayConnectFailAction(owner as GooglePayLogic).invoke(p1 as BillingResult)

            1 -> {
                // The owner is taken as the callback that receives the CutoutLayer. The cast is
                // unchecked, so a wrong type parameter surfaces only when that callback is
                // invoked.
                @Suppress("UNCHECKED_CAST")
                CutoutLayerResultAction(owner as Function1<CutoutLayer, Unit>).invoke(p1 as Result<Any?>)
            }

            else ->{
                val activity = owner as AiEnhanceActivity
                val list = p1 as List<*>
                (activity.adapterLazy.value as PaintingStyleAdapter).setData(list)
            }
        }

    }
}
