/*
 * Hosts a purchase dialog: setup loads the view model, registers payCallback with PayManager, and
 * observes product and error live data through observer objects that call back into this fragment.
 * When a payment starts, payCallback shows a LoadingDialog. When a start fails, it logs the
 * failure and dismisses that dialog. On success it records the purchase and posts a runnable to
 * the binding's root view. Failures and cancellations go to analytics with a platform code.
 * Subclasses supply the loading, error and goods-list display.
 */
package vip.purchase

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsLogger
import app.norlanex.LoadingDialog
import app.base.ui.BaseDialogFragment
import app.studio.DelayedTaskRunnable
import app.vip.VipInfoLiveData
import com.pelnemex.common.logger.Logger
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import kotlinx.coroutines.launch
import payment.PayCallback
import payment.PayChannel
import payment.PayManager
import payment.google.ProductManager
import vip.viewmodel.PurchaseViewModel

abstract class BasePurchaseDialogFragment<V : ViewDataBinding>(
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V,
) : BaseDialogFragment<V>(bindingInflater) {

    private val logTag = "BasePurchaseDialogFragment"
    /**
     * The current loading dialog; each onStart dismisses the previous one, if still added, before
     * replacing it.
     */
    var dialogFragment: LoadingDialog? = null
    private val viewModel: PurchaseViewModel by viewModels<PurchaseViewModel>()

    /**
     * Passed unchanged to recordPurchase on success, so it holds whatever goods a subclass
     * selected before paying.
     */
    var goodsData: GoodsData? = null
    private val defaultMessage = ""
    override fun initView(savedInstanceState: Bundle?) {
        VipInfoLiveData.getInstance().observe(this) {

        }
        viewModel.load()
        // Payment events from the shared PayManager reach payCallback below.
        PayManager.getInstance().setCallback(payCallback)
        ProductManager.getProductLiveData().observe(this, ProductObserver(this))
        ProductManager.getErrorLiveData().observe(this, ErrorObserver(this))
    }

    abstract fun showLoading()

    abstract fun showLoadError(error: Throwable)

    private val startFrom: Int = 1700

    val payCallback: PayCallback = object : PayCallback {
        // Dismissing first keeps two loading dialogs from stacking; a new one is shown only while
        // the fragment is attached to an activity.
        override fun onStart() {
            dialogFragment?.let {
                if (it.isAdded) {
                    it.dismissAllowingStateLoss()
                }
            }
            activity?.supportFragmentManager?.let {
                val dialog = LoadingDialog()
                dialog.show(it, "")
                dialogFragment = dialog
            }
        }

        override fun onStartFail(channel: PayChannel) {
            Logger.e(logTag, "${channel.channelName} start fail.")
            // Platform code for analytics: GOOGLE gives 3, STRIPE gives 2 and any other channel
            // gives 0; onPayFail and onPayCancel use the same mapping.
            val purchasePlatform = when (channel) {
                PayChannel.GOOGLE -> 3
                PayChannel.STRIPE -> 2
                else -> 0
            }
            // Runs in lifecycleScope, so the network check and log are cancelled if the fragment's
            // lifecycle ends first.
            lifecycleScope.launch {
                logPurchaseErrorCoroutine2(
                    purchasePlatform,
                    "Start pay error.",
                )
            }
            dialogFragment?.let {
                if (it.isAdded) {
                    it.dismissAllowingStateLoss()
                }
            }
        }

        override fun onPaySuccess(channel: PayChannel, orderNo: String) {
            Logger.d(logTag, "${channel.channelName} pay success, startFrom: $startFrom")
            viewModel.recordPurchase(goodsData)
            // The runnable is queued on the root view and runs on the UI thread after the current
            // message.
            binding!!.root.post(PaySuccessRunnable(this@BasePurchaseDialogFragment, 2))
        }

        override fun onPayFail(channel: PayChannel, errorMessage: String?) {
            Logger.e(logTag, "${channel.channelName} pay fail: $errorMessage")
            // Once the view binding is gone, failures are neither logged nor shown.
            if (!isBindingActive) {
                return
            }
            val purchasePlatform = when (channel) {
                PayChannel.GOOGLE -> 3
                PayChannel.STRIPE -> 2
                else -> 0
            }
            lifecycleScope.launch {
                logPurchaseErrorCoroutine2(
                    purchasePlatform,
                    errorMessage ?: defaultMessage,
                )
            }
            binding!!.root.post(PayFailedRunnable(this@BasePurchaseDialogFragment, channel, errorMessage))
        }

        override fun onPayCancel(channel: PayChannel) {
            Logger.e(logTag, "${channel.channelName} pay cancelled.")
            val purchasePlatform = when (channel) {
                PayChannel.GOOGLE -> 3
                PayChannel.STRIPE -> 2
                else -> 0
            }
            // Cancellation is logged directly, with no network diagnostics and no extra map.
            AnalyticsLogger.getInstance().logPurchaseFailed(
                purchasePlatform = purchasePlatform,
                errorCode = "Pay cancelled.",
                extra = null,
            )
            // A main-looper Handler is used here, so this path does not touch the view binding.
            val handler = Handler(Looper.getMainLooper())
            handler.post(DelayedTaskRunnable(this@BasePurchaseDialogFragment, 1))
        }
    }

    abstract fun buildGoodsList(data: ProductBean): List<GoodsData>
    abstract fun showGoodsList(goodsList: List<GoodsData>)
}
