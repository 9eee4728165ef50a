/*
 * Drives a home screen that plays a raw video banner above a bottom sheet of feature menus, and
 * routes menu taps, video taps and picker results to feature screens by integer model codes. A 200
 * ms main-thread poll reads the video position and, near 5, 10 and 15 seconds, cross-fades the
 * banner title and the lottie tint. Dragging the sheet shrinks the top menu and cross-fades the
 * video into a cover view, and reaching collapsed or expanded restarts or stops the poll. onPause
 * records the playback position and stops the poll; onResume and the dialog-close callbacks call
 * startPlayback to seek back and resume.
 */
package home

import ai.dialog.AigcConfirmDialog
import ai.dialog.CloseListener
import ai.dialog.DialogCallback
import ai.dialog.UnlockVipDialog
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.res.Resources
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.art.ToastErrorAction
import app.base.BaseFragment
import app.click.ThrottledClickListener
import appcontext.AppContextHolder
import app.cutout.callbacks.PickerFragmentFactory
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet
import app.dialog3.VideoSizeLimitDialog
import app.file.ScreenUtils
import app.file.getFileSize
import app.file.isVideoFile
import app.home.adapter.MenuAdapter
import app.idphoto.ClearCacheAction
import app.main.viewmodel.MainViewModel
import app.storage2.MmkvStore
import app.user.UserManager
import app.util.ArouterNavigator
import app.util.MultiImageHelper
import app.vip.VipManager
import app.widget.ViewTinter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.FragmentHomeBinding
import imageutil.LoginGuard
import kotlinx.coroutines.launch
import login.QuestionnaireResultEvent
import login.QuestionnaireTypeEvent
import kotlin.math.abs
import com.melvovan.drararix.lib.base.R as BaseR

/**
 * 主页面Fragment
 */
