package app.cutout.support

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import app.ai.model.EnhanceImageInfo
import app.cutout.view.ZipperCallback
import app.factory.BaseCustomLayout
import app.user.FreeTrialManager
import app.util.ArouterNavigator
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceAiEraserLayoutBinding
import cutout.popup.TouchTipsPopup
import retouch2.ImageRetouchViewModel

/**
 * AI eraser panel for the enhance image. The strokes painted over the picture are the mask that the
 * remove-object task fills from around it; each result is a step of the panel that can be undone,
 * and confirm hands the newest one to onRetouchApplied.
 */
class EnhanceAiEraserLayout(
    val activity: AppCompatActivity,
    rootView: CoordinatorLayout,
    val imageInfo: EnhanceImageInfo,
    topInset: Int,
    parent: () -> Unit,
    @JvmField val onRetouchApplied: (Bitmap) -> Unit
) : BaseCustomLayout<CutoutEnhanceAiEraserLayoutBinding>(
    activity.lifecycle,
    rootView,
    AiEraserBindingInflater,
    parent
), View.OnClickListener, ZipperCallback {

    private val viewModel = ViewModelProvider(activity)[ImageRetouchViewModel::class.java]

    init {
        with(binding) {
            root.updatePadding(top = topInset)
            fadeIn(false)
            setClickListener(this@EnhanceAiEraserLayout)
            processBtn.setOnClickListener(this@EnhanceAiEraserLayout)
            fixImageView.setFixImageActionListener(this@EnhanceAiEraserLayout)
            // Without a picture there is nothing to paint over, so the panel closes.
            val bitmap = imageInfo.enhanceImageBitmap ?: imageInfo.originalImageBitmap
            if (bitmap == null) {
                dismiss(false)
            } else {
                fixImageView.setBackgroundBitmap(bitmap, imageInfo.enhanceImageKey, true)
            }
            val progress = (fixImageView.currentBrushSize / fixImageView.maxBrushSize * 100).toInt()
            progressSliderView.setProgress(progress)
            progressSliderView.setOnProgressValueChangeListener { value, _, _ ->
                fixImageView.setBrushSizeProgress(value)
            }
        }
    }

    override fun onClick(v: View?) {
        with(binding) {
            when (v?.id) {
                R.id.cancelIv -> dismiss(false)

                R.id.confirmIv -> {
                    // Without a result the screen's picture stays as it was.
                    fixImageView.resultBitmap?.let(onRetouchApplied)
                    dismiss(false)
                }

                R.id.revokeIv -> fixImageView.revokeStep()

                R.id.restoreIv -> fixImageView.restoreStep()

                R.id.processBtn -> {
                    // Removing needs at least one stroke. Without one, only a tip is shown.
                    if (!fixImageView.isTouched) {
                        TouchTipsPopup(activity).show(functionLayout, 0, 0)
                        return
                    }
                    // Each removal without access to feature 0 takes a free try of it; with none left,
                    // the VIP page opens (the panel also opens on points, which this removal does not use).
                    if (!VipManager.getInstance().canUseFeature(0) && FreeTrialManager.getInstance().getUsedCount() <= 0) {
                        ArouterNavigator.openVipPage(activity, bundleOf("key_vip_source_page" to 201))
                        return
                    }
                    val bitmap = fixImageView.resultBitmap ?: fixImageView.originBitmap ?: return
                    onImagesReady(bitmap, fixImageView.maskBitmap ?: return)
                }
            }
        }
    }

    override fun onStateChange(revokeEnabled: Boolean, restoreEnabled: Boolean) {
        binding.revokeIv.isEnabled = revokeEnabled
        binding.restoreIv.isEnabled = restoreEnabled
    }

    override fun onImagesReady(bitmap: Bitmap, mask: Bitmap) {
        // A second press while a request runs is ignored.
        if (viewModel.loading) return
        binding.processBtn.setLoadingState(true)
        // A picture without transparency is uploaded as JPEG.
        viewModel.retouchImage(
            context = activity,
            bitmap = bitmap,
            mask = mask,
            autoMatting = !bitmap.hasAlpha(),
            onSuccess = ::onRetouched,
            onFinish = ::onRetouchFinished
        )
    }

    private fun onRetouched(result: Bitmap) {
        binding.fixImageView.saveRevokeBitmapAsync(result)
    }

    private fun onRetouchFinished() {
        binding.processBtn.setLoadingState(false)
    }

    override fun onSourceChanged(hasEdited: Boolean) = Unit
}
