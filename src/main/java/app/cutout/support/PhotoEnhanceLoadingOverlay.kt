/*
 * Covers rootView with a full-screen loading overlay while a photo is enhanced. The given bitmap
 * is shown at once. It is then replaced by the image decoded from imageUri on the IO dispatcher.
 * Both images are fitted into imageLayout with their aspect ratio kept. The caller reports
 * progress through updateProgress and ends with dismiss, which fades the overlay out, removes it
 * and then runs onDimiss. The close button only calls onCancel.
 */
package app.cutout.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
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

class PhotoEnhanceLoadingOverlay(
	private val activity: AppCompatActivity,
	private val rootView: ViewGroup,
	bottomHeight: Int,
	imageUri: Uri,
	private val bitmap: Bitmap,
	coroutineScope: LifecycleCoroutineScope,
	onCancel: (() -> Unit),
	private val onDimiss: () -> Unit,
) {

	private val scope: CoroutineScope = coroutineScope

	private val binding = CutoutPhotoEnhanceLoadingLayoutBinding.inflate(
		LayoutInflater.from(rootView.context),
		rootView,
		false
	)

	init {
		// Asks for dark status bar icons; dismiss sets the same flag again.
		WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
			true

		rootView.addView(
			binding.root,
			ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
		)

		binding.closeIv.setOnClickListener { onCancel() }

		flow {
			// A null stream or a failed decode throws inside the flow. catch only prints the
			// error, so the given bitmap stays on screen.
			val source = activity.contentResolver.openInputStream(imageUri)?.use {
				BitmapFactory.decodeStream(it)
			} ?: throw IllegalStateException("Uri to bitmap error")
			emit(source)
		}.flowOn(Dispatchers.IO)
			.catch { it.printStackTrace() }
			.onEach { fitImageToLayout(it) }
			.launchIn(coroutineScope)

		// The given bitmap is fitted straight away. The decoded image, when it arrives, overwrites
		// it.
		coroutineScope.launch {
			fitImageToLayout(bitmap)
		}

		val params = binding.imageLayout.layoutParams as ViewGroup.MarginLayoutParams
		// Adds bottomHeight to the bottom margin already set in the layout.
		params.bottomMargin += bottomHeight
		binding.imageLayout.layoutParams = params
	}

	private fun fitImageToLayout(bitmap: Bitmap) {

		val layoutWidth = binding.imageLayout.measuredWidth
		val layoutHeight = binding.imageLayout.measuredHeight

		val bitmapWidth = bitmap.width
		val bitmapHeight = bitmap.height

		val finalWidth: Int
		val finalHeight: Int

		// 1. 按宽度缩放试算
		val codeHeight = bitmapHeight * layoutWidth / bitmapWidth
		// The image is first scaled to fill the width. A 1000x2000 bitmap in a 500x800 layout
		// gives height 1000, which is too tall. So height becomes 800 and width 1000*800/2000 =
		// 400. Integer division truncates.
		if (codeHeight > layoutHeight) {
			finalHeight = layoutHeight
			finalWidth = bitmapWidth * layoutHeight / bitmapHeight
		} else {
			finalWidth = layoutWidth
			finalHeight = codeHeight
		}

		val params = binding.image.layoutParams
		params.width = finalWidth
		params.height = finalHeight
		binding.image.layoutParams = params

		binding.image.setImageBitmap(bitmap)
	}

	fun dismiss() {
		// Fades out over 300 ms. The view is removed and onDimiss called only when the animation
		// ends.
		binding.root.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				WindowInsetsControllerCompat(
					activity.window, activity.window.decorView
				).isAppearanceLightStatusBars = true
				rootView.removeView(binding.root)
				onDimiss()
			}
		}).start()
	}

	fun updateProgress(progress: Int) {
		// 100 shows the done text; any other value is formatted into the percent string.
		if (progress == 100) {
			binding.progressTv.text = rootView.context.getString(R.string.key_remove_done)
		} else {
			binding.progressTv.text =
				String.format(rootView.context.getString(R.string.key_processing_percent), progress)
		}
	}
}
