/*
 * Shows the result of an AI portrait job and lets the user save it, leave, start another run, give
 * feedback or open the purchase page. initView reads the intent extras, loads the result image by
 * link through Glide and, if a source Uri is given, decodes it on the IO dispatcher for the
 * compare view. The flags isSaving and returnToCaller are shared by the save path and every exit
 * path. Until a save finishes, back, home and generate-again open a ConfirmDialog whose extra
 * tells onDisagree which PaintingFinishEvent to post, if any. After a save, those buttons post the
 * event and finish directly.
 */
package com.melvovan.drararix.module.cutout.ui.painting

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsLogger
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiPaintingResultBinding
import com.melvovan.drararix.module.photo.R as PhotoR
import app.norlanex.AgreeDialogListener
import app.norlanex.ConfirmDialog
import painting.PaintingFinishEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.cutout.painting.PremiumCountAnimator
import app.cutout.painting.ResultImageTarget
import app.cutout.painting.ResultImageTouchListener
import app.cutout.painting.SourceImageLoadListener
import app.bitmap3.ToastHelper
import cutout.painting.AiPaintingViewModel
import app.vip.VipInfoLiveData
import app.vip.VipManager
import app.providers.ActivityNavigator
import app.util.ArouterNavigator
import androidx.lifecycle.Observer
import app.account.view.DoneLoadingController

