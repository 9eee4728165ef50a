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
import payment.PayChannel
import payment.PaymentManager

/** Mainland pay sheet: WeChat Pay or Alipay. Neither pay SDK is here, so a chosen channel fails to start (unpaid). */
class PayBottomDialog : BottomSheetDialogFragment() {
    var params: PayDialogParams? = null
    var flagChangedListener: DialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(ctx).apply { text = params?.priceText })
            addView(Button(ctx).apply { setText(R.string.pay_wechat); setOnClickListener { pay(PayChannel.WX) } })
            addView(Button(ctx).apply { setText(R.string.pay_alipay); setOnClickListener { pay(PayChannel.ALIPAY) } })
            addView(TextView(ctx).apply { setText(R.string.key_vip_protocol); setOnClickListener { flagChangedListener?.onFlagChanged(false) } })
        }
    }

    private fun pay(channel: PayChannel) {
        dismissAllowingStateLoss()
        PaymentManager.listener?.onPayStartFail(channel)
    }
}
