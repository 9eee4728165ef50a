package app.alvarel

import brabeto.BrabeToInputSheet
import app.base.ui.BaseBottomSheetDialogFragment
import com.melvovan.drararix.module.main.databinding.BottomSheetBrabeToInputBinding

class DelayedAction(val target: BaseBottomSheetDialogFragment<*>, val type: Int) : Runnable {
    override fun run() {
        // Type 0 hides the arrow tips on an TaltaLixConfigDialog. Any other type focuses and
        // selects the input text of an BrabeToInputSheet. A target of the wrong class throws
        // ClassCastException.
        when (type) {
            0 -> {
                (target as TaltaLixConfigDialog).setArrowTipsVisible(false)
            }
            else -> {
                val sheet = target as BrabeToInputSheet
                (sheet.binding as BottomSheetBrabeToInputBinding).inputEdit.requestFocus()
                (sheet.binding as BottomSheetBrabeToInputBinding).inputEdit.selectAll()
            }
        }
    }
}
