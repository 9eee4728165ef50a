/*
 * Sends one result to one of four receivers picked by the type set at construction: 0 gives a
 * successful background list to a TaltaLix callback, 1 sets an activity's selected style, 2 swaps
 * a photo wall sheet's buckets, and any other value refreshes an enhance view's start button text.
 * Both callback and parameter are cast to match the type, so a mismatch throws.
 */
package app.cutout.coroutine

import taltalix.TaltaLixCallback
import app.cutout.enhance3.EnhanceModelView
import app.cutout4.AiStyleData
import app.photo.wall.ImageBucket
import app.photowall.PhotoWallSheet
import app.result.Result
import app.trial.FreeTrialPoint
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity

class DispatchCallback(
    private val callback: Any,
    private val type: Int
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        return when (type) {
            0 -> invokeTaltaLixCallback(callback as TaltaLixCallback, param as Result)
            1 -> invokeAiStyleCallback(callback as AiEnhanceActivity, param as AiStyleData)
            2 -> invokeCameraRollCallback(callback as PhotoWallSheet, param as List<ImageBucket>)
            else -> invokeFreeTrialCallback(callback as EnhanceModelView, param as FreeTrialPoint)
        }
    }

    private fun invokeTaltaLixCallback(callback: TaltaLixCallback, result: Result) {
        if (result.isSuccess) {
            // Failed results and a null list are dropped silently.
            val backgrounds = result.value as List<*>?
            if (backgrounds == null) return
            callback.invoke(backgrounds)
        }
    }

    private fun invokeAiStyleCallback(activity: AiEnhanceActivity, styleData: AiStyleData) {
        activity.selectedStyle = styleData.style
    }

    private fun invokeCameraRollCallback(sheet: PhotoWallSheet, buckets: List<ImageBucket>) {
        val adapterValue = sheet.shotAdapter.value
        // The list is refilled in place rather than replaced.
        adapterValue.buckets.clear()
        adapterValue.buckets.addAll(buckets)
        adapterValue.notifyDataSetChanged()
    }

    private fun invokeFreeTrialCallback(
        modelView: EnhanceModelView,
        freeTrialPoint: FreeTrialPoint
    ) {
        modelView.updateStartButtonText()
    }
}