class AiFacePortraitResultActivity :
    BaseActivity<CutoutActivityAiPaintingResultBinding>(CutoutActivityAiPaintingResultBinding::inflate),
    View.OnClickListener,
    AgreeDialogListener {

    /**
     * Link of the generated image; null skips the Glide load, while an empty string closes the
     * screen in initView.
     */
    var imageUrl: String? = null
    /**
     * Set while a view-model save is running so repeated taps do not start a second save.
     */
    var isSaving: Boolean = false
    /**
     * Becomes true once a save completes; from then on exits skip the leave dialog and saving only
     * replays the done animation.
     */
    var returnToCaller = false
    /**
     * Function code from the intent, used only to pick the source page sent to the purchase
     * screens.
     */
    var functionCode: Int = 14

    val viewModel by viewModels<AiPaintingViewModel>()
    /**
     * Controller for the done animation, created fresh for each save or replay.
     */
    var saveTask: DoneLoadingController? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.setClickListener(this)

        imageUrl = intent?.extras?.getString("key_image_url")
        // With no extras this falls back to 14; if extras exist but lack the key, Bundle.getInt
        // gives 0, which later maps to the default page 801 as well.
        functionCode = intent?.extras?.getInt("key_function") ?: 14

        // Only an empty link ends the screen; a null link goes on, so the screen can still open
        // with just a source Uri.
        if (imageUrl != null && imageUrl!!.isEmpty()) {
            ActivityNavigator.finishActivity(this)
            return
        }

        val moreButtonText = intent?.extras?.getString("key_more_button_text")
        if (!moreButtonText.isNullOrEmpty()) {
            binding.paintingAgainBtn.text = moreButtonText
        }

        imageUrl?.let { loadResultImage(it) }

        // The decode is wrapped in runCatching, so a missing or unreadable Uri emits null and the
        // compare view receives a null bitmap instead of crashing.
        val imageUri = intent?.extras?.let { BundleCompat.getParcelable(it, "key_image_uri", Uri::class.java) }
        if (imageUri != null) {
            flow {
                // 子线程加载图片
                emit(runCatching { contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull())
            }
                .flowOn(Dispatchers.IO)
                .onEach {
                    // 在主线程中
                    binding.resultImageIv.setSourceBitmap(it)
                }
                .launchIn(lifecycleScope)
        }

        // Shows the total duration at once; the observer registered below keeps it updated through
        // PremiumCountAnimator.
        binding.premiumTv.text = VipManager.instance.getTotalDuration().toString()
        binding.premiumTv.setTextColor(
            ContextCompat.getColor(
                applicationContext,
                if (VipManager.instance.getTotalDuration() <= 0) {
                    // A duration of zero or less uses colorE00000; any positive value uses
                    // colorPrimary.
                    BaseR.color.colorE00000
                } else {
                    BaseR.color.colorPrimary
                }
            )
        )
        VipInfoLiveData.getInstance()
            .observe(this, Observer(PremiumCountAnimator(this)))

        binding.compareLayout.setOnTouchListener(
            ResultImageTouchListener(
                this
            )
        )
    }

    /**
     * Before saving, back opens the dialog with type 0, and choosing to leave there finishes
     * without posting any event; after saving, back posts PaintingFinishEvent(0) and finishes.
     */
    override fun navigateBack() {
        if (returnToCaller) {
            LiveEventBus.get(PaintingFinishEvent::class.java)
                .post(PaintingFinishEvent(0))

            ActivityNavigator.finishActivity(this)
        } else {
            showLeaveDialog(0)
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // Hooks up every ConfirmDialog that attaches here, so its agree and disagree callbacks
        // reach this activity even if the fragment manager recreated the dialog instead of
        // showLeaveDialog.
        if (fragment is ConfirmDialog) {
            fragment.listener = this
        }
    }

    fun loadResultImage(imageLink: String) {
        // Returns without loading once retryCount is above 3, so load retries, which
        // SourceImageLoadListener receives the link for, stop after a few attempts.
        if (retryCount > 3) return

        Glide
            .with(binding.resultImageIv)
            .asBitmap()
            .placeholder(PhotoR.drawable.shape_default_image)
            .load(imageLink)
            .listener(SourceImageLoadListener(this, imageLink))
            .into(ResultImageTarget(this))
    }

    fun saveImageToGallery() {
        // After a completed save, no second copy is written; the done animation is simply shown
        // again.
        if (returnToCaller) {
            saveTask = DoneLoadingController(this, binding.rootView)
            saveTask?.startDoneAnimation()

            return
        }

        if (isSaving) return

        // Needs the remote link because the view model saves from it; a screen opened with only a
        // source Uri cannot save and just logs.
        if (imageUrl.isNullOrEmpty()) {
            Logger.e(className, "saveImageToGallery imageLink is $imageUrl")
            return
        }

        isSaving = true

        saveTask = DoneLoadingController(this, binding.rootView)
        // The callback clears isSaving and sets returnToCaller before the animation, so later
        // exits no longer ask for confirmation.
        viewModel.saveImageToGallery(this, imageUrl!!) {
            isSaving = false
            returnToCaller = true
            saveTask?.startDoneAnimation()
        }
    }

    /**
     * The type is carried as the dialog extra: 0 for back, 1 for home, 2 for generate again.
     */
    fun showLeaveDialog(type: Int) {
        val builder = ConfirmDialog.Builder()
        builder.activity = this
        builder.extra = type
        builder.message = getString(BaseR.string.key_image_not_save_tips)
        builder.negativeText = getString(BaseR.string.key_leave_page)
        builder.positiveText = getString(BaseR.string.key_save_photo_video)
        builder.show()
    }

    override fun onAgree(dialog: DialogFragment, extra: Int) {
        // Below Android R the app first requests WRITE_EXTERNAL_STORAGE and saves in the grant
        // callback; on R and above it saves at once. The dialog is dismissed right away and the
        // screen stays open.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ArouterNavigator.requestPermissions(
                this,
                listOf("android.permission.WRITE_EXTERNAL_STORAGE")
            ) { saveImageToGallery() }
        } else {
            saveImageToGallery()
        }
        dialog.dismissAllowingStateLoss()
    }

    override fun onDisagree(dialog: DialogFragment, extra: Int) {
        dialog.dismissAllowingStateLoss()
        // Home (1) posts PaintingFinishEvent(1), generate again (2) posts PaintingFinishEvent(0),
        // and back (0) posts nothing; the activity finishes in every case.
        when (extra) {
            1 -> {
                LiveEventBus.get(PaintingFinishEvent::class.java)
                    .post(PaintingFinishEvent(1))
            }

            2 -> {
                LiveEventBus.get(PaintingFinishEvent::class.java)
                    .post(PaintingFinishEvent(0))
            }
        }
        ActivityNavigator.finishActivity(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                AnalyticsLogger.logEvent("click_ArtSavePage_Back")
                navigateBack()
            }

            R.id.homeIv -> {
                AnalyticsLogger.logEvent("click_ArtSavePage_Home")
                if (returnToCaller) {
                    LiveEventBus.get(PaintingFinishEvent::class.java)
                        .post(PaintingFinishEvent(1))

                    ActivityNavigator.finishActivity(this)
                } else {
                    showLeaveDialog(1)
                }
            }

            R.id.paintingAgainBtn -> {
                AnalyticsLogger.logEvent("click_ArtSavePage_GenerateAgain")
                if (returnToCaller) {
                    LiveEventBus.get(PaintingFinishEvent::class.java)
                        .post(PaintingFinishEvent(0))

                    ActivityNavigator.finishActivity(this)
                } else {
                    showLeaveDialog(2)
                }
            }

            R.id.feedbackTv -> {
                // Mainland builds try to open an external app with an ACTION_VIEW intent and show
                // a toast if no activity can handle it; other builds open the in-app feedback
                // page.
                if (AppConfig.distribution().isMainland) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.setData(
                            Uri.parse(
                                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" +
                                        "YOUR_QQ_GROUP_KEY"
                            )
                        )
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastHelper.showScreenshotToast(
                            this,
                            getString(BaseR.string.key_join_qq_group_fail),
                            28
                        )
                    }
                } else {
                    ArouterNavigator.navigate(this, "/main/FeedbackActivity", null)
                }
            }

            // Either rating button only swaps the feedback panel for the thank-you panel.
            R.id.feedbackPositiveIv, R.id.feedbackNegativeIv -> {
                binding.feedbackLayout.visibility = View.INVISIBLE
                binding.feedbackCompleteLayout.visibility = View.VISIBLE
            }

            R.id.saveBtn -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    ArouterNavigator.requestPermissions(
                        this,
                        listOf("android.permission.WRITE_EXTERNAL_STORAGE")
                    ) { saveImageToGallery() }
                } else {
                    saveImageToGallery()
                }
            }

            R.id.premiumTv -> {
                // Each known function code has its own source page, for example 205 gives 3301;
                // any other code falls back to 801, the same as 14.
                val sourcePage = when (functionCode) {
                    14 -> 801
                    15 -> 901
                    205 -> 3301
                    206 -> 3401
                    207 -> 3501
                    208 -> 3601
                    else -> 801
                }

                // When VipManager is enabled the user goes to the point purchase page, otherwise
                // to the VIP page, and both receive the same source page.
                if (VipManager.instance.isEnabled()) {
                    ArouterNavigator.navigate(
                        this,
                        "/vip/AiPointPurchaseActivity",
                        bundleOf(
                            "key_vip_source_page" to sourcePage
                        )
                    )
                } else {
                    ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to sourcePage))
                }
            }
        }
    }
}
