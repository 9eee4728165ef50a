/*
 * Runs the student coupon purchase screen. It sizes the header images from the screen width, draws
 * edge to edge and applies system insets by hand. A purchase tap checks login, then runs a
 * coupon-check flow whose body runs on the IO dispatcher, with loading, error and result steps
 * collected in lifecycleScope. After a successful payment, the trimmed code and the transaction id
 * go through a second confirm flow. The first product fills the price labels, with an original
 * price derived as 1.3 times the current one.
 */
package com.melvovan.drararix.module.vip.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.databinding.VipActivityCouponCodeBinding
import app.analytics.EventTracker
import app.billing.ProductManager
import app.cutout.callbacks.DefaultValueSupplier
import app.file.ScreenUtils
import app.providers.ActivityNavigator
import app.ui.actions.ConfirmCouponErrorHandler
import app.ui.actions.CouponCheckCoroutine
import app.ui.actions.CouponConfirmSuccessHandler
import app.ui.actions.CouponErrorCoroutine
import app.ui.actions.CouponResultCoroutine
import app.ui.actions.CouponCheckLoadingStart
import app.ui.actions.StudentBeanInsetsCallback
import app.ui.actions.confirmCouponCode
import app.vip.CouponCodeTextWatcher
import com.melvovan.drararix.module.vip.data.CouponCheckState
import app.vip.CouponPasteRunnable
import app.vip.StudentBeansOpenAction
import app.vip.StudentTermsAction
import router.ServiceLocator
import imageutil.AppActionHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Dispatchers
import app.user.UserManager
import java.util.Locale
import java.util.regex.Pattern

