/*
 * Shows a picture the user paints over, sends the picture and the painted mask to the view model
 * for retouching, and saves the result to the gallery or cache. initView reads the source URI,
 * sets up the views and loads the picture into fixImageView. The process button hands its bitmap
 * and mask to onImagesReady, and a successful result sets hasEdited and goes into the view's undo
 * history. Saving is gated on VIP: non-VIP users get UnlockVipDialog, and onAction plus onResume
 * reopen the save sheet once they come back as VIP. The loadingDialog field is shared by initView,
 * onStart, onStop and onImagesReady, and each new loading dialog overwrites it.
 */
package com.melvovan.drararix.module.cutout.ui.retouch

import ai.dialog.CloseListener
import ai.dialog.UnlockVipDialog
import app.analytics.EventTracker
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import blur.BlurAlgorithm
import listener.DebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import app.providers.ActivityNavigator
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutImageRetouchActivityBinding
import cutout.dialog.BatchQuitDialog
import app.cutout.dialog.DialogCallback
import app.cutout.enhance.SaveImageSheet
import app.providers.setVisible
import app.cutout.view.ZipperCallback
import loading.LoadingFragment
import app.bitmap3.BitmapHelper
import cutout.popup.RetouchPopup
import cutout.popup.TouchTipsPopup
import retouch2.ImageRetouchViewModel
import router.Router
import app.common.util.MediaFiles
import app.vip.VipInfoLiveData
import app.vip.VipManager