class HomeFragment2 : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate), ImagePickerCallback,
    View.OnClickListener, CloseListener, DialogCallback {
    /**
     * Main-thread handler that runs the banner poll; every place that starts the poll removes
     * pending copies of runnable first, so repeated starts do not stack extra chains.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Resolved from the binding on each access, so it must only be read while the view binding
     * exists.
     */
    val bottomSheetBehavior
        get() = BottomSheetBehavior.from(binding!!.behaviorLayout)

    /**
     * Created on first use, with onMenuItemSelected given to the adapter as its callback.
     */
    val menuAdapter by lazy {
        MenuAdapter(::onMenuItemSelected)
    }

    val viewModel: MainViewModel by activityViewModels()

    /**
     * Video position in milliseconds captured when playback pauses; startPlayback seeks here, and
     * a value of 0 makes startPlayback skip the seek, the restart and the poll.
     */
    var savedPosition: Int = 0
    /**
     * Set by navigateToFunction to drop repeated calls; only onPause clears it, so it stays set
     * until the fragment pauses.
     */
    var navigationLocked = false
    /**
     * When true and the user is logged in, onResume clears it and replays pendingFunction through
     * onMenuItemSelected.
     */
    var pendingResume = false
    /**
     * Model code stored by navigateWithLogin; onCancelled reads it for the generator route and
     * onResume for the replay.
     */
    var pendingFunction = 0

    /**
     * Most recent AigcConfirmDialog attached to childFragmentManager, captured by the attach
     * listener in initView; onResume skips restarting playback while it is added.
     */
    var aigcConfirmDialog: AigcConfirmDialog? = null

    val retriever: MediaMetadataRetriever? by lazy {
        MediaMetadataRetriever()
    }

    /**
     * binding!!.run makes the binding the receiver, so unqualified names below are its views, and
     * this@HomeFragment2 is needed wherever the fragment itself is meant.
     */
    override fun initView(savedInstanceState: Bundle?) = binding!!.run {
        // Assigning the binding variable lets layout clicks reach onClick; the video view instead
        // goes through ThrottledClickListener.
        clickListener = this@HomeFragment2
        videoView.setOnClickListener(ThrottledClickListener(this@HomeFragment2))

        // Observing with viewLifecycleOwner ties both subscriptions to the view's lifetime; each
        // event only rebinds every menu item.
        LiveEventBus.get(QuestionnaireTypeEvent::class.java).observe(viewLifecycleOwner) {
            menuAdapter.notifyDataSetChanged()
        }
        LiveEventBus.get(QuestionnaireResultEvent::class.java).observe(viewLifecycleOwner) {
            menuAdapter.notifyDataSetChanged()
        }

        launchCollect { }

        // The video frame, cover image and cover view share one height scaled from screen width by
        // 1124/1194 in integer math; a 1080 px wide screen gives 1080 * 1124 / 1194 = 1016 px.
        val videoHeight = ScreenUtils.getScreenWidth() * 1124 / 1194
        var layoutParams = videoFrame.layoutParams
        layoutParams.height = videoHeight
        videoFrame.layoutParams = layoutParams

        layoutParams = coverImage.layoutParams
        layoutParams.height = videoHeight
        coverImage.layoutParams = layoutParams

        layoutParams = coverView.layoutParams
        layoutParams.height = videoHeight
        coverView.layoutParams = layoutParams

        lottieView.setApplyingOpacityToLayersEnabled(true)
        // The callback passed along with the raw resource calls startPlayback.
        videoView.setRawResource(R.raw.video_home) { mp: MediaPlayer? -> startPlayback() }
        // The cover image stays over the video until the first frame renders and is then hidden;
        // returning false marks the info event as not consumed.
        videoView.setOnInfoListener { mp: MediaPlayer?, what: Int, extra: Int ->
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> coverImage.visibility = View.GONE
            }
            false
        }
        videoView.mediaPlayer?.start()

        //banner区域
        val width: Float = ScreenUtils.getScreenWidth() * 0.45F
        // 18 dp converted to pixels and rounded; at density 3 it is 54.5, truncated to 54, so on a
        // 1080 px screen the title gets 0.45 * 1080 - 54 = 432 px.
        val desWidth: Float = Resources.getSystem().displayMetrics.density * 18 + 0.5F
        bannerTitleTv.layoutParams.width = (width - desWidth.toInt()).toInt()

        var parameters: ViewGroup.LayoutParams = behaviorLayout.layoutParams
        // Sheet height is 640 dp rounded to pixels, 1920 px at density 3.
        parameters.height = (640 * Resources.getSystem().displayMetrics.density + 0.5F).toInt()
        behaviorLayout.layoutParams = parameters
        // Set before the callback is added, so this initial collapse does not trigger the poll
        // restart below.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsing restarts the banner poll. On full expansion the banner poll stops
                // while the sheet covers the video, and the lottie animation replays.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED && isResumed) {
                    handler.removeCallbacks(runnable)
                    handler.post(runnable)
                    return
                }
                if (newState != BottomSheetBehavior.STATE_EXPANDED) return
                handler.removeCallbacks(runnable)
                binding!!.lottieView.playAnimation()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (!isBindingActive()) return
                applyMenuTransition(slideOffset)
            }
        })
        // Reapplies the same 640 dp height once the first layout pass has run.
        root.post {
            parameters = behaviorLayout.layoutParams
            parameters.height = (640 * Resources.getSystem().displayMetrics.density + 0.5F).toInt()
            binding!!.behaviorLayout.layoutParams = parameters
        }
        menuRecycler.adapter = menuAdapter
        // Captures any AigcConfirmDialog as it attaches so onResume can tell whether it is still
        // added.
        childFragmentManager.addFragmentOnAttachListener { fragmentManager, fragment ->
            if (fragment is AigcConfirmDialog) {
                aigcConfirmDialog = fragment
            }
        }
    }

    /**
     * Polls the banner every 200 ms; an exception from updateBanner is printed and the next post
     * is still scheduled, so the chain only stops when a caller removes it from handler.
     */
    val runnable = object : Runnable {
        override fun run() {
            try {
                updateBanner()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            handler.postDelayed(this, 200)
        }
    }

    /**
     * Picks the banner state from the video position in milliseconds. Under 200 ms it resets title
     * and tint to the first set at once, without fading. Otherwise it fades only inside windows of
     * under 100 ms either side of 5000, 10000 and 15000; each window is about as wide as the 200
     * ms poll gap, so a pass lands in it at most once and may miss it. Example: a poll at 5060 ms
     * is 60 ms off and switches to the second title.
     */
    private fun updateBanner() {
        if (!isBindingActive() || !isBindingActive()) return
        val currentPosition = binding!!.videoView.currentPosition
        if (currentPosition < 200) {
            val context = AppContextHolder.getInstance().getContext()
            binding!!.bannerTitleTv.text = getString(BaseR.string.key_home01_title)
            binding!!.bannerTitleTv.setTextColor(ContextCompat.getColor(context, BaseR.color.color995555FF))
            ViewTinter.tint(binding!!.lottieView, BaseR.color.color995555FF)
            return
        }
        if (abs(5000L - currentPosition) < 100L) {
            switchBannerText(BaseR.string.key_home02_title, BaseR.color.color998C43FF, BaseR.color.color998C43FF)
            return
        }
        if (abs(10000L - currentPosition) < 100L) {
            switchBannerText(BaseR.string.key_home03_title, BaseR.color.color9943A5C6, BaseR.color.color5FB3CF)
            return
        }
        // At 15000 ms the title and its colour return to the first set while the lottie takes the
        // second set's tint colour.
        if (abs(15000L - currentPosition) < 100L) {
            switchBannerText(BaseR.string.key_home01_title, BaseR.color.color995555FF, BaseR.color.color998C43FF)
        }
    }

    /**
     * Fades the lottie view and the title to 0.3 alpha over 300 ms, swaps the tint or the text and
     * colour when each fade ends, then fades back to full over 500 ms; the two views run their
     * phases independently. The fade-in clears the listener because a ViewPropertyAnimator keeps
     * its listener for later animations, which would otherwise rerun the swap.
     */
    fun switchBannerText(textRes: Int, textColor: Int, lottieColor: Int) {
        val context = AppContextHolder.getInstance().getContext()
        binding!!.lottieView.animate().alpha(0.3F).setDuration(300).setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!isBindingActive()) return
                    ViewTinter.tint(binding!!.lottieView, lottieColor)
                    binding!!.lottieView.animate().alpha(1.0F).setDuration(500).setListener(null).start()
                }
            }
        ).start()

        binding!!.bannerTitleTv.animate().alpha(0.3F).setDuration(300).setListener(
            object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!isBindingActive()) return
                    binding!!.bannerTitleTv.setTextColor(ContextCompat.getColor(context, textColor))
                    binding!!.bannerTitleTv.text = getString(textRes)
                    binding!!.bannerTitleTv.animate().alpha(1.0F).setDuration(500).setListener(null).start()
                }
            }
        ).start()
    }

    /**
     * Maps a model code to its feature entry, sending an analytics event only when isTrack is
     * true. Most codes go through navigateToFunction, whose second flag is true for 0, 1, 2, 4 and
     * 6 and whose batch flag is true only for 1. Codes 5 and 10 use LoginGuard.checkLoginThen, 12
     * and 17 use navigateWithLogin, and 15 opens its screen directly. Codes 3, 7 and any unlisted
     * code do nothing.
     */
    fun onMenuItemSelected(model: Int, isTrack: Boolean) {
        when (model) {
            0 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_Cutout")
                navigateToFunction(0, true, false)
            }
            1 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_BatchRemoval")
                navigateToFunction(1, true, true)
            }
            2 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_FixBlur")
                navigateToFunction(2, true, false)
            }
            4 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_Retouch")
                navigateToFunction(4, true, false)
            }
            5 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_IDPhotos")
                LoginGuard.checkLoginThen(activity, ClearCacheAction(this, 2), TrueLambda())
            }
            6 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_Resize")
                navigateToFunction(6, true, false)
            }
            8 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_Brightness")
                navigateToFunction(8, false, false)
            }
            9 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_VideoRetouch")
                navigateToFunction(9, false, false)
            }
            10 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_ArtGenerator")
                LoginGuard.checkLoginThen(activity, ToastErrorAction(this, 2), TrueLambda(), RemapVipToHomeBannerLambda(0))
            }
            11 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_EditPhoto")
                navigateToFunction(11, false, false)
            }
            12 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_AIPhotoShoot")
                navigateWithLogin(12)
            }
            13 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_AddLogo")
                navigateToFunction(13, false, false)
            }
            14 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_RaldeRa")
                // The stored flag defaults to true, so the guide screen opens, with the same model
                // code, until false is stored; after that code 14 goes through navigateToFunction.
                if (MmkvStore.getInstance().getBoolean("key_ai_swap_face_guide", true)) {
                    ArouterNavigator.navigateTo(
                        this@HomeFragment2,
                        "/cutout/AIRaldeRaGuideActivity",
                        bundleOf("key_function" to model))
                } else {
                    navigateToFunction(14, false, false)
                }
            }
            15 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_AIPortrait")
                ArouterNavigator.navigateTo(
                    this@HomeFragment2,
                    "/cutout/AiRaldeRaActivity",
                    bundleOf("key_function" to model))
            }
            16 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_Colorize")
                navigateToFunction(16, false, false)
            }
            17 -> {
                if (isTrack) EventTracker.getInstance().trackEvent("click_HomePage_AIPortraitBackground")
                navigateWithLogin(17)
            }
            else -> {}
        }
    }

    // Pauses the banner video and remembers where it stopped.
    fun launchOnLifecycle(showCover: Boolean = true, onFinished: () -> Unit = {}) {
        // Launched on lifecycleScope, so it is dropped once the fragment's lifecycle is destroyed.
        // When the binding is inactive nothing is recorded or paused, but onFinished still runs.
        val pauseAction = {
            if (isBindingActive()) {
                // The position is read before pausing so startPlayback can seek back to it;
                // stopping the poll here means only startPlayback reposts it, and showCover
                // decides whether the cover image goes over the frozen frame.
                savedPosition = binding!!.videoView.currentPosition
                binding!!.videoView.mediaPlayer?.pause()
                handler.removeCallbacks(runnable)
                if (showCover) binding!!.coverImage.visibility = View.VISIBLE
            }
            onFinished()
        }
        lifecycleScope.launch { pauseAction() }
    }

    /**
     * Always replays the lottie animation. When savedPosition is 0 it stops there; otherwise it
     * seeks to the saved position, resumes the player, restarts the poll after removing any
     * pending copy, and after 500 ms hides a visible cover image if the binding still exists.
     * Called from onResume, the raw-resource callback, onClosed and onSelected.
     */
    @SuppressLint("InlinedApi")
    fun startPlayback() {
        binding!!.lottieView.playAnimation()
        if (savedPosition == 0) return
        binding!!.videoView.mediaPlayer?.seekTo(savedPosition)
        binding!!.videoView.mediaPlayer?.start()
        handler.removeCallbacks(runnable)
        handler.post(runnable)
        if (binding!!.coverImage.visibility == View.VISIBLE) {
            binding!!.root.postDelayed({ if (isBindingActive()) binding!!.coverImage.visibility = View.GONE }, 500)
        }
    }

    /**
     * Guards re-entry with navigationLocked, then hands the model and flags to
     * LoginGuard.checkPermissionThen with four callbacks bound to this fragment and model. Any
     * further call before onPause returns at once, so a double tap starts only one flow.
     */
    fun navigateToFunction(model: Int, aiAnalytics: Boolean, batch: Boolean) {
        if (navigationLocked) return
        navigationLocked = true
        LoginGuard.checkPermissionThen(activity,
            ShowEmptyStateLambda(model, this@HomeFragment2, aiAnalytics, batch),
            StartResultLauncherLambda(this@HomeFragment2, model),
            Supplier2Lambda(this@HomeFragment2, model),
            ShouldApplyLambda(this@HomeFragment2, model))
    }

    /**
     * Passes the model to UnlockVipDialog as the "extra" argument and shows it on
     * childFragmentManager with an empty tag.
     */
    fun showChoiceDialog(model: Int) {
        val dialog = UnlockVipDialog()
        val arguments = Bundle()
        arguments.putInt("extra", model)
        dialog.arguments = arguments
        dialog.show(childFragmentManager, "")
    }

    /**
     * Stores the code before the login check; onCancelled and onResume read pendingFunction later,
     * after this call has returned.
     */
    fun navigateWithLogin(function: Int) {
        pendingFunction = function
        LoginGuard.checkLoginThen(activity, FilterClarityLambda(this@HomeFragment2, function), TrueLambda(), PickerFragmentFactory(1))
    }

    /**
     * Maps sheet slide progress to the menu and video look: at 0 the enhance menu and its shadow
     * are full size and the video is opaque; at 1 they scale to 0.65 and the cover view is opaque
     * instead. The shift is half the height lost, (h - 0.65h) / 2 = 0.175h, times progress
     * squared, so it starts slowly; a 200 px menu moves 8.75 px at 0.5 and 35 px at 1.
     */
    fun applyMenuTransition(transitionProgress: Float) {
        if (!isBindingActive()) return
        val scale: Float = 1f - 0.35F * transitionProgress
        binding!!.enhanceMenuView.scaleX = scale
        binding!!.enhanceMenuView.scaleY = scale
        binding!!.cutoutMenuShadowView.scaleX = scale
        binding!!.cutoutMenuShadowView.scaleY = scale

        val menuHeight: Float = binding!!.enhanceMenuView.height.toFloat()
        val translationY: Float =
            (menuHeight - binding!!.enhanceMenuView.height * 0.65F) / 2 * transitionProgress * transitionProgress
        binding!!.enhanceMenuView.translationY = translationY
        binding!!.cutoutMenuShadowView.translationY = translationY

        binding!!.videoView.alpha = 1f - transitionProgress
        binding!!.coverView.alpha = transitionProgress
    }

    /**
     * Routes one picked image by model code to its screen, then dismisses the picker after 500 ms.
     * Models 2 and 16 share the enhance screen and pass the model along; 11 and 13 share the
     * cutout screen with different key_cutout_from values. Unmatched codes only dismiss.
     */
    override fun onImageSelected(dialog: PhotoWallSheet, imageUri: Uri, model: Int) {
        when (model) {
            4 -> {
                ArouterNavigator.navigateTo(
                    this@HomeFragment2,
                    "/cutout/ImageRetouchActivity",
                    bundleOf("key_multi_images" to MultiImageHelper.singletonListOf(imageUri))
                )
            }
            2 -> {
                ArouterNavigator.navigateTo(
                    this@HomeFragment2,
                    "/cutout/PhotoEnhanceActivity",
                    bundleOf("key_image_uri" to imageUri, "key_function" to model)
                )
            }
            6 -> {
                ArouterNavigator.navigateTo(
                    this@HomeFragment2,
                    "/cutout/ModifyImageSizeActivity",
                    bundleOf("key_image_uri" to imageUri)
                )
            }
            11 -> {
                ArouterNavigator.navigateTo(
                    this@HomeFragment2,
                    "/cutout/CutoutActivity",
                    bundleOf("key_image_uri" to imageUri, "key_cutout_from" to 0)
                )
            }
            0 -> {
                ArouterNavigator.navigateTo(
                    this@HomeFragment2,
                    "/cutout/CutoutPreviewActivity",
                    bundleOf("key_image_uri" to imageUri, "key_cutout_from" to 1)
                )
            }
            13 -> {
                ArouterNavigator.navigateTo(
                    this@HomeFragment2,
                    "/cutout/CutoutActivity",
                    bundleOf("key_image_uri" to imageUri, "key_cutout_from" to 9)
                )
            }
            // Size is bytes divided by 1024 twice, so the limit is strictly over 300 MiB; exactly
            // 314,572,800 bytes passes. Either failed check shows a message dialog on the picker's
            // own childFragmentManager and returns, which also skips the dismissal at the end, so
            // the picker stays open.
            9 -> {
                val isTrue = (requireContext().getFileSize(imageUri) / 1024F) / 1024F > 300F
                if (isTrue) {
                    val tips = getString(BaseR.string.key_video_size_limit_tips)
                    val tipsDialog = VideoSizeLimitDialog()
                    tipsDialog.arguments = bundleOf("message" to tips)
                    tipsDialog.show(dialog.childFragmentManager, "")
                    return
                }
                if (!isVideoFile(requireContext(), imageUri)) {
                    val tips = getString(BaseR.string.key_video_format_not_support)
                    val tipsDialog = VideoSizeLimitDialog()
                    tipsDialog.arguments = bundleOf("message" to tips)
                    tipsDialog.show(dialog.childFragmentManager, "")
                    return
                }
                ArouterNavigator.navigateTo(
                    this@HomeFragment2,
                    "/cutout/RalteRexRemoveActivity",
                    bundleOf("key_video_uri" to imageUri)
                )
            }
            8 -> {
                ArouterNavigator.navigateTo(
                    this@HomeFragment2,
                    "/cutout/ImageWhiteningActivity",
                    bundleOf("key_image_uri" to imageUri)
                )
            }
            14 -> {
                ArouterNavigator.navigateTo(
                    this@HomeFragment2,
                    "/cutout/AiRaldeRaActivity",
                    bundleOf("key_image_uri" to imageUri, "key_function" to model)
                )
            }
            16 -> {
                ArouterNavigator.navigateTo(
                    this@HomeFragment2,
                    "/cutout/PhotoEnhanceActivity",
                    bundleOf("key_image_uri" to imageUri, "key_function" to model)
                )
            }
            else -> {}
        }
        binding!!.root.postDelayed({ dialog.dismissAllowingStateLoss() }, 500)
    }

    /**
     * Dismisses the dialog for any model; only model 1 sets key_agree_aigc_terms in MMKV and opens
     * the generator with pendingFunction rather than the dialog's model.
     */
    override fun onCancelled(dialog: DialogFragment, model: Int) {
        dialog.dismissAllowingStateLoss()
        when (model) {
            1 -> {
                MmkvStore.getInstance().mmkv?.encode("key_agree_aigc_terms", true)
                ArouterNavigator.navigateTo(
                    this@HomeFragment2,
                    "/cutout/TaltaLixGeneratorActivity",
                    bundleOf("key_function" to pendingFunction)
                )
            }
        }
    }

    /**
     * Menu views forward to onMenuItemSelected with tracking on. A video tap picks by position
     * over the inclusive range 5000..15000 ms: below 10000 it calls navigateToFunction for model
     * 0, from 10000 on for model 2 with the second flag off, and outside the range model 17
     * without its own event. E.g. 7300 gives model 0, 12000 model 2, 3000 model 17. The video-zone
     * event is sent in every case.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cutoutMenuView -> {
                onMenuItemSelected(0, true)
            }
            R.id.retouchMenuView -> {
                onMenuItemSelected(4, true)
            }
            R.id.enhanceMenuView -> {
                onMenuItemSelected(2, true)
            }
            R.id.videoView -> {
                val currentPosition = binding!!.videoView.currentPosition.toLong()
                when (currentPosition) {
                    in 5000..15000 -> {
                        if (currentPosition < 10000) {
                            navigateToFunction(0, true, false)
                        } else {
                            navigateToFunction(2, false, false)
                        }
                    }
                    else -> onMenuItemSelected(17, false)
                }
                EventTracker.getInstance().trackEvent("click_HomePage_VideoZone")
            }
            else -> {}
        }
    }

    override fun onClose() {

    }

    /**
     * Both dialog-close paths resume the video and banner through startPlayback, while onClose
     * does nothing.
     */
    override fun onClosed() {
        startPlayback()
    }

    override fun onSelected(dialog: DialogFragment, model: Int) {
        dialog.dismissAllowingStateLoss()
        startPlayback()
    }

    /**
     * Releases the lazily created metadata retriever.
     */
    override fun onDestroy() {
        super.onDestroy()
        retriever?.release()
    }

    /**
     * This is the only place the navigation lock is released; the pause passes false so the cover
     * image is not put over the paused frame.
     */
    override fun onPause() {
        super.onPause()
        navigationLocked = false
        launchOnLifecycle(false)
    }

    override fun onResume() {
        super.onResume()
        // Restarts playback unless the captured AigcConfirmDialog is still added. Then, only for a
        // logged-in user with pendingResume set, it clears the flag and replays pendingFunction
        // without tracking; codes 16 and 1 are dropped when VipManager reports no quota for 0, and
        // since the flag is already cleared they are not retried.
        if (aigcConfirmDialog == null || !aigcConfirmDialog!!.isAdded) startPlayback()
        if (!pendingResume || !UserManager.getInstance().isLoggedIn()) return
        pendingResume = false
        if ((pendingFunction == 16 ||
                pendingFunction == 1) && !VipManager.getInstance().hasQuota(0)) {
            return
        }
        onMenuItemSelected(pendingFunction, false)
    }

    /**
     * Dismisses the dialog and opens the VIP page with extra as key_vip_source_page.
     */
    override fun onAction(dialog: UnlockVipDialog, extra: Int) {
        dialog.dismissAllowingStateLoss()
        ArouterNavigator.navigateToVip(this@HomeFragment2, bundleOf(
            "key_vip_source_page" to extra)
        )
    }

    /**
     * Dismissal is scheduled first, 500 ms out, so it happens whatever the model. Paired codes
     * share a batch screen and analytics index: 0 or 1 give 0, 2 or 3 give 1, 6 or 7 give 2, and 4
     * alone gives 3 with batch mode on; other codes only dismiss. A null list is passed on as it
     * is.
     */
    override fun onImagesSelected(
        dialog: PhotoWallSheet,
        imageUris: ArrayList<Uri>?,
        model: Int
    ) {
        binding!!.root.postDelayed({ dialog.dismissAllowingStateLoss() }, 500)
        if (model == 0 || model == 1) {
            EventTracker.getInstance().sendParams(mapOf("click_PhotoSelect_Confirm" to "1", "_function_" to "0"))
            ArouterNavigator.navigateTo(
                this@HomeFragment2,
                "/cutout/LorroVexActivity",
                bundleOf("key_multi_images" to imageUris)
            )
            return
        }
        if (model == 2 || model == 3) {
            EventTracker.getInstance().sendParams(mapOf("click_PhotoSelect_Confirm" to "1", "_function_" to "1"))
            ArouterNavigator.navigateTo(
                this@HomeFragment2,
                "/cutout/BatchEnhanceActivity",
                bundleOf("key_multi_images" to imageUris)
            )
            return
        }
        if (model == 6 || model == 7) {
            EventTracker.getInstance().sendParams(mapOf("click_PhotoSelect_Confirm" to "1", "_function_" to "2"))
            ArouterNavigator.navigateTo(
                this@HomeFragment2,
                "/cutout/BatchModifySizeActivity",
                bundleOf("key_multi_images" to imageUris)
            )
            return
        }
        if (model == 4) {
            EventTracker.getInstance().sendParams(mapOf("click_PhotoSelect_Confirm" to "1", "_function_" to "3"))
            ArouterNavigator.navigateTo(
                this@HomeFragment2,
                "/cutout/ImageRetouchActivity",
                bundleOf("key_multi_images" to imageUris, "key_batch_mode" to true)
            )
        }
    }
}
