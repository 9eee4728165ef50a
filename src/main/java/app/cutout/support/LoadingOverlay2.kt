/*
 * Shows a full-size loading overlay over rootView while an image is processed, and takes it away
 * again. Construction inflates the layout, adds it to rootView and sets light status bar icons. It
 * then starts two loads from the uri on the given scope: a preview, read on IO and fitted to the
 * image frame, and a background image shown at its layout size. Either load that succeeds also
 * reveals the close button. updateProgress rewrites the status text. fadeOut fades the overlay,
 * detaches it and then calls onDismiss.
 */
package app.cutout.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutPhotoEnhanceLoadingLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 超分加载遮罩
 */
class LoadingOverlay2(
    private val activity: AppCompatActivity,
    internal val rootView: ViewGroup,
    bottomMargin: Int,
    uri: Uri,
    internal val bitmap: Bitmap?,
    coroutineScope: LifecycleCoroutineScope,
    onClose: () -> Unit,
    private val onDismiss: () -> Unit
) {

    /**
     * Jobs launched here belong to the lifecycle scope, so they are cancelled when that lifecycle
     * is destroyed and their results are then never applied.
     */
    private val scope: CoroutineScope = coroutineScope

    /**
     * Inflated without attaching, so the view is added once in init with explicit match-parent
     * params.
     */
    private val binding: CutoutPhotoEnhanceLoadingLayoutBinding =
        CutoutPhotoEnhanceLoadingLayoutBinding.inflate(
            LayoutInflater.from(rootView.context),
            rootView,
            false
        )

    init {
        // 加载遮罩时，设置状态栏为浅色模式
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
            true

        // 添加遮罩布局
        rootView.addView(binding.root, ViewGroup.LayoutParams(-1, -1))

        binding.closeIv.setOnClickListener { onClose() }   // 设置关闭按钮

        // 加载图片，并适应图片展示框
        flow {
            // The preview is read on the IO dispatcher. A thrown error is only printed and the
            // flow ends, so on failure this path neither sets an image nor shows the close button.
            emit(uri.loadPreviewImage())
        }.flowOn(Dispatchers.IO)
            .catch { it.printStackTrace() }
            .onEach {
                fitImage(it)
                binding.closeIv.visibility = View.VISIBLE
            }
            .launchIn(scope)

        // 加载背景图片
        scope.launch {
            // A null result leaves the image and close button untouched. Both loads set
            // binding.image, so the bitmap of whichever finishes last is the one shown.
            val result = uri.loadBgImage()
            if (result != null) {
                binding.image.visibility = View.VISIBLE
                binding.image.setImageBitmap(result)
                binding.closeIv.visibility = View.VISIBLE
            }
        }

        binding.imageLayout.layoutParams =
            (binding.imageLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Adds to the margin already set in the layout instead of replacing it.
                this.bottomMargin += bottomMargin
            }
    }

    /**
     * 淡出
     */
    fun fadeOut() {
        // Removal and onDismiss happen only in onAnimationEnd, after the 300 ms fade to
        // transparent.
        binding.root.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 设置状态栏为浅色模式
                    WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
                        true

                    // 移除遮罩布局
                    rootView.removeView(binding.root)

                    // Runs after the overlay is detached, so the caller sees rootView without it.
                    onDismiss.invoke()
                }
            })
            .start()
    }

    /**
     * 更新进度
     * @param progress 进度
     */
    fun updateProgress(progress: Int) {
        // Exactly 100 shows the done text. Every other value, including ones below 0 or above 100,
        // is formatted into the percent string unchanged.
        if (progress == 100) {
            // 完成的提示
            binding.progressTv.text = rootView.context.getString(R.string.key_remove_done)
        } else {
            binding.progressTv.text =
                rootView.context.getString(R.string.key_processing_percent).format(progress)
        }
    }

    companion object {

        /**
         * 设置图片，适应图片展示框的宽高
         * @param bitmap 图片
         */
        private fun LoadingOverlay2.fitImage(bitmap: Bitmap) {
            // Before the frame has been measured, both sizes are 0, and the computed image size
            // becomes 0×0.
            var w = binding.imageLayout.measuredWidth    // 图片布局宽
            var h = binding.imageLayout.measuredHeight   // 图片布局高
            val bw = bitmap.getWidth()                // 图宽
            val bh = bitmap.getHeight()               // 图高

            // 适应宽度
            if (w * bh / bw > h) {
                w = h * bw / bh
            } else {
                h = w * bh / bw
            }

            binding.image.layoutParams.also {
                it.width = w
                it.height = h
            }.also {
                // Assigning layoutParams again asks for a new layout; changing the fields alone
                // would not.
                binding.image.layoutParams = it
            }
            binding.image.setImageBitmap(bitmap)
        }
    }
}
