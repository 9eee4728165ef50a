package app.cutout.helper

import android.net.Uri
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatermarkImageAction(
    private val helper: WatermarkHelper,
    private val uri: Uri,
    private val mode: Int,
) {
    suspend fun run() {
        // get() blocks until Glide finishes, so it runs on IO. A failed load applies nothing.
        val uriBitmap = withContext(Dispatchers.IO) {
            val activity = helper.activity
            // 以原始尺寸加载图片
            runCatching {
                Glide.with(activity).asBitmap().load(uri).submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
            }.getOrNull()
        } ?: return
        WatermarkHelper.applyWatermarkBitmap(helper, uriBitmap, mode)
    }
}
