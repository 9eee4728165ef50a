/*
 * Handles a failed cutout in the editor. It always refreshes the layers first. It shows an
 * "invalid image" toast only for file validation failures. In mode 0 it also posts a failed result
 * event whose code depends on the page the editor was opened from, then leaves the screen. Other
 * modes keep the user in the editor after the refresh and optional toast.
 */
package app.cutout.callbacks

import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import app.cutout2.FileValidationException
import app.providers.ActivityNavigator
import imageutil.ToastUtils
import login.QuestionnaireResultEvent

internal class CutoutErrorHandler(
    private val mode: Int,
    private val activity: CutoutActivity,
) : (Any?) -> Any? {
    override fun invoke(pair: Any?): Any? {
        val error = pair as Exception
        activity.refreshLayers()
        if (error is FileValidationException) {
            ToastUtils.showToastWithBackground(
                activity.applicationContext,
                activity.getString(R.string.key_image_invalid)
            )
        }
        // The event codes are 11 for page 0, 13 for page 9 and 19 for page 12. Any other page
        // posts no event but still navigates back.
        if (mode == 0) {
            when (activity.fromPage) {
                0 -> {
                    LiveEventBus.get(QuestionnaireResultEvent::class.java)
                        .post(
                            QuestionnaireResultEvent(
                                11,
                                false
                            )
                        )
                }

                9 -> {
                    LiveEventBus.get(QuestionnaireResultEvent::class.java)
                        .post(
                            QuestionnaireResultEvent(
                                13,
                                false
                            )
                        )
                }

                12 -> {
                    LiveEventBus.get(QuestionnaireResultEvent::class.java)
                        .post(
                            QuestionnaireResultEvent(
                                19,
                                false
                            )
                        )
                }
            }
            ActivityNavigator.navigateBack(activity)
        }
        return Unit
    }
}
