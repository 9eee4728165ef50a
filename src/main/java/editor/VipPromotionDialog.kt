/*
 * Shows a full-screen promotion dialog for one VIP offer, picked by a type id from the arguments,
 * and turns a tap on its button into a login, a VIP-page visit or a payment. initView does all the
 * setup. If no offer matches, it closes at once. Otherwise it sizes the artwork, loads the image
 * with retries, blurs the activity behind the dialog and may start a countdown. It then shows the
 * cached goods or asks ProductManager to fetch them. The goods field is filled by showGoods and
 * read by onClick, and the timer started in initView is cancelled in onDestroy.
 */
package editor

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import attribution.AttributionParams
import payment.google.LogUtil
import app.account.fragment.PromotionCountdownTimer
import app.billing.ProductManager
import app.bootstrap.BasePurchaseDialog
import app.file.ScreenUtils
import app.providers.setVisibleOnMainThread
import app.user.UserManager
import app.vip.VipManager
import blur.BlurAlgorithm
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.databinding.VipPromotionDialogBinding
import unnamed.DimensionUtils
import app.payment.logic.GooglePayLogic
import login.QuestionnaireTypeEvent
import app.util.ArouterNavigator.navigateToVip
import paydialog.PayBottomDialog
import paydata.PayDialogParams
import router.ServiceLocator

class VipPromotionDialog: BasePurchaseDialog<VipPromotionDialogBinding>(VipPromotionDialogBinding::inflate), View.OnClickListener {

    companion object {
        private const val TAG = "VipPromotionDialog"
    }

    /**
     * Created only when the offer's countdownSwitch is 1; onDestroy cancels it so it does not
     * outlive the dialog.
     */
    private var timer: PromotionCountdownTimer? = null

    /**
     * Counts failed image loads in a row and is reset on success. A load is tried at counts 0 to
     * 3, so four attempts are made before loadImage gives up.
     */
    private var loadTryCounter: Int = 0

    /**
     * Invoked only by the close icon and by the no-offer path in initView; other dismissals, such
     * as showLoading or the VIP-page route, do not call it.
     */
    internal var closeClickListener: (() -> Unit)? = null

    /**
     * Falls back to 127 when the argument is absent. onClick treats 127 like missing goods and
     * sends the user to the VIP page instead of paying.
     */
    private val typeId by lazy { requireArguments().getInt("key_vip_promotion_type", 127) }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // A missing offer notifies the listener and dismisses before any view is filled; the
        // return skips the rest of setup.
        val promotionItem = VipManager.instance.findGoodsByType(typeId)
        if (promotionItem == null) {
            closeClickListener?.invoke()
            dismissAllowingStateLoss()
            return
        }

        val title = promotionItem.title
        if (!title.isNullOrEmpty()) {
            binding.titleTv.setVisibleOnMainThread(true)
            binding.titleTv.text = promotionItem.title
        } else {
            binding.titleTv.setVisibleOnMainThread(false)
        }

