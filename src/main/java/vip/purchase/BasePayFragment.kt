/*
 * Base for purchase screens: it loads goods through ProductViewModel and ProductManager live data,
 * holds the chosen goodsData, and starts a purchase through startPurchase. Outside mainland
 * distribution startPurchase goes to Google Play, and otherwise it shows a PayBottomDialog.
 * Outcomes come back to payCallback, which initView registers with PayManager. It shows a
 * LoadingDialog on start, logs failures with a channel id, and posts follow-up runnables for
 * success, failure and cancel. Subclasses render and parse goods and handle load errors and
 * success.
 */
package vip.purchase

import pay.PayCallback
import pay.PayChannel
import pay.PayManager
import router.ServiceLocator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.norlanex.LoadingDialog
import app.base.ui.BaseFragment
import app.payment.logic.GooglePayLogic
import app.user.UserManager
import app.vip.VipInfoLiveData
import attribution.AttributionParams
import analytics2.AnalyticsLogger
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import com.melvovan.drararix.module.login.export.provider.LoginService
import dialog2.DialogConfig
import paydialog.PayBottomDialog
import product.ProductViewModel
import kotlinx.coroutines.launch
import payment.google.ProductManager

abstract class BasePayFragment<V : ViewDataBinding>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V
) : BaseFragment<V>(bindingInflater) {

    val viewModel: ProductViewModel by viewModels()
    /**
     * startPurchase returns silently while this is null, and onPaySuccess reports it to the view
     * model as it stands.
     */
    var goodsData: GoodsData? = null
    /**
     * Only one dialog reference is kept, so onStart dismisses the previous dialog before it
     * replaces the reference.
     */
    var loadingDialog: LoadingDialog? = null

    val payTag: String
        get() = ""

    /**
     * Read here only by the success log line.
     */
    var startFrom = 1700

    /**
     * One instance per fragment, handed to PayManager.getInstance() in initView, which must run
     * before startPurchase or outcomes will not reach this fragment.
     */
    val payCallback: PayCallback = object : PayCallback {
        override fun onStart() {
            // The isAdded check skips a dialog that was never shown or is already gone, and
            // dismissAllowingStateLoss does not throw after the host state has been saved.
            loadingDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
            // With no activity no dialog is shown, and the field keeps the old, already dismissed
            // reference.
            activity?.let { activity ->
                loadingDialog = LoadingDialog().apply {
                    show(activity.supportFragmentManager, "")
                }
            }
        }

        override fun onStartFail(payChannel: PayChannel) {
            Logger.e(logTag, "${payChannel.label} start fail.")
            // Channel id for logging: ALIPAY gives 2, WXPAY gives 3 and any other channel,
            // GOOGLEPAY included, gives 0.
            val channelId = when (payChannel) {
                PayChannel.ALIPAY -> 2
                PayChannel.WXPAY -> 3
                else -> 0
            }
            // The log runs in lifecycleScope, so it is cancelled if the fragment's lifecycle ends
            // first.
            lifecycleScope.launch {
                LogPurchaseErrorCoroutine2(this@BasePayFragment, channelId, "Start pay error.")()
            }
            loadingDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        }

        override fun onPaySuccess(payChannel: PayChannel, message: String?) {
            Logger.d(logTag, "${payChannel.label} pay success, startFrom: $startFrom")
            viewModel.reportPurchase(goodsData)
            binding.root.post(PurchaseSuccessRunnable(this@BasePayFragment))
        }

        override fun onPayFail(payChannel: PayChannel, message: String?) {
            Logger.e(logTag, "${payChannel.label} pay fail: $message")
            // Once the binding is inactive this returns before the error log and the failure task,
            // because the task is posted through binding.root.
            if (!isBindingActive()) return
            
            val channelId = when (payChannel) {
                PayChannel.ALIPAY -> 2
                PayChannel.WXPAY -> 3
                else -> 0
            }
            lifecycleScope.launch {
                LogPurchaseErrorCoroutine2(this@BasePayFragment, channelId, message ?: "")()
            }
            // Kind 0 of PayCallbackTask handles the failure UI: it dismisses the loading dialog,
            // then shows a Google account dialog or a failure toast.
            binding.root.post(PayCallbackTask(this@BasePayFragment, payChannel, message, 0))
        }

        override fun onPayCancel(payChannel: PayChannel) {
            Logger.e(logTag, "${payChannel.label} pay cancelled.")
            val channelId = when (payChannel) {
                PayChannel.ALIPAY -> 2
                PayChannel.WXPAY -> 3
                else -> 0
            }
            // Cancel logs directly and posts through a main-looper Handler, so unlike onPayFail it
            // does not need an active binding.
            AnalyticsLogger.logPurchaseFailed(channelId, "Pay cancelled.")
            Handler(Looper.getMainLooper()).post(PurchaseFailRunnable(this@BasePayFragment))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An empty observer still keeps VipInfoLiveData active while this fragment's lifecycle is
        // started.
        VipInfoLiveData.getInstance().observe(this) {}
        viewModel.loadData()
        
        PayManager.getInstance().setPayCallback(payCallback)
        
        ProductManager.getProductLiveData().observe(this, ProductObserver2(this))
        ProductManager.getErrorLiveData().observe(this, ErrorObserver2(this))
    }

    abstract fun showGoods(goodsList: List<GoodsData?>?)

    abstract fun onLoadError(throwable: Throwable?)

    abstract fun parseGoods(productBean: ProductBean?): List<GoodsData?>?

    abstract fun onPaySuccess()

    companion object {
        // Checks run in order: login, live view, goodsData, token, activity. A logged-out user is
        // sent to LoginService and the purchase is not resumed afterwards, and every later failed
        // check returns without notice.
        fun startPurchase(fragment: BasePayFragment<*>) {
            val activity = fragment.activity ?: return
            if (!UserManager.instance.isLoggedIn) {
                ServiceLocator.get(LoginService::class.java)?.onAppForeground(activity)
                return
            }

            if (fragment.viewDestroyed) return
            val goodsData = fragment.goodsData ?: return
            val token = UserManager.instance.token ?: return
            val payActivity = fragment.activity ?: return

            if (!AppConfig.distribution().isMainland) {
                // The subscription flag is true only when isSubscribe() returns exactly 1, and
                // attribution parameters are collected at the moment of purchase.
                GooglePayLogic(payActivity).startGooglePay(
                    token,
                    goodsData.goodsId,
                    UserManager.instance.userId,
                    goodsData.isSubscribe() == 1,
                    AttributionParams.collect()
                )
                return
            }

            // Any exception from building or showing the dialog is printed and not rethrown, so
            // the purchase just does not start.
            try {
                val builder = DialogConfig().apply {
                    // PayBottomDialog gets the purchase through DialogConfig's generic fields: the
                    // token as message, goodsId as title (empty when null) and priceText as
                    // negativeText.
                    message = token
                    title = goodsData.goodsId ?: ""
                    cancelable = goodsData.isSubscribe() == 1
                    positiveText = "YOUR_WECHAT_APP_ID"
                    negativeText = goodsData.priceText
                    canceledOnTouchOutside = true
                }
                val dialog = PayBottomDialog()
                if (!dialog.isVisible) {
                    dialog.dialogConfig = builder
                    dialog.show(fragment.childFragmentManager, "PayBottomDialog")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
