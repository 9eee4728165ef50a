/*
 * Runs one of two UI steps on its target, chosen by code: code 0 passes a
 * ContentLoadingProgressBar to its static a(), and every other code treats the target as a
 * BrabeToInputSheet and opens it. As in the sibling runnables, the target's real type must match
 * the code or the cast throws.
 */
package androidx.core.widget

import brabeto.BrabeToInputSheet
import android.os.Build
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.drararix.module.main.databinding.BottomSheetBrabeToInputBinding

public class BottomSheetExpandRunnable(
  public val target: Any,
  public val type: Int
) : Runnable {
  public override fun run() {
    when (type) {
      0 -> {
        ContentLoadingProgressBar.a(target as ContentLoadingProgressBar)
      }
      else -> {
        // Expands the sheet and, below API 30, focuses the input and shows the keyboard.
        val brabeToInputSheet = target as BrabeToInputSheet
        // Does nothing once the sheet is no longer active, so a post that runs after dismissal has
        // no effect.
        if (brabeToInputSheet.isActive()) {
          val dialog = brabeToInputSheet.getDialog() as? BottomSheetDialog
          // Each step is null-safe: a dialog that is not a BottomSheetDialog, or a missing
          // design_bottom_sheet view, just skips the behavior call.
          val bottomSheetView = dialog?.findViewById<View>(R.id.design_bottom_sheet)
          bottomSheetView?.let {
            BottomSheetBehavior.from(it).t(3)
          }
          if (Build.VERSION.SDK_INT < 30) {
            val window = brabeToInputSheet.getDialog()?.getWindow()
            if (window != null) {
              val binding = brabeToInputSheet.binding!! as BottomSheetBrabeToInputBinding
              binding.inputEdit.requestFocus()
              val controller = WindowInsetsControllerCompat(window, window.getDecorView())
              controller.show(WindowInsetsCompat.Type.ime())
            }
          }
        }
      }
    }
  }
}
