/*
 * Shows a loading overlay over a parent view while an image is uploaded and cut out, then lets the
 * user choose the next step. The binding attaches itself to parentView in the constructor.
 * loadImage and updateState switch between the choice, uploading and failure panels.
 * updateProgress moves the text and indicator through steps 1 to 3, and updateCutoutBitmap places
 * the returned mask over the preview. Layer changes from the progress view arrive through
 * onLayerChanged and taps through onClick, and both report to the optional CutoutCallback tagged
 * with taskId.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.RectF
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.material.shape.ShapeAppearanceModel
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutNewLoadingLayoutBinding
import app.analytics.EventTracker
import blur.BlurAlgorithm
import app.providers.setVisibleOnMainThread
import app.util.ArouterNavigator
import com.google.android.material.shape.MaterialShapeDrawable
import app.user.FreeTrialManager
import util.MathUtils
import app.vip.VipManager
import java.util.Random

class CutoutLoadingView(
    private val activity: BaseActivity<*>,
    val taskId: Int,
    val parentView: ViewGroup,
    bottomOffset: Int,
    pageSource: Int,
    val listener: CutoutCallback?
) : LayerListener,
    View.OnClickListener {

    /**
     * Inflated with attachToParent set to true, so the overlay is already inside parentView when
     * the constructor finishes; confirmIv removes it again.
     */
    @JvmField
    val binding =
        CutoutNewLoadingLayoutBinding.inflate(LayoutInflater.from(activity), parentView, true)
    var resultPath: String? = null
    /**
     * Guards onLayerChanged so the listener hears at most one layer; nothing in this class sets it
     * back to false.
     */
    var resultDelivered = false

    private val random = Random()
    var cutoutLayer: CutoutLayer? = null
    private var imageUri: Uri? = null

    init {
        // Blurs what parentView draws behind the overlay and redraws as that content changes;
        // parentView's own background clears each frame first.
        binding.blurView.setupWith(parentView).apply {
            setFrameClearDrawable(parentView.background)
            setBlurAlgorithm(BlurAlgorithm(activity))
            setBlurRadius(8f)
            setBlurAutoUpdate(true)
            setHasFixedTransformationMatrix(true)
        }
        binding.progressView.setCutoutProcessListener(this)
        binding.clickListener = this
        binding.root.updatePadding(bottom = bottomOffset)
        // On every layout change, pins the retry button to one side through its horizontal bias: 1
        // when layoutDirection reads RTL, 0 otherwise.
        binding.retryBtn.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                horizontalBias =
                    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) 1f else 0f
            }
        }

        // Without quota, the free-points pill gets a rounded fill whose corner size is 20 dp in
        // pixels, for example 60.5 at density 3.
        if (!VipManager.getInstance().hasQuota(0)) {
            val shapeAppearanceModel2 = ShapeAppearanceModel.builder()
                .setAllCornerSizes(Resources.getSystem().displayMetrics.density * 20 + 0.5f)
                .build()
            val shapeDrawable2 = MaterialShapeDrawable(shapeAppearanceModel2)
            shapeDrawable2.setFillColor(
                ContextCompat.getColorStateList(activity, BaseR.color.colorEEEEF0)
            )
            binding.leftPointsTv.background = shapeDrawable2
            val freeTrialManager = FreeTrialManager.getInstance()
            // Page source 21 (face cutout) reads the face cutout points, or 0 when there is no
            // info. Other sources use the remove-background points. Negative counts are clamped to 0
            // below.
            var leftPoints = if (pageSource == 21) {
                freeTrialManager.freeTrialInfo?.faceCutoutFreeNum ?: 0
            } else {
                freeTrialManager.getRemainingCount()
            }
            leftPoints = if (leftPoints < 0) 0 else leftPoints
            binding.leftPointsTv.text =
                activity.getString(BaseR.string.key_left_free_points, leftPoints)
            binding.leftPointsTv.setVisibleOnMainThread(true)
        } else {
            binding.leftPointsTv.setVisibleOnMainThread(false)
        }
    }


    /**
     * Only the first layer reported while resultDelivered is false reaches the listener; later
     * ones are only logged.
     */
    override fun onLayerChanged(layer: CutoutLayer) {
        Logger.d(TAG, "onProcessDone: $layer")
        if (!resultDelivered) {
            listener?.onLayerUpdated(taskId, layer)
            resultDelivered = true
        }
    }

    /**
     * With showCutoutAnim, the view switches to state 1 at once. The image is set in a post, after
     * the pending layout pass; only a cutout runs the scan line over it.
     */
    fun loadImage(imageUri: Uri, cutout: Boolean, showCutoutAnim: Boolean) {
        this.imageUri = imageUri
        if (showCutoutAnim) {
            updateState(1)
        }
        binding.root.post(ProgressStartRunnable(this, imageUri, cutout))
    }

    /**
     * State -1 shows the failure text and error layout and hides the indicator and the points
     * pill. State 1 shows the cutout choice layout. Any other value, such as the 0 used by retry
     * and the cutout buttons, shows the uploading panel. A ProgressUpdateRunnable with the same
     * state is then posted, so it runs after these visibility changes.
     */
    fun updateState(state: Int) {
        when (state) {
            -1 -> {
                binding.cutoutProgressIndicator.isVisible = false
                binding.cutoutProgressIndicator.trackColor =
                    ContextCompat.getColor(activity, BaseR.color.colorDFDFE0)
                binding.errorLayout.isVisible = true
                binding.progressLayout.isVisible = true
                binding.cancelJobIv.isVisible = false
                binding.cutoutLayout.isVisible = false
                binding.leftPointsTv.isVisible = false
                binding.stateTv.text = activity.getString(BaseR.string.key_remove_failure)
            }

            1 -> {
                binding.errorLayout.isVisible = false
                binding.progressLayout.isVisible = false
                binding.cancelJobIv.isVisible = true
                binding.cutoutLayout.isVisible = true
            }

            else -> {
                binding.progressLayout.isVisible = true
                binding.cutoutProgressIndicator.isVisible = true
                binding.cutoutProgressIndicator.trackColor =
                    ContextCompat.getColor(activity, BaseR.color.white)
                binding.errorLayout.isVisible = false
                binding.cutoutLayout.isVisible = false
                binding.cancelJobIv.isVisible = true
                if (!VipManager.getInstance().hasQuota(0)) {
                    binding.leftPointsTv.isVisible = true
                }
                binding.stateTv.text = activity.getString(BaseR.string.key_image_uploading)
            }
        }
        binding.root.post(ProgressUpdateRunnable(this, state))
    }

    /**
     * Hands the layer to the progress view, then maps the layer's bitmap-pixel rectangle into the
     * on-screen image rect and rebuilds maskMatrix. With no cutoutBitmap yet, the layer and mask
     * are still set, but the matrix keeps its old value.
     */
    fun updateCutoutBitmap(layer: CutoutLayer) {
        Logger.d(TAG, "updateCutoutBitmap: $layer")
        cutoutLayer = layer
        val maskMatrix = binding.progressView.maskMatrix
        val mImageRect = binding.progressView.imageRect
        Logger.d("updateCutoutBitmap: $layer, drawBitmap: ${binding.progressView.cutoutBitmap}")
        binding.progressView.cutoutLayer = layer
        binding.progressView.maskBitmap = layer.layerBitmap
        val bitmap = binding.progressView.cutoutBitmap ?: return
        // Example: an image rect 500 px wide at left 100 that shows a bitmap 1000 px wide gives
        // scaleX 0.5, so layerX 200 puts the mask's left edge at 100 + 200 × 0.5 = 200.
        val scaleX = 1.0f * mImageRect.width() / bitmap.width
        val scaleY = 1.0f * mImageRect.height() / bitmap.height
        val left = mImageRect.left + layer.layerX * scaleX
        val top = mImageRect.top + layer.layerY * scaleY
        val right = left + layer.layerWidth * scaleX
        val bottom = top + layer.layerHeight * scaleY
        val rectF = RectF(left, top, right, bottom)
        maskMatrix.reset()
        maskMatrix.postTranslate(left, top)
        val inputImageRatio = 1.0f * mImageRect.width() / mImageRect.height()
        val maskBitmapRatio = 1.0f * layer.layerBitmap.width / layer.layerBitmap.height
        // One uniform scale for the mask: if the image rect is relatively wider than the mask
        // bitmap, the mask height is fitted to rectF, otherwise its width. Scaling about (left,
        // top) keeps the mask's corner at the translated point.
        val scale = if (inputImageRatio > maskBitmapRatio) {
            rectF.height() * 1.0f / layer.layerBitmap.height
        } else {
            rectF.width() * 1.0f / layer.layerBitmap.width
        }
        maskMatrix.postScale(scale, scale, left, top)
    }

    /**
     * Step 1 or lower shows uploading, 2 shows cutting out, and higher shows done. Step 3 also
     * posts a ProgressDelayRunnable after 3.5 s.
     */
    fun updateProgress(progress: Int) {

        binding.stateTv.text = when {
            progress <= 1 -> {
                activity.getString(BaseR.string.key_image_uploading)
            }

            progress == 2 -> {
                activity.getString(BaseR.string.key_image_in_cutout)
            }

            else -> {
                activity.getString(BaseR.string.key_remove_done)
            }
        }
        if (progress == 3) {
            Logger.d(TAG, "updateProgress progress: $progress")
            binding.root.postDelayed(ProgressDelayRunnable(this, 0), 3500L)
        }
        // Below 1 gives 0 and step 3 gives 100. Steps 1 and 2 pick a random value inside their
        // third of the bar. For step 1 the rounded start is 0, so start is first drawn from 1 to
        // end, and the result then lies between that start and end.
        val indicatorProgress: Int = when {
            progress < 1 -> 0
            progress == 3 -> 100
            else -> {
                val targetProgress = progress * 1.0f / 3 * 100
                val beginProgress = (progress - 1) * 1.0f / 3 * 100
                var start = MathUtils.round(beginProgress)
                var end = MathUtils.round(targetProgress)
                if (start == 0) {
                    start = random.nextInt(end) + 1
                }
                start + random.nextInt(end - start + 1)
            }
        }
        binding.cutoutProgressIndicator.setProgressCompat(
            indicatorProgress,
            true
        )
    }

    /**
     * The picker buttons pass imageUri with mode 0 (confirm, which also removes the overlay), 1
     * (cutout) or 2 (face cutout); cutout, face cutout and retry first show the uploading panel.
     * Nothing is picked while imageUri is null.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.retryBtn -> {
                updateState(0)
                listener?.onLayerRemoved(taskId)

            }

            R.id.closeIv, R.id.bottomCloseIv -> {
                listener?.reset()
            }

            R.id.cancelJobIv -> {
                listener?.hideLoading()
            }

            R.id.reportBtn -> {
                listener?.showMessage(resultPath)

            }

            R.id.confirmIv -> {
                EventTracker.trackEvent("click_PhotoAdded_Finish")
                imageUri?.let {
                    listener?.onImagePicked(it, 0, taskId)
                }
                parentView.removeView(binding.root)
            }

            R.id.cutoutBtn -> {
                EventTracker.trackEvent("click_PhotoAdded_Cutout")
                updateState(0)
                imageUri?.let {
                    listener?.onImagePicked(it, 1, taskId)
                }

            }

            R.id.faceCutoutBtn -> {
                updateState(0)
                imageUri?.let {
                    listener?.onImagePicked(it, 2, taskId)

                }

            }

            // Opens the VIP page with source 3801, the same number sent with the no-trial click
            // event.
            R.id.leftPointsTv -> {
                EventTracker.trackNoTrialClick(3801)
                ArouterNavigator.openVipPage(
                    activity, bundleOf(
                        Pair(
                            "key_vip_source_page",
                            3801
                        )
                    )
                )

            }
        }
    }

    companion object {
        private const val TAG = "CutoutLoadingView"
    }
}
