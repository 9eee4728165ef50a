/*
 * Turns a photo into a processed result URL through a remote task: get a bitmap, upload it for an
 * image id, create a task, then wait for the result URL and emit it once. The pair providerModel 1
 * with from "scale-colorization" uses createPhotoEnhanceTask and enhanceTaskDefault. Every other
 * pair builds a parameter map for createTask and then uses pollNorneRenUrl.
 * ContextChecker.checkContext runs on the current coroutine context before each step and after the
 * emit.
 */
package app.cutout

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.bitmap2.BitmapUtils
import app.core.ContextChecker
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<String>.emitNorneRenResult(
    sdk: CutoutSdk,
    bitmap: Bitmap?,
    imageUri: Uri,
    context: Context,
    providerModel: Int,
    from: String,
    aspectRatio: String?,
    templateType: String?
) {
    ContextChecker.checkContext(currentCoroutineContext())
    // A bitmap from the caller is used as is. Only when it is null is the image decoded from
    // imageUri with the 2048 limit, and a failed decode throws IllegalArgumentException before any
    // upload.
    val bmp = bitmap ?: BitmapUtils.createLimitSizeBitmap(imageUri, 2048)
    ?: throw IllegalArgumentException("Photo repair Decode bitmap from uri error: $imageUri")

    ContextChecker.checkContext(currentCoroutineContext())
    val requestImageId = CutoutSdk.uploadImage(context, bmp, isNeedUserSkip = false, isDisablePreprocessing = false)

    ContextChecker.checkContext(currentCoroutineContext())
    val taskId = if (providerModel == 1 && from == "scale-colorization") {
        // scale-colorization 特殊处理
        sdk.createPhotoEnhanceTask(
            requestImageId = requestImageId,
            productId = 0,
            visType = 2,
            frameCount = 1,
            language = LocalEnvUtil.getLanguage(),
            remainLimitCutout = true,
            from = "scale-restoration"
        )
    } else {
        val createParams = hashMapOf(
            "source_resource_id" to requestImageId,
            "product_id" to AppConfig.meta().proId,
            "language" to LocalEnvUtil.getLanguage(),
            "website_language" to LocalEnvUtil.getLanguage(),
            "from" to from,
        )
        if (from == "scale-colorization" || from == "photo-enhancer") {
            // Example: providerModel 3 sends "6", while 1 or 2 sends "1". With providerModel 1
            // this line runs only for "photo-enhancer", because 1 with "scale-colorization" took
            // the first branch.
            createParams["provider_model"] = if (providerModel == 3) "6" else "1"
            createParams["damage"] = "3"
        }
        if (!aspectRatio.isNullOrEmpty()) {
            createParams["aspect_ratio"] = aspectRatio
        }
        if (!templateType.isNullOrEmpty()) {
            createParams["template_type"] = templateType
        }

        // A null response or a null taskId throws, so this branch never passes a missing id on to
        // the polling step.
        sdk.apiService.createTask(createParams)?.taskId ?: throw IllegalArgumentException(
            "Create photo repair task error: taskId is null.",
        )
    }

    ContextChecker.checkContext(currentCoroutineContext())
    val resultUrl = if (providerModel == 1 && from == "scale-colorization") {
        val extendsParams = linkedMapOf(
            "from" to "scale-restoration"
        )
        sdk.enhanceTaskDefault(
            taskId = taskId,
            isNeedWatermark = true,
            params = extendsParams
        )
    } else {
        sdk.pollNorneRenUrl(
            taskId = taskId,
            providerModel = 1
        )
    }
    emit(resultUrl)
    ContextChecker.checkContext(currentCoroutineContext())
}
