/*
 * Runnable for deferred view fixes. Kind 0 unchecks the editor's enhance switch, which fires any
 * change listener still attached. Other kinds focus a BrabeToInputDialog's input field and select
 * all of its text.
 */
package app.idphoto

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityEditIdphotoBinding
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import com.melvovan.drararix.module.main.databinding.BottomSheetBrabeToInputBinding
import brabeto.BrabeToInputDialog

/** Deferred view focus/enhance fixups, dispatched by kind. */
class InputFocusTask(private val target: Any, private val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val a = target as EditIDPhotoActivity
        val b = a.binding as CutoutActivityEditIdphotoBinding
        b.enhanceSwitchBtn.isChecked = false
      }
      else -> {
      val a = target as BrabeToInputDialog
      // The binding!! throws if the dialog's view is gone when this runs.
      val b = a.binding!! as BottomSheetBrabeToInputBinding
      b.inputEdit.requestFocus()

      val b2 = a.binding!! as BottomSheetBrabeToInputBinding
      b2.inputEdit.selectAll()
      }
    }
  }
}