@Route(path = "/vip/StudentBeanCouponActivity")
class StudentBeanCouponActivity : BasePurchaseActivity<VipActivityCouponCodeBinding>(CouponCodeBindingFactory),
    View.OnClickListener {

    var gapHeight = 0

    val defaultCouponStatus by lazy(DefaultValueSupplier(1))

    /**
     * One-shot flag consumed in onResume; it is cleared before posting, so each time it is set, at
     * most one paste runnable is queued.
     */
    var needUpdateCouponLiveData = false

    /**
     * Guards the gap view so its height is taken once, from the first insets with a positive
     * bottom; later bottom insets never resize it.
     */
    private var bottomHeightSet = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // With decor fitting disabled the content draws under the system bars, so
        // onWindowInsetsApplied must pad the title and size the gap itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The keyboard neither resizes nor pans the window; keyboard motion is left to the insets
        // animation callback registered on scrollView below.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // Keeps a 375:541 width-to-height ratio with integer division, e.g. width 1080 gives
        // 1080*541/375 = 1558.
        val bgH = ScreenUtils.getScreenWidth() * 541 / 375
        binding.bgIv.updateLayoutParams {
            height = bgH
        }

        // 10dp horizontal margin on each side of the plan image
        val deltaPx = 10 * Resources.getSystem().displayMetrics.density
        // The margin is rounded to whole pixels, e.g. density 3 gives 30.5 truncated to 30, so w =
        // 1080-60 = 1020 and h = 1020*440/678 = 661.
        val w = ScreenUtils.getScreenWidth() - 2 * (deltaPx + 0.5f).toInt()
        val h = w * 440 / 678
        binding.discountPlanIv.updateLayoutParams {
            height = h
        }

        val termsText = getString(BaseR.string.key_student_bean_terms)
        AppActionHelper.setClickableText(
            this@StudentBeanCouponActivity,
            binding.termsTv,
            termsText,
            StudentTermsAction(this@StudentBeanCouponActivity),
            false
        )

        val text = getString(BaseR.string.key_student_certification_tips)
        AppActionHelper.setClickableText(
            this@StudentBeanCouponActivity,
            binding.certificationHintTv,
            text,
            StudentBeansOpenAction(this@StudentBeanCouponActivity),
            true
        )

        binding.backIv.setOnClickListener(this)
        binding.purchaseBtn.setOnClickListener(this)
        binding.discountCodeEdit.addTextChangedListener(CouponCodeTextWatcher(this))

        ViewCompat.setWindowInsetsAnimationCallback(
            binding.scrollView,
            StudentBeanInsetsCallback(this)
        )
    }

    /**
     * The top inset becomes title padding on every call, so the title always clears the current
     * status bar height.
     */
    override fun onWindowInsetsApplied(insets: Insets) {
        binding.titleLayout.updatePadding(top = insets.top)
        if (!bottomHeightSet && insets.bottom > 0) {
            bottomHeightSet = true
            binding.gapView.updateLayoutParams {
                height = insets.bottom
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.backIv) {
            ActivityNavigator.navigateBack(this@StudentBeanCouponActivity)
        } else if (v?.id == R.id.purchaseBtn) {
            EventTracker.commonParams()
            EventTracker.trackEvent("click_StudentDiscount_BuyNow")
            val userManager = UserManager.getInstance()
            // A logged-out user only gets the login screen; if no LoginService is registered
            // nothing happens, and the code is never checked.
            if (!userManager.isLoggedIn()) {
                val loginService = ServiceLocator.get<LoginService?>(LoginService::class.java)
                loginService?.openLogin(this@StudentBeanCouponActivity)
            } else {
                // The trimmed text is passed even when empty.
                val code = binding.discountCodeEdit.text.toString().trim()
                val coroutine = CouponCheckCoroutine(this@StudentBeanCouponActivity, code)

                // flowOn moves only the upstream block to IO; onStart, catch and onEach run in the
                // lifecycleScope context. Because catch comes before onEach, it handles errors
                // from the check and the loading step, not from the result handler. Each tap
                // launches a new collection, and each collection is cancelled when the lifecycle
                // is destroyed.
                val sourceFlow = flow<CouponCheckState> { coroutine(this) }
                val dispatcherFlow = sourceFlow.flowOn(Dispatchers.IO)

                val innerFlow = dispatcherFlow.onStart { CouponCheckLoadingStart(this@StudentBeanCouponActivity).run() }

                val combinerFlow = innerFlow.catch { CouponErrorCoroutine(it, this@StudentBeanCouponActivity).run() }

                combinerFlow.onEach { CouponResultCoroutine(it, this@StudentBeanCouponActivity).run() }.also {
                    it.launchIn(this@StudentBeanCouponActivity.lifecycleScope)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needUpdateCouponLiveData) {
            needUpdateCouponLiveData = false
            // Runs 100 ms after resume rather than at once.
            binding.root.postDelayed(CouponPasteRunnable(this@StudentBeanCouponActivity), 100)
        }
    }

    /**
     * Passed to the base class constructor to inflate the screen's binding.
     */
    object CouponCodeBindingFactory : Function1<LayoutInflater, VipActivityCouponCodeBinding> {
        override fun invoke(inflater: LayoutInflater): VipActivityCouponCodeBinding {
            return VipActivityCouponCodeBinding.inflate(inflater)
        }
    }

    /**
     * The productBean argument is ignored; the list always comes from
     * ProductManager.personalGoods.
     */
    override fun extractGoodsList(productBean: ProductBean): List<GoodsData> {
        return ProductManager.personalGoods
    }

    override fun onPaySuccess(transactionId: String?) {
        // The code is re-read and trimmed from the field rather than taken from transactionId.
        val couponCode = binding.discountCodeEdit.text.toString().trim()

        // As in onClick, the catch handler sits before onEach, so it covers failures of
        // confirmCouponCode only, and the collection stops when the lifecycle scope is cancelled.
        val collecting = flow<Boolean> { confirmCouponCode(this@StudentBeanCouponActivity, couponCode, transactionId) }.flowOn(Dispatchers.IO)

        collecting.catch(ConfirmCouponErrorHandler(this@StudentBeanCouponActivity)).also {
            it.onEach(CouponConfirmSuccessHandler(this@StudentBeanCouponActivity)).also { collector ->
                collector.launchIn(this@StudentBeanCouponActivity.lifecycleScope)
            }
        }
    }

    override fun showProducts(productList: MutableList<GoodsData>) {
        // Only the first item is used; an empty list leaves every label unchanged and
        // selectedGoods is not set.
        val firstCoupon = productList.firstOrNull()

        if (firstCoupon != null) {
            binding.run {
                priceTv.text = firstCoupon.priceText
                priceUnitTv.text = firstCoupon.shortName

                // Splits the price text into its currency symbol and numeric amount
                val pair: Pair<String, Double>? = run {
                    val priceText = firstCoupon.priceText ?: return@run null
                    val nonDigitPrefixPattern = Pattern.compile("[^\\d.,]+")
                    val numberPattern = Pattern.compile("[\\d,]+(\\.\\d+)?")
                    val symbolMatcher = nonDigitPrefixPattern.matcher(priceText)
                    val symbolResult = if (symbolMatcher.find(0)) symbolMatcher else null
                    val symbol = symbolResult?.group()

                    val numberMatcher = numberPattern.matcher(priceText)
                    val numberResult = if (numberMatcher.find(0)) numberMatcher else null
                    val amountStr = numberResult?.group()

                    val cleanAmountStr = amountStr?.replace(",", "")
                    val amountVal = cleanAmountStr?.toDoubleOrNull()
                    if (symbol != null && amountVal != null) symbol to amountVal else null
                }

                val currencyUnit = pair?.first ?: firstCoupon.currencyUnit

                // A priceAmount of exactly 0.0 counts as missing, so the parsed amount is used, or
                // 0.0 if parsing failed.
                val baseAmount = if (firstCoupon.priceAmount == 0.0) {
                    pair?.second ?: 0.0
                } else {
                    firstCoupon.priceAmount
                }

                // The original price is shown as 130% of the current price
                val formattedAmount = String.format(Locale.getDefault(), "%.2f", baseAmount * 1.3f)
                val originalPriceText = firstCoupon.priceText
                // A price text that starts with a digit puts the unit after the amount, e.g.
                // "12.99€"; otherwise the unit goes first, as in "$12.99".
                val originalPriceLabel = if ((originalPriceText?.isNotEmpty()) == true && Character.isDigit(originalPriceText!![0])) {
                    formattedAmount + currencyUnit
                } else {
                    currencyUnit + formattedAmount
                }

                originalPriceTv.text = originalPriceLabel
                originalPriceUnitTv.text = firstCoupon.shortName

                // The shown item is stored in selectedGoods only after all its labels are filled.
                selectedGoods = firstCoupon
            }
        }
    }

    /**
     * Failures are dropped here, so the price labels keep whatever they showed before.
     */
    override fun onProductsError(throwable: Throwable) {
        // Errors are not shown on this screen
    }
}
