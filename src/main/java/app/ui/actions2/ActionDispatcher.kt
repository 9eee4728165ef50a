/*
 * Adapts one (Any?) -> Unit callback to several screens. The kind given at construction picks a
 * branch in invoke, which casts the stored context and the incoming data to what that branch needs
 * and calls into that screen. The fallback branch reads the image view's current bitmap and marks
 * the enhance panel as processing. It then picks one of three view-model enhancement calls from
 * the ImageType.
 */
package app.ui.actions2

import android.app.Activity
import android.content.Context
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity
import com.melvovan.drararix.module.main.ui.mine.MineActivity
import app.bitmap3.ToastHelper
import app.cutout4.ImageType

/**
 * action调度类：按kind分发不同用途的action回调
 */
class ActionDispatcher(
    private val context: Context,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * kind fixes what context and data must be: 0 a NewTemplateListActivity with a CutoutTemplate,
     * 1 a MineActivity, 2 any Activity, any other value an TorteTroActivity with an ImageType. A
     * mismatch throws ClassCastException.
     */
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val activity = context as NewTemplateListActivity

                activity.onTemplateClick(
                    data as CutoutTemplate
                )
            }

            1 -> {
                val activity = context as MineActivity

                activity.updateVisibility()
            }

            2 -> {
                // context is cast to Activity for the toast, and getString then reads the failure
                // text from that same context.
                ToastHelper.showScreenshotToast(
                    context as Activity,
                    context.getString(R.string.key_failed_to_save)
                )
            }

            else -> {
                val activity = context as TorteTroActivity

                val type = data as ImageType

                val bitmap = activity.binding
                    .torteTroImageView
                    .currentBitmap

                // With no bitmap loaded the call ends here, before the processing state is set.
                if (bitmap == null) {
                    return
                }

                // enhanceModelView is nullable, so the processing state is set only when that view
                // exists.
                activity.enhanceModelView
                    ?.setProcessing(true)

                // Branch order matters. A type whose flag is true always goes to
                // startImageEnhance, even if it is SUPER_HD, HD or DAMAGE_REPAIR, so only types
                // with flag false reach the later checks.
                when {
                    type.flag -> {
                        activity.photoEnhanceViewModel.startImageEnhance(
                            activity,
                            bitmap,
                            null,
                            type.value
                        )
                    }

                    type == ImageType.SUPER_HD ||
                            type == ImageType.HD -> {
                        activity.photoEnhanceViewModel.startScaleProImageEnhance(
                            activity,
                            bitmap,
                            type.value
                        )
                    }

                    type == ImageType.DAMAGE_REPAIR -> {
                        activity.photoEnhanceViewModel.startRepairPhotoImageEnhance(
                            activity,
                            bitmap,
                            type.value
                        )
                    }
                }
            }
        }
    }
}
