/*
 * Shows a full-screen promotion popup for the promotion id passed in the arguments, built from the
 * matching VipManager entry. initView fills in the title, button color, placeholder image size,
 * blur, countdown and product price, and either uses ProductManager's cached product or starts an
 * async load. The image is fetched through PromotionImageTarget, which shares attemptCount with
 * this dialog and calls adjustImageSize when a bitmap arrives, revealing the purchase button.
 * Tapping the button leads to the VIP page, to login, to Google Pay or to a PayBottomDialog,
 * depending on the goods, login state and distribution. System bar flags are set on the dialog
 * window at start and on the host activity window on first layout and on destroy.
 */
package app.account.fragment

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.file.ScreenUtils
import app.core.NavigationUtils
import app.event.EmptyEvent
import app.payment.logic.GooglePayLogic
import app.user.UserManager
import app.view.anim.ViewUtils
import app.vip.VipManager
import attribution.AttributionParams
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.databinding.VipPromotionDialogBinding
import dialog2.DialogConfig
import paydialog.PayBottomDialog
import payment.google.LogUtil
import payment.google.ProductManager
import router.ServiceLocator
import vip.purchase.BasePurchaseDialogFragment

class VipPromotionDialog : BasePurchaseDialogFragment<VipPromotionDialogBinding>(VipPromotionDialogBinding::inflate),
    View.OnClickListener {

    /**
     * Promotion id from the "promotionId" argument, defaulting to 0 when absent; it selects the
     * promotion in both initView and buildGoodsList and is compared with 127 in onClick.
     */
    private val sourcePage by lazy { arguments?.getInt("promotionId") ?: 0 }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Without a promotion of this id nothing can be shown, so the close callback runs and the
        // dialog dismisses before any view is configured.
        val promotionData = VipManager.instance.findGoodsByType(sourcePage) ?: run {
            onCloseCallback?.invoke()
            dismissAllowingStateLoss()
            return
        }

        if (!promotionData.title.isNullOrEmpty()) {
            ViewUtils.visibleOrGone(binding.titleTv, true)
            binding.titleTv.text = promotionData.title
        } else {
            ViewUtils.visibleOrGone(binding.titleTv, false)
        }
        // A color string that Color.parseColor rejects is swallowed and the layout keeps its
        // existing background; a valid one gets a rounded pill background with a 3dp white stroke.
        promotionData.buttonColor?.takeIf { it.isNotEmpty() }?.let { colorString ->
            try {
                val btnColor = Color.parseColor(colorString)

                binding.purchaseLayout.apply {
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = Resources.getSystem().displayMetrics.density * 50 + 0.5f
                        setColor(btnColor)
                        setStroke((Resources.getSystem().displayMetrics.density * 3 + 0.5f).toInt(), Color.WHITE)
                    }
                }
            } catch (_: Exception) {
            }
        }

        // Placeholder proportions used until the bitmap arrives; the purchase button stays hidden
        // until PromotionImageTarget calls adjustImageSize with visible set to true.
        val defaultWidth = 933
        val defaultHeight = 1115
        adjustImageSize(defaultWidth, defaultHeight, false)

        loadImage(promotionData.imageUrlDefault)

        binding.clickListener = this

        // 设置状态栏
        dialog?.window?.apply {
            // Translucent status is cleared and bar backgrounds are drawn so the transparent
            // colors below take effect; content is laid out behind the bars with dark status
            // icons.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }

        activity?.window?.decorView?.let { decorView ->
            val contentView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
            binding.blurView.b(contentView).apply {
                m = contentView.background
                b = ue.a_2(requireContext())
                a = 8f
            }
        }

        // Only a switch value of exactly 1 starts the timer; any other value hides the time row.
        if (promotionData.countdownSwitch == 1) {
            val totalSeconds = calculateTotalDiscountSeconds(
                startTime = promotionData.startTime,
                endTime = promotionData.endTime
            )

            countdownTimer = PromotionCountdownTimer(
                dialogFragment = this,
                totalSeconds = totalSeconds
            ).also { it.start() }
        } else {
            ViewUtils.visibleOrGone(binding.timeLayout, false)
        }

        // With a cached product the goods are shown at once; otherwise only a load is started
        // here, and the price row keeps its layout state.
        ProductManager.currentProduct?.let { product ->
            showGoodsList(buildGoodsList(product))
        } ?: run {
            var language = LocalEnvUtil.getLanguage()
            // Chinese is split by country: "zh" with country "cn" becomes "cn", any other "zh"
            // becomes "tw", and other languages pass through unchanged.
            if (language == "zh") {
                language = if (LocalEnvUtil.getCountry() == "cn") "cn" else "tw"
            }
            ProductManager.loadProductsAsync(
                productGroupType = 4,
                countryName = language,
                isShowGoogle = !AppConfig.distribution().isMainland
            )
        }
    }

    override fun setupDialogWindow() {
        super.setupDialogWindow()

        dialog?.window?.setWindowAnimations(BaseR.style.Animation_Promotion)
    }


    /**
     * Invoked when the promotion is missing and when the close icon is tapped; the purchase paths
     * dismiss without calling it.
     */
    var onCloseCallback: (() -> Unit)? = null

    /**
     * Kept as a field so onDestroy can cancel it.
     */
    var countdownTimer: PromotionCountdownTimer? = null

    /**
     * Shared with PromotionImageTarget, which increments it on each f call before retrying; it is
     * never reset.
     */
    var attemptCount = 0

    /**
     * Looks the promotion up in promotionList rather than through findGoodsByType, returning an
     * empty list if it is absent; only goods whose id equals the promotion's productId are kept.
     */
    override fun buildGoodsList(productBean: ProductBean): List<GoodsData> {
        val promotionData =
            VipManager.instance.promotionList?.firstOrNull { it.id == sourcePage } ?: return emptyList()

        return productBean.allGoodsList().filter {
            it.getGoodsId() == promotionData.productId
        }.toList()
    }

    /**
     * Dismisses the dialog instead of showing a progress state.
     */
    override fun showLoading() {
        dismissAllowingStateLoss()
    }

    /**
     * Only the first goods entry is used. Without one, the price line is hidden and the button
     * gets 14dp vertical padding; with one, it shows price plus short name and 8dp padding.
     */
    override fun showGoodsList(productList: List<GoodsData>) {
        goodsData = productList.firstOrNull()

        if (goodsData == null) {
            ViewUtils.visibleOrGone(binding.purchaseDescTv, false)
            binding.purchaseLayout.setPadding(
                binding.purchaseLayout.paddingLeft,
                (Resources.getSystem().displayMetrics.density * 14 + 0.5f).toInt(),
                binding.purchaseLayout.paddingRight,
                (Resources.getSystem().displayMetrics.density * 14 + 0.5f).toInt()
            )
            return
        } else {
            ViewUtils.visibleOrGone(binding.purchaseDescTv, true)
            binding.purchaseDescTv.text = "${goodsData?.getPriceText()}${goodsData?.getShortName()}"
            binding.purchaseLayout.setPadding(
                binding.purchaseLayout.paddingLeft,
                (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt(),
                binding.purchaseLayout.paddingRight,
                (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
            )
        }
    }

    override fun showLoadError(throwable: Throwable) {
        LogUtil.e("VipPromotionDialog", StringBuilder("Failed to load product list: "), throwable)
    }


    // ============结构视图===============
    fun adjustImageSize(imageOriginalWidth: Int, imageOriginalHeight: Int, visible: Boolean) {
        // The image spans the screen minus 24dp on each side and keeps the source aspect ratio;
        // for example, a 1080px screen at density 3 gives 72px padding and width 936, and for
        // 933x1115 the height is 1115*936/933 = 1118 after integer division.
        val screenWidth = ScreenUtils.getScreenWidth()

        val safePaddingValue = (Resources.getSystem().displayMetrics.density * 24 + 0.5f).toInt()
        val imageWidth = (screenWidth - safePaddingValue * 2)

        // Multiplying before dividing keeps integer precision that dividing first would lose.
        val imageHeight = imageOriginalHeight * imageWidth / imageOriginalWidth

        val imageLayoutParams = binding.image.layoutParams
        imageLayoutParams.width = imageWidth
        imageLayoutParams.height = imageHeight
        binding.image.layoutParams = imageLayoutParams

        // Button margins scale with the image: 13% of the width on each side and 15% of the height
        // at the bottom, which gives 121 and 167 px in the example above.
        val bottomLayoutMarginHorizontal = (imageWidth * 0.13f).toInt()
        val bottomLayoutMarginBottom = (imageHeight * 0.15f).toInt()
        (binding.purchaseLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = bottomLayoutMarginBottom
            marginStart = bottomLayoutMarginHorizontal
            marginEnd = bottomLayoutMarginHorizontal
        }.also { binding.purchaseLayout.layoutParams = it }

        // Visibility is set after sizing, so the button appears already positioned.
        ViewUtils.visibleOrGone(binding.purchaseLayout, visible)
    }

    // 活动以三天为一个周期循环，取当前周期的结束时间（不超过活动结束时间），返回剩余毫秒数
    private fun calculateTotalDiscountSeconds(startTime: Long, endTime: Long): Long {
        val threeDaysMillis = 3 * 24 * 60 * 60 * 1000L
        // Inputs are epoch seconds; both are converted to milliseconds to compare with
        // currentTimeMillis.
        val start = startTime * 1000
        val end = endTime * 1000

        var currentCycleEnd = start
        val currentTime = System.currentTimeMillis()

        // Steps forward from start in three-day cycles until passing now, stopping early once past
        // end; for example, start T, now T+4d and end T+10d give cycle end T+6d and two days
        // remaining.
        while (currentCycleEnd < currentTime) {
            currentCycleEnd += threeDaysMillis

            if (currentCycleEnd > end) {
                break
            }
        }

        // If the step overshot end, the result is the time left until end, which is negative once
        // end has passed; if start is still in the future, the loop never runs and the result is
        // the time until start.
        val effectiveCycleEnd = if (currentCycleEnd > end) end else currentCycleEnd
        val remainingMillis = effectiveCycleEnd - currentTime

        return remainingMillis
    }

    fun loadImage(imageUrl: String?) {
        // The initial call runs with 0 and each retry increments first, so at most four requests
        // are made: counts 0 to 3 load, and count 4 logs and stops.
        if (attemptCount > 3) {
            Logger.e("VipPromotionDialog", "Failed to load image after $attemptCount attempts: $imageUrl")
            return
        }

        // Glide.with(this) ties the request to this fragment's lifecycle; a new target is built
        // per attempt so each one carries the URL to retry.
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(PromotionImageTarget(this@VipPromotionDialog, imageUrl, binding.image))
    }
    // ============结构视图===============


    // ============生命周期===============
    override fun getTheme(): Int {
        // Fullscreen theme without a title bar; the window flags in initView then make the system
        // bars transparent and lay content under them.
        return android.R.style.Theme_Light_NoTitleBar_Fullscreen
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        when (viewId) {
            R.id.purchaseLayout -> {
                // With no goods, or for promotion 127, the button only opens the VIP page with
                // source 2000 and closes this dialog.
                if (goodsData == null || sourcePage == 127) {
                    NavigationUtils.navigateToVip(
                        this,
                        bundleOf("key_vip_source_page" to 2000)
                    )
                    dismissAllowingStateLoss()
                    return
                }

                activity?.let { fragmentActivity ->
                    val userManager = UserManager.instance

                    // A logged-out user is sent to login through LoginService, and this dialog
                    // stays open.
                    if (!userManager.isLoggedIn) {
                        // 用户未登录，跳转到登录页面
                        ServiceLocator.getService(LoginService::class.java)
                            ?.onAppForeground(fragmentActivity)
                        return
                    }

                    // Stops if the base class reports the view as destroyed.
                    if (viewDestroyed) return

                    goodsData ?: return

                    val accessToken = userManager.token ?: return
                    val contextSafe = activity ?: return

                    // Outside mainland distribution the purchase goes to Google Pay, with the
                    // subscription flag taken from isSubscribe() == 1; mainland distribution uses
                    // PayBottomDialog.
                    if (!AppConfig.distribution().isMainland) {
                        GooglePayLogic(contextSafe)
                            .startGooglePay(
                                accessToken = accessToken,
                                googleProductId = goodsData!!.getGoodsId(),
                                userId = userManager.userId,
                                isSubscribe = goodsData!!.isSubscribe() == 1,
                                paramsProvider = AttributionParams.instance.provider
                            )
                    } else {
                        PayBottomDialog().run {
                            try {
                                val config = DialogConfig().apply {
                                    token = accessToken
                                    title = goodsData!!.getGoodsId() ?: ""
                                    cancelable = goodsData!!.isSubscribe() == 1
                                    positiveText = "YOUR_WECHAT_APP_ID"
                                    negativeText = goodsData!!.getPriceText()
                                    canceledOnTouchOutside = true
                                }
                                val manager = this@VipPromotionDialog.childFragmentManager

                                // isVisible here refers to the new PayBottomDialog, not this
                                // dialog; it is shown in the child fragment manager, so it lives
                                // within this dialog's lifetime.
                                if (!isVisible) {
                                    payConfig = config
                                    show(manager, "PayBottomDialog")
                                }
                            } catch (e: Exception) {
                                // Any failure while building or showing the pay dialog is only
                                // printed, and the click has no other effect.
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            R.id.closeIv -> {
                onCloseCallback?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        // Cancels the timer and resets the host activity's status bar to transparent, undoing the
        // tint that onGlobalLayout may have set.
        countdownTimer?.cancel()
        activity?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // An EmptyEvent(0) is posted on every dismissal, whatever the path, before the base class
        // handles it.
        LiveEventBus.get(EmptyEvent::class.java)
            .post(EmptyEvent(0))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-shot listener: after the first layout it checks the root's screen position and then
        // removes itself.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val location = IntArray(2)
                binding.root.getLocationOnScreen(location)

                // A positive top offset means the root sits below the status bar, so the
                // activity's status bar is tinted with color7F000000, or with black when there is
                // no context.
                if (location[1] > 0) {
                    activity?.window?.apply {
                        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        statusBarColor = context?.let {
                            ContextCompat.getColor(it, BaseR.color.color7F000000)
                        } ?: Color.BLACK
                    }
                }
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // The dialog window attributes are sized to the full screen width and the parent height.
        dialog?.window?.attributes?.run {
            width = ScreenUtils.getScreenWidth()
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
    // ============生命周期===============
}
