/*
 * Dispatches by type. 0 makes the NorneRenActivity refresh its repair options. Otherwise, the list
 * inside a successful Result is passed to the MultiActionFunction. Failed results and null values
 * are ignored, and every branch returns Unit.
 */
package app.repair

import taltalix.MultiActionFunction
import app.result.Result
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity

/** Shared callback; [type] selects which action runs for [listener]. */
class ResultCallback(val listener: Any, val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val activity = listener as NorneRenActivity
                activity.updateRepairOptions()
                return Unit
            }
            else -> {
                val action = listener as MultiActionFunction
                val result = value as Result<*>
                if (result.isSuccess()) {
                    // A value that is not a list throws on the cast.
                    val list = result.getValue() as List<*>? ?: return Unit
                    action.invoke(list)
                }
                return Unit
            }
        }
    }
}
