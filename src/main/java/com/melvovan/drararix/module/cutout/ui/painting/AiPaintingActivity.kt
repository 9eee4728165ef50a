/*
 * Runs the screen where the user types a prompt, picks a style and an aspect ratio, and starts AI
 * image generation through AiPaintingViewModel. A generate click checks login and the VipManager
 * value; below 6 it opens a purchase or VIP screen and sets pendingPurchaseReturn so onResume can
 * retry. Otherwise vipRequestPainting builds a PaintingRequest and passes it to viewModel.process.
 * The view model's uiState flow then drives the page: Progress 0 shows a loading overlay and
 * blocks back, Idle hides it, Success opens the result list, and Error shows feedback and reports
 * a failure code. Dialogs attached to this activity report back through onAgree, which can also
 * call vipRequestPainting.
 */
package com.melvovan.drararix.module.cutout.ui.painting

import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.LocalEnvUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R.color
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiPaintingBinding
import com.melvovan.drararix.module.login.export.provider.LoginService
import ai.painting.AiPaintingRatioAdapter
import ai.painting.AiPaintingStyleAdapter
import ai.painting.PaintingRatioData
import app.analytics.EventTracker
import app.norlanex.AgreeDialogListener
import app.norlanex.ConfirmDialog
import ai.dialog.SingleButtonConfirmDialog
import event.ActivityResultEvent
import app.cutout2.CutoutException
import app.cutout2.FileValidationException
import app.providers.ActivityNavigator
import app.providers.setHideKeyboardOnTouch
import app.cutout.model.AiStyleData
import network.PaymentApiException
import app.cutout.taltalix.PointsConsumeDialog
import router.ServiceLocator
import model.PaintingRequest
import result.CutoutResult
import app.util.ArouterNavigator
import app.storage2.MmkvStore
import app.cutout.tips.ViolationTipsDialog
import app.user.UserManager
import util.ContactHelper
import imageutil.ToastUtils
import cutout.painting.AiPaintingViewModel
import app.vip.VipInfoLiveData
import app.vip.VipManager
import app.cutout.support.ExportLoadingOverlay
import app.painting.handlers.AiPaintingStyleSelectHandler
import app.painting.handlers.AiPaintingRatioSelectHandler
import app.painting.handlers.PremiumCountAnimator
import kotlinx.coroutines.launch

