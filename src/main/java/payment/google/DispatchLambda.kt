/*
 * Routes one callback value to one of three handlers, chosen by kind. Kind 0 builds a flow from
 * the captured product bean and the billing client, runs it on the IO dispatcher, and launches it
 * in PriceUpdateScope.scope. Kind 1 pushes a cache result into a cutout screen's layout. Kind 2
 * forwards an integer progress to a toast helper. The casts assume that captured and value match
 * the kind, so a mismatch throws ClassCastException.
 */
package payment.google

import app.bitmap2.CacheInfo
import app.core.FlowUtils
import app.cutout.layout.CollectFlowLauncher
import app.flow.BlockFlow
import app.flow.CatchFlow
import com.android.billingclient.api.BillingClient
import com.pelnemex.payment.bean.ProductBean
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity

// Several single-argument callbacks share this class; kind selects which one runs (the bind-phone kind is account.login.BindPhoneCountdownObserver).
internal class DispatchLambda(private val captured: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val bean = captured as ProductBean
                val client = value as BillingClient
                // flowOn moves the upstream block work, built from bean and client, onto
                // Dispatchers.IO, while collection runs in whatever PriceUpdateScope.scope
                // dispatches to.
                val priceFlow = FlowUtils.flowOn(BlockFlow(ExceptionHandler(bean, client, null)), kotlinx.coroutines.Dispatchers.IO)
                val catchFlow = CatchFlow(priceFlow, ConfirmClickListener(bean, null))
                FlowUtils.launchIn(CollectFlowLauncher(catchFlow, PriceCollectAction(2, null), 1), PriceUpdateScope.scope)
            }

            1 -> {
                val activity = captured as CutoutActivity
                val cacheInfo = value as CacheInfo
                // The cache result can arrive after the screen is gone, so nothing is touched on a
                // destroyed activity.
                if (!activity.isDestroyed) {
                    activity.isPointConsumed = false
                    activity.retouchLayout?.updateFixedImage(cacheInfo, false)
                }
            }

            2 -> {
                val activity = captured as PhotoEnhancePreviewActivity
                // A null value or a non-Int value throws here before the helper is reached.
                val p = value as Int
                activity.toastHelper?.updateProgress(p)
            }

        }
        // Every kind returns Unit, including any kind outside 0 to 2, which does nothing.
        return Unit
    }
}
