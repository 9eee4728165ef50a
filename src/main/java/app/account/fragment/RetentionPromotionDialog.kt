/*
 * Shows a retention promotion dialog built from the goods entry whose promoteId is 127. If no such
 * entry exists, it closes at once through the close host. Otherwise initView fills in the title,
 * button colour, image and an optional countdown. The image frame starts at a default ratio and is
 * resized when the bitmap arrives. Clicks go to the close host or the pay host, and onDestroy
 * cancels the countdown and resets the host window's status bar.
 */
package app.account.fragment

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.file.ScreenUtils
import app.dialog3.BaseBindingDialogFragment
import app.vip.VipManager
import app.view.anim.visible
import analytics2.AnalyticsLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.databinding.VipPromotionBackDialogBinding
import editor.CloseListener
import editor.DialogListener

class RetentionPromotionDialog :
    BaseBindingDialogFragment<VipPromotionBackDialogBinding>(VipPromotionBackDialogBinding::inflate), View.OnClickListener {

    /**
     * Both hosts are set from outside and cast on use, closeHost to CloseListener and payHost to
     * DialogListener; a null host turns those calls into no-ops.
     */
    var closeHost: BaseActivity<*>? = null
    var payHost: BaseActivity<*>? = null
    /**
     * Created only when countdownSwitch is 1, and kept so onDestroy can cancel it.
     */
    var countDownTimer: RetentionCountdownTimer? = null

    /**
     * Gives RetentionCountdownTimer access to the views; it throws if the binding is null.
     */
    fun requireBinding(): VipPromotionBackDialogBinding = binding!!

    override fun initView(intentArguments: Bundle?) {
        super.initView(intentArguments)
        val promotion = VipManager.getInstance()
            .goodsList
            ?.find { it.promoteId == 127 }

        // With no matching promotion, the close host is notified and the dialog dismisses itself
        // before any view is filled.
        if (promotion == null) {
            (closeHost as CloseListener?)?.onClose()
            dismissAllowingStateLoss()
            return
        }

        setupBlurBackground(binding!!.blurView)

        if (!promotion.title.isNullOrEmpty()) {
            binding!!.titleTv.visible(true)
            binding!!.titleTv.text = promotion.title
        } else {
            binding!!.titleTv.visible(false)
        }

        // An empty or unparsable colour string leaves the layout's own button background, because
        // the catch turns Color.parseColor's exception into null.
        promotion.buttonColor
            ?.takeIf { it.isNotEmpty() }?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            }?.let { btnColor ->
                binding!!.payBtn.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // Sizes come from system density, rounded: at density 2.0 the 50dp radius is
                    // 100.5 px and the 3dp stroke is 6 px.
                    cornerRadius = Resources.getSystem().displayMetrics.density * 50 + 0.5f
                    setColor(btnColor)
                    setStroke((Resources.getSystem().displayMetrics.density * 3 + 0.5f).toInt(), Color.WHITE)
                }
            }

        // Default aspect ratio until the real image size is known
        adjustImageFrame(1020, 951)
        val glideRequest = Glide.with(this)
            .asBitmap()
            .load(promotion.imageUrlBack)

        glideRequest.into(object : BitmapImageViewTarget(binding!!.image) {
            // Once loaded, the frame is resized to the bitmap's real width and height, replacing
            // the default ratio.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                super.onResourceReady(resource, transition)
                val intrinsicWidth = resource.width
                val intrinsicHeight = resource.height
                adjustImageFrame(intrinsicWidth, intrinsicHeight)
            }
        })

        binding!!.clickListener = this

        if (promotion.countdownSwitch == 1) {
            val startTime = promotion.startTime * 1000L
            val endTime = promotion.endTime * 1000L

            val now = System.currentTimeMillis()
            // Move forward in three-day periods until past now, capped at the end time
            var retentionEndTime = startTime
            // Example: a start at day 0 with now at day 4 steps the end to day 3, then day 6, so
            // the timer runs about two days unless endTime comes earlier.
            while (retentionEndTime < now) {
                retentionEndTime += 3 * 24 * 60 * 60 * 1000L
            }
            retentionEndTime = minOf(retentionEndTime, endTime)
            countDownTimer =
                RetentionCountdownTimer(
                    this,
                    retentionEndTime - now
                ).apply { start() }
        } else {
            binding!!.timeLayout.visible(false)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // After the first layout pass, a root lying below the screen top switches the host's
        // status bar to color7F000000, or black without a context. The listener then removes
        // itself, so this runs once.
        binding!!.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val location = IntArray(2)
                binding!!.root.getLocationOnScreen(location)
                if (location[1] > 0) {
                    activity?.window?.apply {
                        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        statusBarColor = context?.let {
                            ContextCompat.getColor(it, BaseR.color.color7F000000)
                        } ?: Color.BLACK
                    }
                }
                binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        dialog?.window?.let { window ->
            window.attributes?.apply {
                width = ScreenUtils.getScreenWidth()
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    fun adjustImageFrame(intrinsicWidth: Int, intrinsicHeight: Int) {
        val screenWidth = ScreenUtils.getScreenWidth()
        // Screen width minus a 24dp margin on each side
        val widthWithoutMargin = screenWidth - (Resources.getSystem().displayMetrics.density * 24 + 0.5f).toInt() * 2
        // Keep the image's aspect ratio
        val height = widthWithoutMargin * intrinsicHeight / intrinsicWidth

        binding!!.imageFrame.updateLayoutParams {
            this.width = widthWithoutMargin
            this.height = height
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backView -> {
                dismissAllowingStateLoss()
                (closeHost as CloseListener?)?.onClose()
            }

            R.id.renewAgreementTv -> {
                (payHost as DialogListener?)?.onFlagChanged(true)
            }

            R.id.vipProtocolTv -> {
                (payHost as DialogListener?)?.onFlagChanged(false)
            }

            R.id.payBtn -> {
                // The goods list is searched again at click time. A missing entry or empty product
                // id dismisses the dialog instead of opening payment, and the click is logged
                // either way.
                val retentionGoods = VipManager.getInstance()
                    .goodsList
                    ?.find { it.promoteId == 127 }
                val skuId = retentionGoods?.productId
                if (!skuId.isNullOrEmpty()) {
                    (payHost as DialogListener?)?.showDialog(
                        this,
                        skuId,
                        0
                    )
                } else {
                    dismissAllowingStateLoss()
                }
                AnalyticsLogger.logEvent("click_RetentionPopup_Pay")
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        // Stopping the timer keeps onTick and onFinish from touching this dialog after
        // destruction. The status bar becomes transparent whatever onGlobalLayout set.
        countDownTimer?.cancel()
        activity?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        super.onDestroy()
    }
}