@Route(path = "/cutout/AiPaintingActivity")
class AiPaintingActivity : BaseActivity<CutoutActivityAiPaintingBinding>(CutoutActivityAiPaintingBinding::inflate),
        View.OnClickListener, AgreeDialogListener {

    private val viewModel: AiPaintingViewModel by viewModels()
    private val styleAdapter by lazy {
        AiPaintingStyleAdapter(AiPaintingStyleSelectHandler(this))
    }
    private val ratioAdapter by lazy {
        AiPaintingRatioAdapter(0, this, AiPaintingRatioSelectHandler(this))
    }
    private var loadingDialog: ExportLoadingOverlay? = null
    /**
     * Read by vipRequestPainting and the generate click; while either is null, vipRequestPainting
     * returns without sending anything.
     */
    var selectedStyle: AiStyleData? = null
    var selectedRatio: PaintingRatioData? = null

    // Set once painting starts; blocks leaving the page via the back action.
    private var progressShowing = false

    // Set when the user is sent to buy points; painting resumes in onResume if enough points are available.
    private var pendingPurchaseReturn = false

    companion object {
        const val defaultTag = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        binding.root.setHideKeyboardOnTouch { }
        binding.clearIv.isEnabled = false
        binding.styleRecycler.adapter = styleAdapter
        binding.ratioRecycler.adapter = ratioAdapter
        // The prompt limit depends on the device language: "zh" gives 200 characters, any other
        // value gives 500, and the same number is used for the counter text and the length filter.
        val maxLength = if (LocalEnvUtil.getLanguage() == "zh") 200 else 500
        binding.textCountTv.text = "0/$maxLength"
        binding.promptEdit.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.premiumTv.text = VipManager.instance.getExpireTimeMillis().toString()
        // A value of 0 or less shows the count in colorE00000; anything above 0 uses colorPrimary.
        binding.premiumTv.setTextColor(ContextCompat.getColor(applicationContext, if (VipManager.instance.getExpireTimeMillis() <= 0) color.colorE00000 else color.colorPrimary))

        // The clear button starts disabled and is enabled only while the prompt holds at least one
        // character.
        binding.promptEdit.doAfterTextChanged { text ->
            binding.clearIv.isEnabled = !text.isNullOrEmpty()
        }
        // Stops parent views from intercepting touches inside the prompt field so it can scroll
        // its own text; returning false leaves normal touch handling to the EditText.
        binding.promptEdit.setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        // 订阅 LiveData（简洁方式）
        VipInfoLiveData.getInstance().observe(this, PremiumCountAnimator(this)::invoke)
    }

    override fun observeViewModel() {

        // Every ActivityResultEvent triggers a fresh VIP info request, so the shown count can
        // change after returning from another screen.
        LiveEventBus.get(ActivityResultEvent::class.java).observe(this) {
            VipManager.instance.requestVipInfo()
        }

        // The callback fills the style list once the view model supplies the styles.
        viewModel.init(applicationContext) { styles ->
            styleAdapter.setData(styles)
        }
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED, so states keep arriving even
            // when the page is stopped in the background.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collect {
                    when (it) {
                        is CutoutResult.Error -> {

                            val throwable = it.error
                            // Error code -1008 on a CutoutException gets a no-network toast
                            // instead of a dialog.
                            if (throwable is CutoutException && throwable.errorCode == -1008) {
                                ToastUtils.showDraraRixToast(this@AiPaintingActivity, getString(string.key_current_no_net))
                            } else if (throwable is FileValidationException) {
                                val status = throwable.status
                                // Status -10 passes the exception's own message and no content;
                                // any other status passes no message and the generic invalid-image
                                // text as content.
                                val message = if (status == -10) throwable.message else null
                                val content = if (status != -10) getString(string.key_invalid_image_tips) else null
                                val dialog = ViolationTipsDialog()
                                dialog.arguments = bundleOf(
                                    "message" to message,
                                    "content" to content
                                )
                                dialog.show(supportFragmentManager, "")
                            } else {
                                val builder = SingleButtonConfirmDialog.Builder()
                                builder.activity = this@AiPaintingActivity
                                builder.message = getString(string.key_ai_painting_error)
                                builder.confirmText = getString(string.key_confirm1)
                                builder.build()
                            }

                            Log.e(className, "Ai painting error: $throwable")

                            // Failure code for analytics: a CutoutException wrapping a
                            // PaymentApiException reports that API code, another CutoutException
                            // reports its errorCode, and any other throwable
                            // (FileValidationException included) reports -1.
                            val errCode = if (throwable is CutoutException) {
                                val exception = throwable.exception
                                if (exception is PaymentApiException) {
                                    exception.code
                                } else throwable.errorCode
                            } else -1
                            EventTracker.sendParams(mapOf(
                                "AIArt_job_fail" to "1",
                                "_status_" to errCode.toString()
                            ))
                        }

                        is CutoutResult.Idle -> {
                            progressShowing = false
                            // Idle clears the back block and hides the overlay, if one was
                            // created.
                            loadingDialog?.hide()
                        }

                        is CutoutResult.Progress -> {
                            // Only progress 0 builds the overlay, so later progress updates do not
                            // create more overlays. It also sets progressShowing, which makes
                            // onBackAction ignore back until the state returns to idle.
                            if (it.progress == 0) {
                                progressShowing = true
                                // Cancel is hidden, so onCancel runs only if the overlay triggers
                                // it another way.
                                loadingDialog = ExportLoadingOverlay(
                                    activity = this@AiPaintingActivity,
                                    rootView = binding.rootView,
                                    tips = getString(string.key_in_painting),
                                    showCancel = false,
                                    onHideStart = {},
                                    onCancel = {
                                        viewModel.cancel()
                                    })
                            }
                        }

                        is CutoutResult.Success -> {
                            // A null data list opens no result page, but VIP info is still
                            // refreshed below.
                            it.data?.let { images ->
                                val urls = images.map { image -> image.url }
                                val bundle = Bundle().apply {
                                    // Only the image URLs are passed on, as a string list under
                                    // "key_images"; for two images the result screen gets a list
                                    // of two URLs.
                                    putStringArrayList("key_images", ArrayList(urls))
                                }
                                ActivityNavigator.startActivity(this@AiPaintingActivity, PaintResultListActivity::class.java, bundle)
                            }
                            VipManager.instance.requestVipInfo()
                        }

                        // The painting flow sends no other state.
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Back is ignored while a painting is in progress; the close happens only once Idle has reset
     * progressShowing.
     */
    override fun navigateBack() {
        if (progressShowing) {
            return
        }

        ActivityNavigator.closeActivity(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // This button closes the page directly and does not check progressShowing.
            R.id.backIv -> {
                ActivityNavigator.closeActivity(this)
            }

            R.id.clearIv -> {
                binding.promptEdit.text?.clear()
                EventTracker.trackEvent("click_ArtPage_Clear")
            }

            R.id.premiumTv -> {
                if (VipManager.instance.isSubscribed) {
                    // Subscribed users go to the points purchase page, others to the VIP page;
                    // both carry source page 1201.
                    ArouterNavigator.navigate(this, "/vip/AiPointPurchaseActivity", bundleOf("key_vip_source_page" to 1201))
                } else {
                    ArouterNavigator.startVipActivity(this, bundleOf("key_vip_source_page" to 1201))
                }
            }

            R.id.createBtn -> {
                // Missing selections are tracked as empty strings rather than skipped.
                EventTracker.sendParams(mapOf(
                    "click_ArtPage_Generate" to "1",
                    "_Style_" to (selectedStyle?.style?.toString() ?: ""),
                    "_Scale_" to (selectedRatio?.index?.toString() ?: "")
                ))
                if (UserManager.instance.isLoggedIn()) {
                    if (VipManager.instance.isSubscribed) {
                        // Subscribed users below 6 go to the points purchase page, marked to close
                        // on success; the flag lets onResume retry. For example, with a value of 5
                        // the click navigates and returns without painting.
                        if (VipManager.instance.getExpireTimeMillis() < 6) {
                            pendingPurchaseReturn = true
                            ArouterNavigator.navigate(this, "/vip/AiPointPurchaseActivity", bundleOf("key_vip_source_page" to 1200, "key_vip_success_close" to true))
                            return
                        }
                    } else {
                        // Unsubscribed users below 6 go to the VIP page instead, with the same
                        // retry flag.
                        if (VipManager.instance.getExpireTimeMillis() < 6) {
                            pendingPurchaseReturn = true
                            ArouterNavigator.startVipActivity(this, bundleOf("key_vip_source_page" to 1200))
                            return
                        }
                    }
                    vipRequestPainting()
                } else {
                    // Not logged in: the login screen opens only if the service locator returns a
                    // LoginService, otherwise the click does nothing.
                    ServiceLocator.get(LoginService::class.java)?.openLogin(this)
                }
            }

            R.id.historyTv -> {
                ArouterNavigator.navigate(this, "/cutout/AIImageHistoryActivity", bundleOf("key_image_history_from" to 10))
            }
        }
    }

    /**
     * Returns without a request if no style or ratio is selected or the prompt is empty. The
     * prompt is not trimmed, so a prompt of only spaces is still sent. Output width and height
     * come from the selected ratio, and the theme comes from the style's style value.
     */
    fun vipRequestPainting() {
        val prompt = binding.promptEdit.text.toString()
        val style = selectedStyle ?: return
        val ratio = selectedRatio ?: return
        if (prompt.isEmpty()) return
        val request = PaintingRequest(
            prompt = prompt,
            theme = style.style,
            width = ratio.outputWidth,
            height = ratio.outputHeight
        )
        viewModel.process(applicationContext, request)
    }

    override fun onResume() {
        super.onResume()
        if (pendingPurchaseReturn) {
            // The flag is cleared before checking, so a later resume does not retry again. If the
            // value is still below 6 after returning, nothing is painted.
            pendingPurchaseReturn = false
            if (VipManager.instance.getExpireTimeMillis() >= 6) {
                vipRequestPainting()
            }
        }
    }

    /**
     * Connects each dialog to this activity as it attaches, so ConfirmDialog results arrive in
     * onAgree and PointsConsumeDialog has its host set.
     */
    override fun onFragmentAttached(dialog: Fragment) {
        when (dialog) {
            is ConfirmDialog -> {
                dialog.listener = this
            }

            is PointsConsumeDialog -> {
                dialog.hostActivity = this
            }
        }
    }

    override fun onAgree(fragment: DialogFragment, action: Int) {
        fragment.dismissAllowingStateLoss()
        // For the points dialog, action 1 also stores false under
        // "key_show_ai_painting_point_consume"; painting starts for any action.
        if (fragment is PointsConsumeDialog) {
            if (action == 1) {
                MmkvStore.instance.mmkv?.encode("key_show_ai_painting_point_consume", false)
            }
            vipRequestPainting()
        } else if (action == 0) {
            vipRequestPainting()
        } else {
            EventTracker.trackEvent("click_CreditPurchase_Contact")
            ContactHelper.contactUs(this)
        }
    }

    /**
     * Declining only dismisses the dialog; no painting or navigation follows.
     */
    override fun onDisagree(fragment: DialogFragment, action: Int) {
        fragment.dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any overlay still showing when the activity is destroyed.
        loadingDialog?.hide()
    }
}