        val backgroundColorStr = promotionItem.buttonColor
        // A null, empty or unparseable color gives null, so the layout keeps its own background.
        val backgroundColor = if (backgroundColorStr.isNullOrEmpty()) null else try {
            Color.parseColor(backgroundColorStr)
        } catch (_: Exception) {
            null
        }
        backgroundColor?.let {
            // Rounded background in the promotion color with a white stroke
            binding.purchaseLayout.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Converts dp to pixels with the system density and rounds by adding 0.5. With
                // density 3 this gives a 150.5px radius and a 9px white stroke.
                cornerRadius = Resources.getSystem().displayMetrics.density * 50 + 0.5f
                setColor(it)
                setStroke((Resources.getSystem().displayMetrics.density * 3 + 0.5f).toInt(), Color.WHITE)
            }
        }

        // 调整布局
        adjustLayout(933, 1115, false)

        // 加载图片
        loadImage(promotionItem.imageUrlDefault)

        // 添加点击事件
        binding.setClickListener(this)

        // Draws the dialog edge to edge behind transparent system bars, with dark status-bar
        // icons.
        dialog?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }

        activity?.window?.decorView?.let { decorView ->
            val contentView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
            // Blurs the activity's content view behind the dialog at radius 8, using that view's
            // background to clear each frame.
            binding.blurView.setupWith(contentView).apply {
                setFrameClearDrawable(contentView.background)
                setBlurAlgorithm(BlurAlgorithm(requireContext()))
                setBlurRadius(8f)
            }
        }

        // The target steps forward from startTime in 72-hour blocks until it reaches the present,
        // then is capped at endTime. Example: start at 0h and now at 100h tries 0h, 72h, then
        // 144h, leaving 44h. With end at 120h the target becomes 120h and 20h remain. If endTime
        // has already passed, the remaining time is negative.
        if (promotionItem.countdownSwitch == 1) {
            val startSeconds = promotionItem.startTime
            val endSeconds = promotionItem.endTime
            val startTimeMills = startSeconds * 1000
            val endTimeMills = endSeconds * 1000
            val currentTimeMills = System.currentTimeMillis()
            var targetTimeMills = 0L
            var counter = 0L
            while (true) {
                // The 1000L literal makes this product Long arithmetic, so large counters do not
                // overflow Int.
                targetTimeMills = startTimeMills + 72 * 3600 * 1000L * counter
                counter++
                if (targetTimeMills >= currentTimeMills) {
                    break
                }
            }
            if (targetTimeMills > endTimeMills) {
                targetTimeMills = endTimeMills
            }
            timer = PromotionCountdownTimer(this, targetTimeMills - currentTimeMills).apply {
                start()
            }
        } else {
            binding.timeLayout.setVisibleOnMainThread(false)
        }

        // 获取商品列表
        val productInfo = ProductManager.currentProduct
        if (productInfo == null) {
            val lang = if (LocalEnvUtil.getLanguage() == "zh") {
                if (LocalEnvUtil.getCountry() == "cn") "cn" else "tw"
            } else {
                LocalEnvUtil.getLanguage()
            }
            ProductManager.fetchProducts(4, lang, !AppConfig.distribution().isMainland())
        } else {
            showGoods(buildGoodsList(productInfo))
        }
    }

    /**
     * Applies the promotion enter/exit animation after the base window setup.
     */
    override fun initWindow() {
        super.initWindow()
        dialog?.window?.setWindowAnimations(BaseR.style.Animation_Promotion)
    }

    /**
     * Takes the first VIP goods entry whose promoteId equals typeId, then keeps the product goods
     * whose goodsId matches its productId. It returns an empty list when the VIP list is null or
     * nothing matches.
     */
    override fun buildGoodsList(productBean: ProductBean): List<GoodsData> {
        val productList = VipManager.instance.goodsList

        return productList?.firstOrNull { it.promoteId == typeId }?.let {
            productBean.allGoodsList().filter { good -> good.goodsId == it.productId }
        } ?: emptyList()
    }

    /**
     * Dismisses rather than showing a spinner, so a fetch that reports loading closes this dialog.
     */
    override fun showLoading() {
        dismissAllowingStateLoss()
    }

    /**
     * Only the first item is used. Without goods the description line is hidden and the padding
     * grows from 8dp to 14dp.
     */
    override fun showGoods(productList: List<GoodsData>) {
        goods = productList.firstOrNull()
        if (goods == null) {
            binding.purchaseDescTv.setVisibleOnMainThread(false)
            binding.purchaseLayout.updatePadding(
                top = (Resources.getSystem().displayMetrics.density * 14 + 0.5f).toInt(),
                bottom = (Resources.getSystem().displayMetrics.density * 14 + 0.5f).toInt()
            )
        } else {
            binding.purchaseDescTv.setVisibleOnMainThread(true)
            // Price and short name are joined with no separator.
            binding.purchaseDescTv.text = "${goods!!.priceText}${goods!!.shortName}"
            binding.purchaseLayout.updatePadding(
                top = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt(),
                bottom = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
            )
        }
    }

    /**
     * Failures are only logged; the dialog stays open with whatever it already shows.
     */
    override fun showError(throwable: Throwable) {
        LogUtil.logError(TAG, StringBuilder("Failed to load product list: "), throwable)
    }

    /**
     * Sizes the image from the artwork ratio. With a computed width of 1000, the height is
     * 1115*1000/933, which integer division makes 1195. The button then gets side margins of 13%
     * of the width (130) and a bottom margin of 15% of the height (179).
     */
    fun adjustLayout(width: Int, height: Int, isShowBuyBtn: Boolean) {
        val screenWidth = ScreenUtils.getScreenWidth()
        val with = DimensionUtils.calcSize(
            (Resources.getSystem().displayMetrics.density * 24 + 0.5f).toInt(), 2, screenWidth
        )
        val realHeight = (height * with / width)

        binding.image.let {
            val params = it.layoutParams
            params.width = with
            params.height = realHeight
            it.layoutParams = params
        }

        val marginHor = (0.13f * with).toInt()
        binding.purchaseLayout.let {
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = (0.15f * realHeight).toInt()
            params.marginStart = marginHor
            params.marginEnd = marginHor
            it.layoutParams = params
        }

        binding.purchaseLayout.setVisibleOnMainThread(isShowBuyBtn)
    }

    /**
     * Each failure calls loadImage again with the same url, so retries are recursive and stop only
     * on success or the counter limit.
     */
    fun loadImage(url: String?) {
        if (loadTryCounter > 3) {
            Logger.e(TAG, "Failed to load image after $loadTryCounter attempts: $url")
            return
        }

        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomViewTarget<ImageView, Bitmap>(binding.image) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    loadTryCounter++
                    loadImage(url)
                }

                // Nothing is done on clear, so the last bitmap stays in the view.
                override fun onResourceCleared(placeholder: Drawable?) {}

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // A success resets the counter, so a later call starts with the full retry
                    // budget.
                    view.setImageBitmap(resource)
                    loadTryCounter = 0
                }
            })
    }

    override fun getTheme(): Int {
        return android.R.style.Theme_Light_NoTitleBar_Fullscreen
    }

    /**
     * For the purchase tap, missing goods or type 127 goes to the VIP page first. A logged-out
     * user gets the login screen. Otherwise a payment starts unless isPaying is set.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeIv -> {
                closeClickListener?.invoke()
                dismissAllowingStateLoss()
            }

            R.id.purchaseLayout -> {
                if (goods == null || typeId == 127) {
                    // Source page 2000 is passed along, and the dialog closes after navigating.
                    navigateToVip(bundleOf("key_vip_source_page" to 2000))
                    dismissAllowingStateLoss()
                } else {
                    activity?.let {
                        if (!UserManager.instance.isLoggedIn()) {
                            // The dialog stays open after login is opened; nothing happens if no
                            // LoginService is registered.
                            ServiceLocator.get(LoginService::class.java)?.openLogin(it)
                        } else if (!isPaying) {
                            // Missing goods or token ends the whole onClick silently.
                            val goods = goods ?: return
                            val token = UserManager.instance.token ?: return
                            activity?.let { activity ->
                                if (!AppConfig.distribution().isMainland()) {
                                    GooglePayLogic(activity).startGooglePay(
                                        token, goods.goodsId ?: "", UserManager.instance.userId ?: "", goods.isSubscribe == 1,
                                        AttributionParams.collect()
                                    )
                                } else {
                                    // On the mainland, a pay bottom sheet is shown as a child of
                                    // this dialog; any exception is only printed.
                                    try {
                                        val params = PayDialogParams()
                                        params.token = token
                                        params.goodsId = goods.goodsId ?: ""
                                        params.isSubscribe = goods.isSubscribe == 1
                                        params.wxAppId = "YOUR_WECHAT_APP_ID"
                                        params.priceText = goods.priceText
                                        params.isFromVip = true

                                        val childFragmentManager = childFragmentManager
                                        val fragment = PayBottomDialog()
                                        if (fragment.isVisible) {
                                            return
                                        }
                                        fragment.params = params
                                        fragment.show(childFragmentManager, "PayBottomDialog")
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                            }
                        }
                    }

                }

            }

            else -> {}
        }
    }

    /**
     * After cancelling the timer, the activity's status bar is reset to transparent, undoing the
     * dark color that onViewCreated may set.
     */
    override fun onDestroy() {
        timer?.cancel()

        activity?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posts a QuestionnaireTypeEvent with 0 on every dismissal, whatever closed the dialog.
        LiveEventBus.get(QuestionnaireTypeEvent::class.java).post(QuestionnaireTypeEvent(0))
        super.onDismiss(dialog)
    }

    /**
     * Runs once after the first layout. If the root does not start at the top of the screen, the
     * activity's status bar is tinted dark, or black when the window has no context. The dialog
     * window is stretched to the screen width and full height.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置沉浸式状态栏
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val location = IntArray(2)
                binding.root.getLocationOnScreen(location)
                if (location[1] > 0) {
                    activity?.window?.let { window ->
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        val context = window.context
                        window.statusBarColor = if (context != null) {
                            ContextCompat.getColor(context, BaseR.color.color7F000000)
                        } else {
                            Color.BLACK
                        }
                    }
                }
                // The listener is removed whatever the branch, so later layout passes do not
                // retint the bar.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })

        dialog?.window?.attributes?.apply {
            width = ScreenUtils.getScreenWidth()
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

}
