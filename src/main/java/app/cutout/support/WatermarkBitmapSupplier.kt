/*
 * Gives the watermark bitmap that fits the distribution region, reading AppConfig on each call.
 */
package app.cutout.support

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.cutout.R

/**
 * 水印位图供应器
 *
 * 根据应用分发渠道（国内/海外）提供对应的水印位图资源
 */
class WatermarkBitmapSupplier(val context: Context): Function0<Bitmap?> {

    override fun invoke(): Bitmap? {
        val drawable = AppCompatResources.getDrawable(
            context,
            if (!AppConfig.distribution().isMainland) {
                R.drawable.cutout_ic_watermark
            } else {
                R.drawable.cutout_ic_watermark_cn
            }
        )
        // Returns null if the drawable cannot be resolved.
        return drawable?.toBitmap()
    }
}
