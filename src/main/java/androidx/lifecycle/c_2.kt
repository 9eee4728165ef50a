/*
 * Turns a target object and a selector into one no-argument function, so a single class can stand
 * for four different actions. invoke casts the target to the type its branch expects, so a
 * selector paired with the wrong target throws ClassCastException.
 */
package androidx.lifecycle

import app.cutout.TextColorAdapter
import app.analytics.EventTracker
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import app.cutout.dialog.ColorPickerFragment
import kotlin.jvm.functions.Function0
import app.cutout.support.ManualCutoutInvertAction
import app.cutout.support.ManualCutoutSheet
import app.taltalix.ColorPickerHandler
import app.taltalix.CustomPromptAction

// Runs one of several actions on [b], chosen by [a].
class c_2(
    @JvmField val b: Any,
    @JvmField val a: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        // Selector 3, or any value outside 0 to 2, takes the else branch. That branch builds a
        // text colour adapter from the fragment's context and colour mode.
        return when (a) {
            0 -> {
                CoroutineLiveData.a(b as CoroutineLiveData<*>)
            }
            1 -> CustomPromptAction(b as TaltaLixGeneratorActivity).invoke()
            2 -> ManualCutoutInvertAction(b as ManualCutoutSheet).invoke()
            else -> {
                val fragment = b as ColorPickerFragment
                TextColorAdapter(fragment.requireContext(), fragment.colorMode, ColorPickerHandler(fragment, 1))
            }
        }
    }
}