@Route(path = "/cutout/ImageRetouchActivity")
class ImageRetouchActivity : BaseActivity<CutoutImageRetouchActivityBinding>({
    CutoutImageRetouchActivityBinding.inflate(it)
}), View.OnClickListener, ZipperCallback, CloseListener, DialogCallback {

    // Its loading flag is checked in onStart, to show the loading dialog again, and in
    // onImagesReady, to stop a second request from starting.
    private val viewModel by viewModels<ImageRetouchViewModel>()

    // Set only by a successful retouch; confirmQuit uses it to decide between asking first and
    // closing at once.
    private var hasEdited = false
    private var imageUri: Uri? = null
    // vipDialog and waitingForVip are set together in onAction and used up in onResume.
    private var vipDialog: DialogFragment? = null
    private var waitingForVip = false
    private var loadingDialog: LoadingFragment? = null

    // Debounces clicks on the views bound through the layout and on processBtn, then forwards them
    // to onClick.
    private val clickHandler by lazy {
        DebouncedClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val intent = intent ?: run {
            ActivityNavigator.finishActivity(this)
            return
        }

        // Without a source URI there is nothing to edit, so the screen closes. The menu hands the
        // picture on as the first of key_multi_images.
        val sourceUri = intent.extras?.getParcelable<Uri>("key_image_uri")
            ?: (intent.extras?.getSerializable("key_multi_images") as? List<*>)?.firstOrNull() as? Uri ?: run {
            ActivityNavigator.finishActivity(this)
            return
        }

        // The blur view is set up here over rootView but stays hidden until showSaveSheet turns it
        // on.
        binding.customSizeBlurView.setupWith(binding.rootView)
            .setFrameClearDrawable(binding.rootView.background)
            .setBlurAlgorithm(BlurAlgorithm(this))
            .setBlurRadius(8f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)

        imageUri = sourceUri
        binding.clickListener = clickHandler
        binding.processBtn.setOnClickListener(clickHandler)
        // Undo and redo start disabled; the view turns them on later through onStateChange.
        onStateChange(revokeEnabled = false, restoreEnabled = false)
        binding.fixImageView.setFixImageActionListener(this@ImageRetouchActivity)

        // Converts the brush size into the slider's percentage scale, truncated by toInt; with
        // floating-point sizes, 30 of a maximum 60 gives 50.
        val progress = (binding.fixImageView.currentBrushSize / binding.fixImageView.maxBrushSize * 100).toInt()
        binding.progressSliderView.setProgress(progress)

        binding.vipIcon.setVisible(!VipManager.isVip())
        VipInfoLiveData.getInstance().observe(this) { vipInfo ->
            binding.vipIcon.setVisible(!VipManager.isVip())
        }

        // Any UnlockVipDialog attached later, including one the fragment manager restores, gets
        // this activity as its listener, so onAction can reach it.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is UnlockVipDialog) {
                fragment.listener = this
            }
        }

        binding.progressSliderView.setOnProgressValueChangeListener { value, _, _ ->
            binding.fixImageView.setBrushSizeProgress(value)
        }

        // Returning true consumes ACTION_DOWN, and that is what lets the later UP or CANCEL arrive
        // here to switch the original view off again.
        binding.compareTv.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> binding.fixImageView.showOriginal(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.fixImageView.showOriginal(false)
            }
            true
        }

        // This dialog is also stored in the field so onStop can dismiss it if the screen stops
        // before the picture finishes loading.
        val loadingDialog = LoadingFragment.newInstance().apply {
            this@ImageRetouchActivity.loadingDialog = this
            show(supportFragmentManager, "")
        }

        // autoMatting is true for every source that is not a PNG URI; onImagesReady computes the
        // same value again for the retouch request.
        binding.fixImageView.setImageUri(
            imageUri = sourceUri,
            onLoaded = { loadingDialog.dismissAllowingStateLoss() },
            autoMatting = MediaFiles.isPngUri(
                context = binding.fixImageView.context,
                uri = sourceUri
            ).not()
        )

        // Wires each save sheet and quit dialog as it attaches, so instances the fragment manager
        // recreates are connected too.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is SaveImageSheet -> fragment.listener = RetouchSaveListener(this)
                is BatchQuitDialog -> fragment.callback = this
            }
        }
    }

    // With edits, it asks through BatchQuitDialog, whose onConfirm finishes the screen; with no
    // edits, it closes at once.
    private fun confirmQuit() {
        if (hasEdited) {
            val dialog = BatchQuitDialog.newInstance(getString(BaseR.string.key_cutout_quit_tips))
            dialog.show(supportFragmentManager, "")
        } else {
            ActivityNavigator.finishActivity(this)
        }
    }

    private fun showSaveSheet() {
        val bitmap = binding.fixImageView.resultBitmap ?: binding.fixImageView.originBitmap
        // If neither bitmap exists, the size is 0 by 0.
        val cutSize = CutSize(
            bitmap?.width ?: 0, bitmap?.height ?: 0, 3, "", getString(BaseR.string.key_custom),
            R.drawable.cutout_img_custom
        )
        val sheet = SaveImageSheet.newInstance(imageUri, cutSize, saveType = 4)
        sheet.show(supportFragmentManager, "")
        // The blur appears 200 ms after the sheet opens, and hideSaveBlur hides it again.
        binding.root.postDelayed({
            binding.customSizeBlurView.setVisible(true)
        }, 200)
    }

    override fun onStateChange(revokeEnabled: Boolean, restoreEnabled: Boolean) {
        binding.revokeIv.isEnabled = revokeEnabled
        binding.restoreIv.isEnabled = restoreEnabled
    }

    // Remembers the dialog and sets waitingForVip so that onResume, after the VIP screen returns,
    // can close the dialog and continue to saving.
    override fun onAction(dialog: UnlockVipDialog, vipFunctionType: Int) {
        vipDialog = dialog
        EventTracker.trackEvent("click_retouch_upgrateNow")
        Router.navigate(this, "/vip/VipActivity", bundleOf("key_vip_from" to 8))
        waitingForVip = true
    }

    // Returns a one-element list holding the saved URI, or null when there is no bitmap or the
    // helper returns no URI. Both events are tracked before either check.
    fun queryMedia(showResult: Boolean, isJpeg: Boolean, saveToGallery: Boolean): List<Uri>? {
        EventTracker.trackEvent("click_retouch_saveSuccess")
        EventTracker.trackSaveType(isJpeg)

        val bitmap = if (binding.fixImageView.resultBitmap != null) {
            binding.fixImageView.resultBitmap
        } else {
            binding.fixImageView.originBitmap
        } ?: return null

        val savedUri = if (saveToGallery) {
            val sb = StringBuilder()
            // This gives names like "DraraRix_<millis>.jpg" or ".png", depending on isJpeg.
            sb.append("DraraRix").append("_").append(System.currentTimeMillis())
            if (isJpeg) {
                sb.append(".").append("jpg")
            } else {
                sb.append(".").append("png")
            }
            val fileName = sb.toString()
            BitmapHelper.saveBitmapToGallery(binding.fixImageView.context, bitmap, fileName, isJpeg)
        } else {
            // When the result does not go to the gallery, it is written to the cache instead.
            BitmapHelper.saveBitmapToCache(binding.fixImageView.context, bitmap, isJpeg)
        }
        return savedUri?.let {
            listOf(it)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.backIv -> {
                confirmQuit()
            }

            // Processing needs the user to have painted first; otherwise a tip popup is shown
            // under functionLayout.
            R.id.processBtn -> {
                if (!binding.fixImageView.isTouched) {
                    TouchTipsPopup(this).show(binding.functionLayout, 0, 0)
                    return
                }
                binding.fixImageView.apply {
                    onImagesReady(
                        bitmap = (resultBitmap ?: originBitmap)!!,
                        mask = maskBitmap!!
                    )
                }
            }

            R.id.revokeIv -> {
                binding.fixImageView.revokeStep()
            }

            R.id.restoreIv -> {
                binding.fixImageView.restoreStep()
            }

            R.id.saveIv -> {
                // While the view reports isTouched, saving is held back, and a popup anchored on
                // processBtn is shown for 2000 ms instead.
                if (binding.fixImageView.isTouched) {
                    val popup = RetouchPopup(this)
                    val anchor = binding.processBtn
                    // dp to px
                    val offsetX = (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt()
                    val offsetY = (Resources.getSystem().displayMetrics.density * -3 + 0.5f).toInt()
                    val arrowOffset = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
                    // Puts the popup's arrow over the button: for a 120 px wide button at density
                    // 2, this gives 60 + 16 = 76 px.
                    val arrowMarginEnd = binding.processBtn.measuredWidth / 2 + arrowOffset
                    val layoutParams = popup.binding.arrowIv.layoutParams
                    (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = arrowMarginEnd
                    popup.show(anchor, offsetX, offsetY)
                    popup.contentView.postDelayed({ popup.dismiss() }, 2000)
                    return
                }
                EventTracker.trackEvent("click_retouch_save")
                if (VipManager.isVip()) {
                    showSaveSheet()
                } else {
                    val dialog = UnlockVipDialog()
                    dialog.show(supportFragmentManager, "")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared whether or not the purchase succeeded, so the save sheet opens at
        // most once per trip to the VIP screen.
        if (waitingForVip) {
            if (VipManager.isVip()) {
                if (vipDialog?.isAdded == true) {
                    vipDialog?.dismissAllowingStateLoss()
                    vipDialog = null
                }
                showSaveSheet()
            }
            waitingForVip = false
        }
    }

    // onStop dismisses the loading dialog, so a fresh one is shown here if a retouch request is
    // still running.
    override fun onStart() {
        super.onStart()
        if (viewModel.loading) {
            LoadingFragment.newInstance().apply {
                loadingDialog = this
                show(supportFragmentManager, "")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // dismissAllowingStateLoss is needed because the activity state may already be saved once
        // onStop runs, and a plain dismiss could throw then.
        if (loadingDialog?.isAdded == true) {
            loadingDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onImagesReady(bitmap: Bitmap, mask: Bitmap) {
        // Ignores the request while one is already running.
        if (viewModel.loading) return
        EventTracker.trackEvent("touch_smearSucess")
        val dialog = LoadingFragment.newInstance().apply {
            loadingDialog = this
            show(supportFragmentManager, "")
        }

        val autoMatting: Boolean = MediaFiles.isPngUri(
            context = applicationContext,
            uri = imageUri
        ).not()

        // Marks the screen as edited and passes the result to the view's undo history, which is
        // where the displayed image changes.
        fun onSuccess(resultBitmap: Bitmap) {
            hasEdited = true
            binding.fixImageView.apply {
                saveRevokeBitmapAsync(bitmap = resultBitmap)
            }
        }

        // Passed as onFinish. It dismisses both the local dialog and whatever loadingDialog holds
        // now, because onStart may have replaced the field with a new instance.
        fun onCancelled() {
            if (dialog.isAdded) {
                dialog.dismissAllowingStateLoss()
            }

            if (loadingDialog?.isAdded == true) {
                loadingDialog?.dismissAllowingStateLoss()
            }
        }

        // Checks the network, then runs the retouch request and reports through the callbacks.
        viewModel.retouchImage(
            context = this,
            bitmap = bitmap,
            mask = mask,
            autoMatting = autoMatting,
            onSuccess = ::onSuccess,
            onFinish = ::onCancelled
        )
    }

    override fun onSourceChanged(hasEdited: Boolean) = Unit

    override fun navigateBack() {
        confirmQuit()
    }

    // Undoes the blur that showSaveSheet turns on.
    fun hideSaveBlur() {
        binding.customSizeBlurView.setVisible(false)
    }

    override fun onClose() {
    }

    // Confirming the quit dialog finishes the screen.
    override fun onConfirm() {
        ActivityNavigator.finishActivity(this)
    }
}
