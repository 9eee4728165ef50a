/*
 * Routes a callback by type code: type 0 asks the free-trial screen to purchase, but only when a
 * user is logged in; any other type treats the argument as a filter item and applies it to the
 * enhance layout's image. The listener must be the screen that matches the type, or the cast
 * throws.
 */
package app.vip

import android.view.View
import app.coroutine.IoDispatcher
import app.cutout.enhance2.ApplyFilterCollector
import app.cutout.enhance2.ApplyFilterToImageCoroutine
import app.cutout.enhance2.EnhanceFilterLayout
import app.cutout.model.FilterItem
import flow.CallbackFlow
import flow.FlowOps
import app.lazy.OnEachFlow
import app.user.UserManager
import com.melvovan.drararix.module.vip.ui.FreeTrialActivity

class ClickHandler(private val type: Int, private val listener: View.OnClickListener) : (t: Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (type) {
            0 -> {
                if (UserManager.instance.isLoggedIn()) (listener as FreeTrialActivity).doPurchase()
            }
            else -> {
                val filterLayout = listener as EnhanceFilterLayout
                val filterItem = t as FilterItem
                // The 200 ms debounce collapses a burst of taps into one filter run, and the work
                // before it runs on the IO dispatcher.
                val filterFlow = FlowOps.flowOn(
                    FlowOps.debounce(
                        CallbackFlow(ApplyFilterToImageCoroutine(filterItem.filterName, filterLayout, null)),
                        200L
                    ),
                    IoDispatcher
                )
                FlowOps.launchIn(OnEachFlow(filterFlow, ApplyFilterCollector(filterLayout, null)), filterLayout.scope)
            }
        }

    }
}
