/*
 * Shows the first free-trial goods from ProductManager's product list, observed for the view's
 * lifetime. A logged-in user's tap on the purchase button buys it through GooglePayLogic. The
 * binding lives between onCreateView and onDestroyView, and onViewCreated and onChanged return
 * early without it. Other buttons open MainActivity or a payment terms page.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.analytics.EventTracker
import app.billing.ProductManager
import app.bitmap3.AppUtils
import app.payment.logic.GooglePayLogic
import app.user.UserManager
import app.util.ArouterNavigator
import app.vip.ui.FreeTrailAdapter
import attribution.AttributionParams
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvovan.drararix.export.vip.router.provider.IVipService
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.databinding.VipActivityFreeTrailBinding
import com.melvovan.drararix.module.vip.ui.FreeTrialOffer
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import router.ServiceLocator

/**
 * The guide's last page outside the mainland: FreeTrialActivity's free-trial offer, whose button
 * starts the trial through Google Pay (the guide shows this page only outside the mainland).
 */
@Route(path = "/vip/FreeTrialFragment")
class FreeTrialFragment : Fragment(), View.OnClickListener, Observer<ProductBean> {

    /**
     * Null before onCreateView and after onDestroyView; viewDestroyed reads this field.
     */
    private var binding: VipActivityFreeTrailBinding? = null

    /**
     * Set by onChanged; while it is null, a purchase tap does nothing.
     */
    var selectedGoods: GoodsData? = null

    val viewDestroyed: Boolean get() = binding == null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VipActivityFreeTrailBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.recycler.adapter = FreeTrailAdapter()
        binding.setClickListener(this)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which
        // matches the binding's lifetime.
        ProductManager.productLiveData.observe(viewLifecycleOwner, this)
        // The products are asked for once; a list already loaded is shown at once.
        val product = ProductManager.currentProduct
        if (product == null) {
            // With no current product, the vip service's syncVipState is called, and a list posted
            // later reaches the observer above.
            ServiceLocator.getService(IVipService::class.java)?.syncVipState()
        } else {
            onChanged(product)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the first free-trial goods of the product list, the one the button buys. */
    override fun onChanged(value: ProductBean) {
        val binding = binding ?: return
        // Only the first goods is kept; an empty list leaves the earlier selection and view
        // unchanged.
        val product = FreeTrialOffer.goodsOf(value).firstOrNull() ?: return
        selectedGoods = product
        FreeTrialOffer.show(binding, product)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.purchaseBtn -> {
                EventTracker.trackEvent("click_GuidePage_FreeTrail")
                val activity = activity ?: return
                // A user who is not logged in is handed to the login service and the purchase
                // stops; a later tap starts it again.
                if (!UserManager.instance.isLoggedIn()) {
                    ServiceLocator.getService(LoginService::class.java)?.onAppForeground(activity)
                    return
                }
                val goods = selectedGoods ?: return
                // Missing goods or a missing token also stops the tap without a message.
                val token = UserManager.instance.token ?: return
                // A missing goods id or user id is sent as an empty string, and isSubscribe == 1
                // marks a subscription.
                GooglePayLogic(activity).startGooglePay(
                    token, goods.goodsId ?: "", UserManager.instance.userId ?: "", goods.isSubscribe == 1,
                    AttributionParams.collect()
                )
            }

            R.id.closeIv -> {
                ArouterNavigator.navigate(this, "/main/MainActivity", null)
                activity?.finish()
            }

            // The two terms texts differ only by the flag passed to getPaymentTermsUrl, false or
            // true.
            R.id.privacyPolicyTv -> openTerms(AppUtils.getPaymentTermsUrl(false))

            R.id.vipProtocolTv -> openTerms(AppUtils.getPaymentTermsUrl(true))
        }
    }

    /**
     * Both terms links use the vip protocol string as the page title.
     */
    private fun openTerms(url: String?) {
        val title = getString(com.melvovan.drararix.lib.base.R.string.key_vip_protocol)
        ArouterNavigator.navigate(this, "/main/WebViewActivity", bundleOf("key_web_title" to title, "key_web_url" to url))
    }
}
