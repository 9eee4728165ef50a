/*
 * Runs one of two delayed UI updates, picked by kind. Kind 0 grows the EditIDPhotoActivity action
 * area by the activity's index value and gives it and the menu sheet that much bottom padding. Any
 * other kind reports a pending CutoutLoadingView layer to its listener at most once.
 */
package cutout.ui.callbacks

import android.view.View
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import app.cutout.support.CutoutLoadingView

// kind selects which of the two delayed actions this instance runs.
public class DelayedUpdateRunnable(
    @JvmField val target: View.OnClickListener,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as EditIDPhotoActivity
                with(activity) {
                    val layoutParams = binding.actionLayout.layoutParams
                    // Adding index to the height and using the same amount as bottom padding keeps
                    // the content height the same. For example, a height of 120 plus 30 gives 150
                    // with 30 of padding. This only holds when the params carry a fixed pixel
                    // height.
                    layoutParams.height += index
                    binding.actionLayout.layoutParams = layoutParams
                    binding.actionLayout.setPadding(
                        binding.actionLayout.paddingLeft,
                        binding.actionLayout.paddingTop,
                        binding.actionLayout.paddingRight,
                        index
                    )

                    binding.menuSheetLayout.layoutParams.height = binding.actionLayout.height
                    binding.menuSheetLayout.setPadding(
                        binding.menuSheetLayout.paddingLeft,
                        binding.menuSheetLayout.paddingTop,
                        binding.menuSheetLayout.paddingRight,
                        index
                    )
                }
            }

            else -> {
                val loadingView = target as CutoutLoadingView
                with(loadingView) {
                    Logger.d(
                        "CutoutLoadingView",
                        "updateProgress delay, isProgressDone: $processDone, cutoutLayer is null: ${cutoutLayer == null}"
                    )
                    // Setting processDone after the callback stops a later run from reporting
                    // again. With no cutoutLayer, nothing is reported and processDone stays false.
                    if (!processDone && cutoutLayer != null) {
                        listener?.onLayerChanged(index, cutoutLayer!!)
                        processDone = true
                    }
                }
            }
        }
    }
}
