/*
 * Shows a purchase-agreement bottom sheet whose height follows its content. A blank spacer at the
 * bottom takes its height from the "bottomHeight" argument. Protocol and privacy taps go to
 * agreementHost. Agreeing reads the selected goods from the hosting VipActivity and asks
 * agreementHost to show the purchase dialog before closing.
 */
package app.account.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.base.ui.BaseBottomSheetDialogFragment
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.databinding.VipPurchaseAgreementBottomSheetBinding
import com.melvovan.drararix.module.vip.ui.VipActivity

class VipPurchaseAgreementDialog :
    BaseBottomSheetDialogFragment<VipPurchaseAgreementBottomSheetBinding>(PurchaseAgreementInflater.INFLATER),
    View.OnClickListener {
    /**
     * This must be assigned from outside. While it is null, the two link taps do nothing and
     * agreeing only closes the sheet.
     */
    var agreementHost: VipActivity? = null
    /**
     * This overrides the base class's fixed height so the sheet wraps its content.
     */
    override fun getFixedHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding!!.clickListener = this
        val blankViewLayoutParams = binding!!.blankView.layoutParams
        // Missing arguments or a missing key both yield 0, which collapses the spacer.
        val bottomHeight = arguments?.getInt("bottomHeight", 0) ?: 0
        blankViewLayoutParams.height = bottomHeight
        binding!!.blankView.layoutParams = blankViewLayoutParams
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.closeIv -> {
                dismissAllowingStateLoss()
            }
            R.id.vipProtocolTv -> {
                // true marks the VIP protocol link and false marks the privacy policy link; the
                // sheet stays open in both cases.
                agreementHost?.onFlagChanged(true)
            }
            R.id.privacyPolicyTv -> {
                agreementHost?.onFlagChanged(false)
            }
            // 赋值 goodsId ，直接关闭弹窗
            R.id.agreeBtn -> {
                // Goods come from the hosting activity, not agreementHost. A null or empty id
                // closes the sheet without purchasing.
                val goodsId = (activity as? VipActivity)?.selectedGoods?.goodsId
                if (!goodsId.isNullOrEmpty()) {
                    // The sheet is dismissed right after this call returns.
                    agreementHost?.showDialog(this, goodsId, 1)
                    dismissAllowingStateLoss()
                } else {
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
