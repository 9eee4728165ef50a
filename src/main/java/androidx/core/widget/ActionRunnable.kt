/*
 * Dispatches a deferred action picked by an integer code: run() casts the stored target to the
 * type that code expects and makes one call on it, so code and target must be paired when it is
 * built, or the cast throws ClassCastException.
 */
package androidx.core.widget

import brabeto.BrabeToInputSheet
import com.facebook.c_2
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityImageWhiteningBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.whitening.ImageWhiteningActivity
import com.melvovan.drararix.module.main.databinding.BottomSheetBrabeToInputBinding
import runner.TaskRunner

/** Runs one of several deferred actions on [target], chosen by [type]. */
public class ActionRunnable(
  public val target: Any,
  public val type: Int
) : Runnable {
  public override fun run() {
    when (type) {
      0 -> {
        ContentLoadingProgressBar.d(target as ContentLoadingProgressBar)
      }
      1 -> {
        val activity = target as ImageWhiteningActivity
        val binding = activity.getBinding() as CutoutActivityImageWhiteningBinding
        binding.glSurfaceView.setZOrderOnTop(true)
      }
      2 -> {
        val cutoutActivity = target as CutoutActivity
        // Leaves pendingIndex untouched once the activity is destroyed, as the action may run
        // after teardown.
        if (!cutoutActivity.isDestroyed()) {
          cutoutActivity.pendingIndex = -1
        }
      }
      3 -> {
        (target as TaskRunner).runTask()
      }
      4 -> {
        val brabeToInputSheet = target as BrabeToInputSheet
        // Focus comes first so selectAll acts on the focused field; binding must be non-null here
        // or !! throws.
        val binding = brabeToInputSheet.binding!! as BottomSheetBrabeToInputBinding
        binding.inputEdit.requestFocus()
        val binding2 = brabeToInputSheet.binding!! as BottomSheetBrabeToInputBinding
        binding2.inputEdit.selectAll()
      }
      else -> {
        (target as c_2).b()
      }
    }
  }
}
