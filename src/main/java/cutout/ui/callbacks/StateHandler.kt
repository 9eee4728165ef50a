/*
 * Reacts to a request outcome for one of two screens, picked by kind. Kind 0 handles a failed or
 * timed-out request on EditIDPhotoActivity: it turns the enhance switch off, greys its label,
 * schedules LinkSpan to run after one second, then either asks for login or shows a toast. Any
 * other kind updates the BackgroundImagePreviewActivity adapter and, for any page but the first,
 * continues to image generation.
 */
package cutout.ui.callbacks

import android.os.Build
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import app.exception.ForceLoginException
import taltalix.PreviewOrEnhanceSupplier
import app.bitmap3.ToastHelper
import app.core.NavigationUtils

// kind selects which of the two handlers this instance runs.
public class StateHandler(@JvmField val activity: BaseActivity, @JvmField val kind: Int) :
    Function2<Any, Any?, Any?> {

    override fun invoke(p1: Any, p2: Any?): Any {
        when (kind) {
            0 -> {
                val activity = this.activity as EditIDPhotoActivity
                with(activity) {
                    // The listener is cleared first so that setting isChecked below does not run
                    // the switch's own handler for this reset.
                    binding.enhanceSwitchBtn.setOnCheckedChangeListener(null)
                    binding.enhanceSwitchBtn.isChecked = false
                    binding.enhanceTv.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color8C8B99
                        )
                    )

                    binding.root.postDelayed(
                        LinkSpan(activity, 0),
                        1000L
                    )

                    // A ForceLoginException in p2 takes priority over p1. Otherwise p1 must be an
                    // Int: -1 shows the timeout text, and any other value, such as 500, shows the
                    // generic failure text.
                    if (p2 is ForceLoginException) {
                        activity.showForceLoginDialog(true)
                    } else {
                        // -1 marks a timed-out request
                        val message = if (p1 as Int == -1) {
                            R.string.key_process_timeout
                        } else {
                            R.string.key_process_failed
                        }

                        ToastHelper.showScreenshotToast(
                            activity,
                            activity.getString(message),
                            28
                        )
                    }
                }
            }

            else -> {
                val activity = this.activity as BackgroundImagePreviewActivity
                with(activity) {
                    val currentItem = p1 as Int
                    val showAiGenerated = p2 as Boolean
                    with(adapter) {
                        this.showAiGenerated = showAiGenerated
                        notifyDataSetChanged()
                    }

                    // Page 0 only refreshes the adapter. On SDK 30 and above, generation starts
                    // directly; older releases first request WRITE_EXTERNAL_STORAGE and continue
                    // through PreviewOrEnhanceSupplier.
                    if (currentItem != 0) {
                        if (Build.VERSION.SDK_INT >= 30) {
                            requestIdPhotoGeneration()
                        } else {
                            NavigationUtils.requestStoragePermissions(
                                this,
                                listOf(
                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                                ),
                                PreviewOrEnhanceSupplier(this, 0)
                            )
                        }
                    }
                }
            }
        }
        return Unit
    }
}
