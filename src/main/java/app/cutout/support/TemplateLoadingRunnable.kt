/*
 * Lays out a TemplateLoadingView's image area and requests its placeholder. run fits a box with
 * the ratio of currentIndex to cachedIndex inside the view minus a density-scaled inset, centers
 * it, and rebuilds the rounded clipPath around it. When either value is 0, the box is the whole
 * view and clipPath is left untouched. Glide then loads loadingApiUrl into a TemplateBitmapTarget
 * sized to the view, and the view is invalidated.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.Path
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.view.TemplateLoadingView
import imageloader.GlideRequests

internal class TemplateLoadingRunnable(
    private val view: TemplateLoadingView,
    private val loadingApiUrl: String
) : Runnable {

    override fun run() {
        val bitmap = view.currentIndex
        val totalCount = view.cachedIndex
        val clipPath = view.clipPath
        val bitmapRect = view.bitmapBounds

        if (bitmap != 0 && totalCount != 0) {
            // Starts from the full width minus the inset on both sides; at density 2 the inset is
            // 32.5 px per side, so a 1080 px view gives 1015.
            var scaledWidth: Float = (view.width - 2 * (16 * Resources.getSystem().displayMetrics.density + 0.5f))
            var scaledHeight: Float = scaledWidth * totalCount / bitmap

            // If the height overflows, fit to height instead. A ratio of 3 to 4 gives 1353.3,
            // which is over 1135 in a 1200 px view, so the height becomes 1135 and the width
            // 851.25.
            if (scaledHeight > view.height - 2 * (16 * Resources.getSystem().displayMetrics.density + 0.5f)) {
                scaledHeight = view.height - 2 * (16 * Resources.getSystem().displayMetrics.density + 0.5f)
                scaledWidth = scaledHeight * bitmap / totalCount
            }

            bitmapRect.set(
                (view.width - scaledWidth) * 0.5f,
                (view.height - scaledHeight) * 0.5f,
                (view.width + scaledWidth) * 0.5f,
                (view.height + scaledHeight) * 0.5f
            )

            clipPath.reset()
            val radius = view.borderRadius
            clipPath.addRoundRect(bitmapRect, radius, radius, Path.Direction.CW)
        } else {
            bitmapRect.set(0f, 0f, view.width * 1.0f, view.height * 1.0f)
        }

        // Skipped while the view is detached or before layout, so this call never hands Glide a
        // zero size.
        if (!view.detached && view.width > 0 && view.height > 0) {
            requestPlaceholder(view.width, view.height)
        }
        view.invalidate()
    }

    private fun requestPlaceholder(width: Int, height: Int) {
        (Glide.with(view) as GlideRequests)
            .asBitmap()
            .load(loadingApiUrl)
            .into(TemplateBitmapTarget(view, width, height))
    }
}
