/*
 * Fits a template image into a TemplateLoadingView. It sizes view.bitmapRect to the image aspect
 * ratio with a 16 dp margin and rebuilds view.clipPath as a rounded rect over that area. When the
 * view is attached and sized, it asks Glide to load imageUrl into a TemplateBitmapTarget, and it
 * then redraws.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.Path
import android.graphics.RectF
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.view.TemplateLoadingView
import glide.GlideRequests
import loader.GlideCacheStrategy

/**
 * 按图片宽高比（四周留 16dp 边距）计算绘制区域与圆角裁剪路径，
 * 视图已有尺寸且未 detach 时加载模板图片。
 */
class TemplateLoadRunnable(
    val view: TemplateLoadingView,
    val imageUrl: String
) : Runnable {

    override fun run() {
        val indicatorWidth = view.indicatorStep
        val indicatorHeight = view.unusedCounter
        val clipPath = view.clipPath
        val bitmapRect = view.bitmapRect

        // indicatorStep and unusedCounter act as the image width and height. If either is zero,
        // the whole view is used as the rect.
        if (indicatorWidth != 0 && indicatorHeight != 0) {
            var targetWidth = view.width * 1.0f
            val padding = 16 * Resources.getSystem().displayMetrics.density + 0.5f

            targetWidth -= padding * 2
            // The fit is width-first, then capped by height. In a 1080x1920 view at density 3 the
            // margin is 48.5 and the width is 983. A 3:4 ratio then gives a height of 1310.7,
            // which fits under 1823, so the rect spans 48.5..1031.5 by 304.7..1615.3.
            var targetHeight = (targetWidth * indicatorHeight) / indicatorWidth
            val availableHeight = view.height * 1.0f
            if (targetHeight > availableHeight - padding * 2) {
                targetHeight = availableHeight - padding * 2
                targetWidth = (targetHeight * indicatorWidth) / indicatorHeight
            }

            bitmapRect.set(
                (view.width - targetWidth) * 0.5f,
                (view.height - targetHeight) * 0.5f,
                (view.width + targetWidth) * 0.5f,
                (view.height + targetHeight) * 0.5f
            )

            clipPath.reset()
            val borderRadius = view.borderRadius
            clipPath.addRoundRect(bitmapRect, borderRadius, borderRadius, Path.Direction.CW)
        } else {
            bitmapRect.set(0.0f, 0.0f, view.width * 1.0f, view.height * 1.0f)
        }

        // Loading is skipped for a detached or zero-sized view, but the rect is still computed and
        // the view is still invalidated.
        if (!view.isDetached && view.width > 0 && view.height > 0) {
            val viewWidth = view.width
            val viewHeight = view.height
            val requestBuilder = (Glide.with(view) as GlideRequests).v()
                .load(imageUrl)
            requestBuilder.H(
                TemplateBitmapTarget(view, viewWidth, viewHeight),
                null,
                requestBuilder,
                GlideCacheStrategy.DEFAULT
            )
        }

        view.invalidate()
    }
}
