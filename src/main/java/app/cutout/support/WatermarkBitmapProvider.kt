/*
 * Returns a bitmap made from a drawable chosen by kind: a watermark picked by distribution region,
 * or the ic_trush icon loaded through the layer renderer's parent view context. Either branch
 * yields null when no drawable is returned.
 */
package app.cutout.support

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.cutout.layer.LayerRenderer
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.cutout.R

class WatermarkBitmapProvider(private val source: Any?, private val kind: Int) : () -> Any? {
    override fun invoke() = when (kind) {
        0 -> {
            val drawable = AppCompatResources.getDrawable(
                source as Context, if (!AppConfig.distribution().isMainland) {
                    R.drawable.cutout_ic_watermark
                } else {
                    R.drawable.cutout_ic_watermark_cn
                }
            )
            drawable?.toBitmap()
        }
        else -> {
            // This resource comes from the base library's R, not the cutout module's.
            AppCompatResources.getDrawable(
                (source as LayerRenderer).parentView.context,
                com.melvovan.drararix.lib.base.R.drawable.ic_trush
            )?.toBitmap()
        }
    }
}
