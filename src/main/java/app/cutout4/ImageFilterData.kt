package app.cutout4

import android.graphics.Bitmap

// ======================== 滤镜数据类 ========================
data class ImageFilterData(
    val filterName: String,
    val filterLutAssetPath: String,
    val filterFragAssetPath: String = "shader/lut_filter_frag.frag",
    val intensity: Float = 1f,
    val previewBitmap: Bitmap? = null,
    val clear: Boolean = false,
)
