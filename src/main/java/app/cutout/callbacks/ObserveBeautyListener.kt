/*
 * Collects the menu view model's beauty state flow and reacts to each CutoutResult on the
 * CutoutActivity. A retouch start shows the in-painting tip with mode 1, and progress values are
 * ignored. Success hides the export loading overlay and hands the cached bitmap and path to the
 * beauty layout. An error hides the overlay and reports the problem with a toast or a dialog.
 */
package app.cutout.callbacks

import ai.dialog.SingleButtonConfirmDialog
import app.bitmap2.CacheInfo
import app.bitmap3.ToastHelper
import app.core.FlowUtils
import bitmapcache.BitmapCache
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import ellerex.ElleRexException
import result.CutoutResult

class ObserveBeautyListener(private val activity: CutoutActivity) {

    suspend fun observe() {
        val em = activity.menuViewModel
        FlowUtils.collect(em.beautyStateFlow, BeautyStateCollector(activity)::emit)
    }

    class BeautyStateCollector(
        private val activity: CutoutActivity
    ) {

        suspend fun emit(value: CutoutResult<*>) {
            // RetouchLoading: the task has started
            when (value) {
                is CutoutResult.RetouchLoading -> {
                    CutoutActivity.showInPaintingTip(1, activity)
                }

                is CutoutResult.Progress -> {}

                is CutoutResult.Success -> {
                    // Success clears isPointConsumed before anything else, so it is reset even
                    // when the result has no cache entry and the method returns early below.
                    activity.isPointConsumed = false
                    val exportLoadingOverlay = activity.exportLoadingOverlay
                    if (exportLoadingOverlay != null) {
                        exportLoadingOverlay.hide()
                    }
                    // A null entry ends handling after the overlay is hidden. Non-null data of any
                    // other type would fail the cast.
                    val entry = value.data as BitmapCache.Entry? ?: return
                    val cacheInfo = CacheInfo(entry.bitmap, entry.path)
                    val cutoutBeautyLayout = activity.cutoutBeautyLayout
                    // When the beauty layout is absent, the result is dropped without an error.
                    cutoutBeautyLayout?.applyCacheInfo(cacheInfo)
                }

                is CutoutResult.Error -> {
                    val error = value.error
                    Logger.d("Cutout beauty image error: ${error.message}")
                    val exportLoadingOverlay = activity.exportLoadingOverlay
                    if (exportLoadingOverlay != null) {
                        exportLoadingOverlay.hide()
                    }

                    // Only an ElleRexException carries a status that picks the message. Every
                    // other error gets the system error toast, and so does an ElleRexException
                    // with a status other than -14 or 15030.
                    if (error is ElleRexException) {
                        when (error.status) {
                            -14 -> {
                                // 无人脸：Toast "No face detected"
                                val toastText = activity.getString(string.key_no_face_detect)
                                ToastHelper.showScreenshotToast(activity, toastText, 12)
                            }
                            15030 -> {
                                // 超出限制：弹出提示对话框
                                val builder = SingleButtonConfirmDialog.Builder()
                                builder.activity = activity
                                builder.message = activity.getString(
                                    string.key_beauty_limit_tips
                                )
                                builder.confirmText = activity.getString(string.key_known)
                                // build() is called once the activity, message and confirm text
                                // are set; its return value is not kept here.
                                builder.build()
                            }
                            else -> {
                                // 其它：Toast "System error"
                                val errMsg = activity.getString(string.key_system_error)
                                ToastHelper.showScreenshotToast(activity, errMsg, 28)
                            }
                        }
                    } else {
                        val errMsg = activity.getString(string.key_system_error)
                        ToastHelper.showScreenshotToast(activity, errMsg, 28)
                    }
                }

                else -> {}
            }
        }
    }
}
