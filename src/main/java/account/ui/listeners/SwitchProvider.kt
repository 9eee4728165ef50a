/*
 * A no-argument provider with four variants. Variant 0 makes the committing loading dialog for the
 * report screen, 1 turns the left guide arrow into a bitmap, and 2 opens a multi-select photo
 * picker from the retouch sheet. Any other value runs a SwitchFactory passed in as the target and
 * returns Unit.
 */
package account.ui.listeners

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.main.ui.feedback.ReportActivity
import ai.dialog.LoadingDialogFragment
import retouch.sheet.ImageRetouchSheet

class SwitchProvider(val target: Any, val variant: Int) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val activity = target as ReportActivity
                // The first argument, 2, is the same value SwitchSupplier variant 0 passes for the
                // feedback screen.
                LoadingDialogFragment.newInstance(2, activity.getString(com.melvovan.drararix.lib.base.R.string.key_feedback_committing))
            }

            1 -> {
                val context = target as android.content.Context
                val arrow = AppCompatResources.getDrawable(
                    context,
                    CutoutR.drawable.cutout_ic_guide_arrow_left
                )
                arrow?.toBitmap()
            }

            2 -> {
                val sheet = target as ImageRetouchSheet
                // The selection cap keeps the total at 30 images. With 12 already in the adapter,
                // at most 18 more can be picked.
                PhotoWallSheet.newInstance(
                    multiImages = true,
                    isDefaultMultiSelection = true,
                    maxSelectImages = 30 - sheet.adapter.items.size
                ).show(sheet.childFragmentManager, "")
            }

            else -> {
                val fragment = target as SwitchFactory
                with(fragment) {
                    // Inside with, invoke resolves to the factory's own invoke, because the with
                    // receiver is the nearest implicit receiver. The factory's result is dropped.
                    invoke()
                }
                Unit
            }
        }
    }
}
