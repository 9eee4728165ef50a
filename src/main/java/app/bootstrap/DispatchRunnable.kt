/*
 * Runnable that performs one of two deferred actions chosen by key, wherever it is posted or
 * executed. Key 0 completes a successful purchase on a BasePurchaseFragment. Any other key
 * schedules a startup task on the application's executor.
 */
package app.bootstrap

import android.content.ComponentCallbacks
import app.analytics.EventTracker
import app.vip.StartupTaskRunnable
import app.vip.VipManager
import com.melvovan.drararix.DraraRixApplication
import imageutil.ToastUtils
import java.util.concurrent.ExecutorService

/**
 * key selects the action. With 0, handler must be a BasePurchaseFragment; with any other value, it
 * must be a DraraRixApplication. Otherwise the cast throws ClassCastException.
 */
class DispatchRunnable(private val handler: ComponentCallbacks, private val key: Int) : Runnable {
    override fun run() {
        when (key) {
            0 -> {
                val fragment = handler as BasePurchaseFragment<*>
                // Success is logged with the fragment's own payType and startFrom before any UI
                // work.
                EventTracker.getInstance().logPaySuccess(fragment.payType, fragment.startFrom)

                ToastUtils.show(
                    fragment.context,
                    fragment.getString(com.melvovan.drararix.lib.base.R.string.key_pay_success)
                )

                // The spinner is dismissed before the VIP refresh and the onPaySucceeded hook, so
                // that hook runs with the loading dialog already closed.
                if (fragment.loadingDialog != null && fragment.loadingDialog!!.isAdded) {
                    fragment.loadingDialog!!.dismissAllowingStateLoss()
                }

                VipManager.getInstance().refreshVipInfo()

                fragment.onPaySucceeded()
            }

            else -> {
                // Reading executorLazy.value creates the executor on first use, and the task
                // always receives 1 as its argument.
                val application = handler as DraraRixApplication
                (application.executorLazy.value as ExecutorService).execute(
                    StartupTaskRunnable(application, 1)
                )
            }
        }
    }
}
