/*
 * Runs one image task in the cloud and emits the URL of its result as a single string. The invoke
 * operator uses the given bitmap or decodes one from the uri, uploads it, creates a task, polls
 * that task for a URL and emits the URL once. Mode 1 with from "scale-colorization" takes the
 * enhance-task path for both creating and polling. Every other combination builds a parameter map
 * for taskApi.createTask and polls with pollNorneRen. Cancellation is checked between the steps,
 * so a cancelled coroutine stops before the next sdk call.
 */
package cutout

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import bitmapcache.BitmapDecoder
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class NorneRenFlow(
    private val sdk: CutoutSdk,
    private val bitmap: Bitmap?,
    private val uri: Uri,
    private val context: Context,
    private val mode: Int,
    private val from: String,
    private val aspectRatio: String?,
    private val templateType: String?
) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        currentCoroutineContext().ensureActive()
        // A bitmap from the caller is used first. Otherwise the bitmap is decoded from the uri
        // with 2048 as the size argument, and a null decode throws IllegalArgumentException before
        // anything is uploaded.
        val bmp = bitmap
            ?: BitmapDecoder.loadBitmap(uri, 2048)
            ?: throw IllegalArgumentException("Photo repair Decode bitmap from uri error: $uri")

        currentCoroutineContext().ensureActive()
        val sourceResourceId = sdk.uploadBitmap(context, bmp, false, false)

        currentCoroutineContext().ensureActive()
        // Colorization in mode 1 runs as a "scale-restoration" enhance task
        val taskId = if (mode == 1 && from == "scale-colorization") {
            sdk.createPhotoEnhanceTask(
                resourceId = sourceResourceId,
                faceType = 0,
                type = 2,
                group = 1,
                language = LocalEnvUtil.getLanguage(),
                useV2 = true,
                from = "scale-restoration"
            )
        } else {
            val param = hashMapOf<String, String?>().apply {
                put("source_resource_id", sourceResourceId)
                put("product_id", AppConfig.meta().proId)
                put("language", LocalEnvUtil.getLanguage())
                put("website_language", LocalEnvUtil.getLanguage())
                put("from", from)

                // Only these two from values get provider_model and damage. Mode 3 sends "6" and
                // any other mode sends "1"; for example, mode 2 with "photo-enhancer" sends
                // provider_model "1" and damage "3".
                if (from == "scale-colorization" || from == "photo-enhancer") {
                    put("provider_model", if (mode == 3) "6" else "1")
                    put("damage", "3")
                }

                // A null or empty aspect ratio or template type is left out of the map instead of
                // being sent as an empty value.
                if (!aspectRatio.isNullOrEmpty()) {
                    put("aspect_ratio", aspectRatio)
                }
                if (!templateType.isNullOrEmpty()) {
                    put("template_type", templateType)
                }
            }
            // A null response and a null taskId both end in the same exception.
            sdk.taskApi.createTask(param)?.taskId
                ?: throw IllegalArgumentException("Create photo repair task error: taskId is null.")
        }

        currentCoroutineContext().ensureActive()
        val imageUrl = if (mode == 1 && from == "scale-colorization") {
            val param = mutableMapOf<String, String>().apply {
                put("from", "scale-restoration")
            }
            sdk.pollEnhanceImage(taskId, 2, true, param)
        } else {
            sdk.pollNorneRen(taskId, 1)
        }

        // Only one value is emitted per invoke; the check after the emit throws if the coroutine
        // was cancelled while the collector ran.
        collector.emit(imageUrl)
        currentCoroutineContext().ensureActive()
    }
}
