/*
 * Applies each ImageLoadResult collected from a flow to ModifyImageSizeActivity's views and state.
 * Loading creates a dialog and stores it in the activity's loadingDialog field, which the
 * LoadError and Idle branches later read to dismiss it, so that field is the state shared across
 * emissions. LoadSize records the cut size and configures the crop view, LoadSuccess hands the
 * bitmap to that view, and LoadError closes the activity.
 */
package com.melvovan.drararix.module.cutout.ui.resize

import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.view.CropImageView
import crop.CropMode
import app.event.ResultEvent
import app.exception.FileValidationException
import handlers.CenterPoint
import kotlinx.coroutines.flow.FlowCollector
import loading.LoadingDialog
import app.cutout4.ImageLoadResult
import app.providers.ActivityNavigator
import app.bitmap3.ToastHelper

internal class UiStateCollector(
    private val activity: ModifyImageSizeActivity
) : FlowCollector<ImageLoadResult> {

    override suspend fun emit(value: ImageLoadResult) {
        when (value) {
            is ImageLoadResult.Loading -> {
                val loadingDialog = LoadingDialog.Factory.newInstance(3, null)
                // Keeping the dialog on the activity is what lets later Idle or LoadError
                // emissions find and dismiss it.
                activity.loadingDialog = loadingDialog
                loadingDialog.show(activity.supportFragmentManager, "")
            }

            is ImageLoadResult.LoadSize -> {
                activity.selectedCutSize = value.cutSize

                // post defers CenterPoint to the main thread's message queue instead of running it
                // inline during emit.
                activity.binding.root.post(
                    CenterPoint(activity, value)
                )

                CropImageView.setCropMode(
                    activity.binding.cropImageView,
                    CropMode.ORIGIN,
                    value.cutSize.width,
                    value.cutSize.height
                )
            }

            is ImageLoadResult.LoadSuccess -> {
                // A null bitmap exits without touching the crop view or the loading dialog.
                val bitmap = value.bitmap ?: return
                activity.binding.cropImageView.setBitmap(
                    bitmap, bitmap.width,
                    bitmap.height, CropMode.ORIGIN
                )
            }

            is ImageLoadResult.LoadError -> {
                // Close any active loading dialog if present
                activity.loadingDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
                // Only validation failures show a toast and post a ResultEvent; any other
                // exception closes the activity with neither.
                if (value.ex is FileValidationException) {
                    ToastHelper.showSimpleToast(
                        activity.applicationContext,
                        activity.getString(R.string.key_image_invalid)
                    )
                    LiveEventBus.get(ResultEvent::class.java).post(ResultEvent(6, false))
                }
                // Every error finishes the activity, whatever its cause.
                ActivityNavigator.finishActivity(activity)
            }

            is ImageLoadResult.Idle -> {
                // Close any active loading dialog if present
                activity.loadingDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
            }
        }
    }
}
