/*
 * Runs one of three actions chosen by kind, casting target to the type that action needs: kind 0
 * clears a generating activity's repair result, kind 1 launches an upload coroutine on the enhance
 * activity's view model, and any other kind builds a DesignerModelAdapter for an input dialog.
 */
package app.repair

import brabeto.BrabeToInputDialog
import brabeto.SetIndexCallback
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity
import coroutine.LaunchUtils
import app.main.designer.DesignerModelAdapter
import app.enhance.UploadErrorLogCoroutine
import app.cutout.enhance2.ResultHandler

class SwitchSupplier(
    val target: Any?,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // A target that does not match its kind fails the cast with ClassCastException; kinds 0
        // and 1 return Unit, others return the adapter.
        when (kind) {
            0 -> {
                val activity = target as NorneRenGeneratingActivity
                activity.repairResult = null
                return Unit
            }
            1 -> {
                val activity = target as PhotoEnhanceActivity
                val viewModel = activity.viewModel
                LaunchUtils.launchVM(
                    viewModel,
                    UploadErrorLogCoroutine(viewModel, activity, null),
                    ResultHandler(activity, 1),
                )
                return Unit
            }
            else -> {
                val dialog = target as BrabeToInputDialog
                val context = dialog.requireContext()
                val onSetIndex = SetIndexCallback(dialog)
                return DesignerModelAdapter(context, onSetIndex)
            }
        }
    }
}
