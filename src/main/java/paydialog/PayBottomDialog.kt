/*
 * Builds the sheet's layout in code: a price line, one button per channel and a protocol text. A
 * channel button dismisses the sheet, then runs the payment on ThreadManager's short pool. The
 * protocol text reports false to flagChangedListener. params is read when the view is created and
 * on each click. If params is null, the price is blank and goods, token and app id are empty
 * strings.
 */
package paydialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.drararix.lib.base.R
import paydata.PayDialogParams
import editor.DialogListener
import app.payment.logic.AliPayPaymentTask
import app.payment.logic.PayContext
import app.payment.logic.PaymentContext
import app.payment.logic.WeChatPayRunnable
import com.pelnemex.common.Thread.ThreadManager
import payment.PayChannel

/** Mainland pay sheet: WeChat Pay or Alipay for the goods of [params]. */
class PayBottomDialog : BottomSheetDialogFragment() {
    var params: PayDialogParams? = null
    var flagChangedListener: DialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is in raw pixels, not dp.
            setPadding(48, 48, 48, 48)
            addView(TextView(ctx).apply { text = params?.priceText })
            addView(Button(ctx).apply { setText(R.string.pay_wechat); setOnClickListener { pay(PayChannel.WX) } })
            addView(Button(ctx).apply { setText(R.string.pay_alipay); setOnClickListener { pay(PayChannel.ALIPAY) } })
            addView(TextView(ctx).apply { setText(R.string.key_vip_protocol); setOnClickListener { flagChangedListener?.onFlagChanged(false) } })
        }
    }

    // The chosen channel's payment runs off the main thread: the order and its pay data from the gateway, then the pay SDK.
    private fun pay(channel: PayChannel) {
        // requireActivity throws once the fragment is detached, so the activity is captured before
        // the sheet is dismissed.
        val activity = requireActivity()
        val goodsId = params?.goodsId.orEmpty()
        val token = params?.token.orEmpty()
        dismissAllowingStateLoss()
        // Any channel other than WX goes to the Alipay task.
        ThreadManager.getShortPool().execute(
            if (channel == PayChannel.WX) {
                WeChatPayRunnable(PayContext(activity), goodsId, token, params?.wxAppId.orEmpty())
            } else {
                AliPayPaymentTask(PaymentContext(activity), goodsId, token)
            }
        )
    }
}
