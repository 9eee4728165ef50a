/*
 * Routes one result by kind. Kind 0 stores a SelectionRatio on an AIExtenderActivity, hands it to
 * the canvas view and refreshes the UI. Kind 1 runs a BrabeToHolder's callback for any StatusInfo.
 * Kind 2 opens a PhotoWallSheet from a BrabeToInputDialog. Any other kind passes a list to the
 * target's invoke. LazyInit creates the kind 0 and kind 1 handlers.
 */
package app.callbacks3

import androidx.lifecycle.u_2
import app.photowall.PhotoWallSheet
import app.main.BrabeToHolder
import app.selection.SelectionRatio
import brabeto.BrabeToInputDialog
import app.status.StatusInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiExtenderBinding
import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity

class ResultHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as AIExtenderActivity
                val ratio = o as SelectionRatio
                // The ratio is stored before updateUiState so the refresh sees the new selection.
                activity.selectedRatio = ratio
                val binding = activity.binding
                (binding as CutoutActivityAiExtenderBinding).aiExtenderCanvasView.setSelectedRatio(ratio)
                activity.updateUiState()
                return Unit
            }
            1 -> {
                val holder = target as BrabeToHolder
                o as StatusInfo
                holder.callback.invoke()
                return Unit
            }
            2 -> {
                val fragment = target as BrabeToInputDialog
                val intValue = o as Int
                // A count above 1 sets the first flag, so 3 gives true and 1 gives false. The same
                // count is also passed as the fourth argument.
                val dialog = PhotoWallSheet.newInstance(
                    intValue > 1,
                    -1,
                    false,
                    intValue,
                    true
                )
                return dialog.show(fragment.getChildFragmentManager(), "")
            }
            else -> {
                val handler = target as u_2
                val list = o as List<*>
                // The list is forwarded unchanged, so its element types are not checked here.
                handler.invoke(list)
                return Unit
            }
        }
    }
}
