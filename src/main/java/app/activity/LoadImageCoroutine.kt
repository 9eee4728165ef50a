/*
 * Decodes the image at uri on the IO dispatcher, then fits the activity's GL surface view to the
 * screen and gives it the bitmap and the current whitening filter. The view updates after
 * withContext run on the caller's dispatcher. It also stores the bitmap's size on the activity,
 * hides the cover image, starts the progress view and posts an ActivityRunnable one second later.
 */
package app.activity

import android.content.res.Resources
import android.net.Uri
import app.bitmap3.BitmapHelper
import app.file.ScreenUtils
import app.view.anim.ViewUtils
import com.melvovan.drararix.module.cutout.ui.whitening.ImageWhiteningActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ImageWhiteningActivity 加载图片
class LoadImageCoroutine(
    val activity: ImageWhiteningActivity,
    val uri: Uri
) {
    suspend fun loadImage() {
        // A null bitmap returns at once and leaves every view untouched.
        val bmp = withContext(Dispatchers.IO) {
            BitmapHelper.createLimitSizeBitmap(uri, 4096, 4)
        } ?: return
        // 按屏幕尺寸减去 16dp 边距等比缩放
        val screenW = ScreenUtils.getScreenWidth()
        val density = Resources.getSystem().displayMetrics.density
        val marginPx = (16 * density + 0.5f).toInt()
        var targetW = screenW - marginPx
        // Width is fitted first: with a 1080 px screen at density 3 the margin is 48, so targetW
        // is 1032, and a 2000x1500 bitmap gives targetH 1500*1032/2000 = 774.
        var targetH = bmp.height * targetW / bmp.width
        val maxH = ScreenUtils.getScreenHeight() - (16 * density + 0.5f).toInt()
        if (targetH > maxH) {
            targetH = maxH
            // If the height is too tall, the width is scaled down instead: a 1000x4000 bitmap with
            // maxH 2292 gives targetW 1000*2292/4000 = 573.
            targetW = bmp.width * targetH / bmp.height
        }
        val binding = activity.getBinding()
        binding.glSurfaceView.layoutParams = binding.glSurfaceView.layoutParams.also {
            it.width = targetW
            it.height = targetH
        }
        activity.imageWidth = bmp.width
        activity.imageHeight = bmp.height
        binding.glSurfaceView.setImageBitmap(bmp)
        binding.glSurfaceView.setFilter(activity.whiteningFilter.value)
        ViewUtils.setVisible(binding.coverImage, false)
        binding.coverImage.layoutParams.also {
            it.width = binding.glSurfaceView.measuredWidth
            it.height = binding.glSurfaceView.measuredHeight
        }
        binding.whiteProgressView.start()
        binding.rootView.postDelayed(
            ActivityRunnable(activity, 0),
            1000L
        )
    }
}
