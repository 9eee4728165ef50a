package app.cutout

import android.content.Context
import android.graphics.Bitmap
import cutout.CutoutSdk
import kotlinx.coroutines.flow.first
import result.CutoutResult

/** The AI background generation of CutoutSdk as one suspending call. */
class CutoutRepository private constructor() {

    /**
     * The urls of [imageNumber] backgrounds made for the cut-out subject [bitmap] in the style [templateId] (or the
     * prompts); a failed task throws its error.
     */
    suspend fun generateTaltaLix(
        context: Context,
        bitmap: Bitmap,
        templateId: String,
        imageNumber: Int,
        templateType: Int,
        prompt: String?,
        negativePrompt: String?
    ): List<String> {
        val result = CutoutSdk.getInstance()
            .generateImageBackground(context, bitmap, templateId, imageNumber, templateType, prompt, negativePrompt)
            .first { it is CutoutResult.Success || it is CutoutResult.Error }
        if (result is CutoutResult.Error) throw result.error
        return (result as CutoutResult.Success).data
    }

    companion object {
        private val repository by lazy { CutoutRepository() }

        fun getInstance(): CutoutRepository = repository
    }
}
