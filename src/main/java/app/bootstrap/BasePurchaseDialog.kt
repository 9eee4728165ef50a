/*
 * Abstract binding dialog that runs a purchase flow. initView loads VIP info, installs payListener
 * as the payment manager's global listener, and observes the product and error LiveData, while
 * subclasses render loading, goods and errors. The listener's onStart shows a
 * LoadingDialogFragment and keeps it in payDialog. Failure, cancel and success are logged,
 * reported, and handed to runnables posted to the main thread. payDialog is the state that
 * isPaying and dismissPayDialog read. initView must run before a payment starts for callbacks to
 * reach this dialog.
 */
package app.bootstrap

import ai.dialog.LoadingDialogFragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.base.BaseBindingDialog
import app.billing.ProductManager
import viewmodel.VipViewModel
import app.vip.VipInfoLiveData
import com.pelnemex.common.logger.Logger
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import kotlinx.coroutines.launch
import payment.PayChannel
import payment.PaymentEventListener
import payment.PaymentManager
import app.host.DialogPayCancelRunnable

abstract class BasePurchaseDialog<V : ViewDataBinding>(private val block: (LayoutInflater, ViewGroup?, Boolean) -> V) :
    BaseBindingDialog<V>(block) {

    /**
     * Used only in the onPaySuccess log message.
     */
    private val startFrom = 1700

    private var payDialog: LoadingDialogFragment? = null

    /**
     * True only while a loading dialog created by onStart is still attached; false when none was
     * ever shown.
     */
    val isPaying get() = payDialog?.isAdded == true

    /** Closes the payment loading dialog if it is showing. */
    fun dismissPayDialog() {
        // dismissAllowingStateLoss lets this run even after the host has saved its state, where a
        // plain dismiss would throw.
        if (isPaying) payDialog!!.dismissAllowingStateLoss()
    }

    /** 支付 item **/
    var goods: GoodsData? = null

    /**
     * Scoped to this dialog fragment, so VIP loading and purchase reporting share the dialog's
     * lifetime.
     */
    private val viewModel by viewModels<VipViewModel>()

    private val tag = "BasePurchaseDialogFragment"

    private val errorMessage: String = ""

    final override fun getBindingBlock(): (LayoutInflater, ViewGroup?, Boolean) -> V = block

    override fun initView(bundle: Bundle?) {
        // Shared instance, created on first use
        val vipInfoLiveData = VipInfoLiveData.instance ?: VipInfoLiveData().also { it.initialized = true }
        // Storing the instance back makes later dialogs reuse it instead of creating another.
        VipInfoLiveData.instance = vipInfoLiveData
        // The empty observer only registers this dialog as a lifecycle-bound observer; emitted
        // values are ignored here.
        vipInfoLiveData.observe(this) { }
        viewModel.loadVipInfo()

        // A single global slot: the most recent dialog to run initView receives all payment
        // callbacks.
        PaymentManager.listener = payListener

        ProductManager.productLiveData.observe(this, PurchaseGoodsObserver(this))
        ProductManager.errorLiveData.observe(this, PurchaseErrorObserver(this))
    }

    abstract fun buildGoodsList(product: ProductBean): List<GoodsData>

    abstract fun showLoading()

    abstract fun showGoods(goods: List<GoodsData>)

    abstract fun showError(error: Throwable)

    private val payListener: PaymentEventListener = object : PaymentEventListener {
        override fun onPayStartFail(payChannel: PayChannel) {
            Logger.e(
                tag,
                payChannel.channelName + " start fail."
            )
            lifecycleScope.launch {
                // GOOGLEPAY is reported as 2, ALIPAY as 3 and any other channel as 0; the failure
                // and cancel callbacks repeat the same mapping.
                val type = when (payChannel) {
                    PayChannel.GOOGLEPAY -> {
                        2
                    }

                    PayChannel.ALIPAY -> {
                        3
                    }

                    else -> {
                        0
                    }
                }
                // Runs in lifecycleScope because logPurchaseError suspends for a network lookup,
                // and it is cancelled if the dialog is destroyed first.
                logPurchaseError(this@BasePurchaseDialog, type, "Start pay error.")
            }

            // Closes the spinner onStart may have shown right away, without waiting for the
            // logging coroutine.
            if (payDialog != null && payDialog!!.isAdded) {
                payDialog!!.dismissAllowingStateLoss()
            }
        }

        override fun onPayFailed(payChannel: PayChannel, message: String?) {
            Logger.e(
                tag,
                payChannel.channelName + " pay fail: " + message
            )

            // binding!! below needs a live view, so a failure that arrives after the view is gone
            // is neither logged nor shown.
            if (!isViewAvailable()) {
                return
            }

            lifecycleScope.launch {
                val type = when (payChannel) {
                    PayChannel.GOOGLEPAY -> {
                        2
                    }

                    PayChannel.ALIPAY -> {
                        3
                    }

                    else -> {
                        0
                    }
                }
                logPurchaseError(this@BasePurchaseDialog, type, message ?: "")
            }

            // Posting to the root view defers the failure UI to the main thread until the current
            // callback returns.
            binding!!.root.post(DialogPayFailureRunnable(this@BasePurchaseDialog, payChannel, message))
        }

        override fun onPayCancel(payChannel: PayChannel) {
            Logger.e(
                tag,
                payChannel.channelName + " pay cancelled."
            )

            val type = when (payChannel) {
                PayChannel.ALIPAY -> {
                    3
                }

                PayChannel.GOOGLEPAY -> {
                    2
                }

                else -> {
                    0
                }
            }
            // Cancel is tracked directly with no diagnostics map, so unlike the failure paths it
            // needs no coroutine.
            EventTracker.trackPurchaseFailed(type, "Pay cancelled.", null)

            // A main-looper Handler is used instead of binding.root, so this path never
            // dereferences binding.
            Handler(Looper.getMainLooper()).post(DialogPayCancelRunnable(this@BasePurchaseDialog, 1))
        }

        override fun onPaySuccess(payChannel: PayChannel, message: String?) {
            Logger.d(
                tag, payChannel.channelName + " pay success, startFrom: " + startFrom
            )

            // goods is passed as it stands and may still be null.
            viewModel.reportPurchase(goods)

            binding!!.root.post(DialogPaySuccessRunnable(this@BasePurchaseDialog))
        }

        override fun onStart() {
            // Dismissing any earlier spinner first keeps at most one tracked in payDialog.
            if (payDialog != null && payDialog!!.isAdded) {
                payDialog!!.dismissAllowingStateLoss()
            }

            // With no activity attached, no spinner is shown and payDialog keeps its previous
            // value.
            activity?.supportFragmentManager?.let { fragmentManager ->
                val dialogFragment = LoadingDialogFragment()
                dialogFragment.show(fragmentManager, "")
                payDialog = dialogFragment
            }
        }
    }
}
