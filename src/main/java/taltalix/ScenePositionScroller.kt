/*
 * Posted as a runnable that scrolls the category strip smoothly to a target and jumps the scenes
 * grid to a given position at its top edge.
 */
package taltalix

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import kotlin.jvm.internal.Ref

internal class ScenePositionScroller(
    private val activity: TaltaLixGeneratorActivity,
    private val targetPositionRef: Ref.IntRef,
    private val position: Int,
) : Runnable {

    override fun run() {
        try {
            with(activity) {
                // The target is read from the shared reference when the runnable runs, not when it
                // is created, so later writes to it take effect.
                ratioLazy.value.setTargetPosition(targetPositionRef.element)
                (binding.categoryRecycler.layoutManager as LinearLayoutManager).startSmoothScroll(ratioLazy.value)
                (binding.scenesRecycler.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                    position, 0
                )
            }
        } catch (exception: Exception) {
            // Any failure, such as a cast error from a different layout manager, is printed and
            // swallowed so the posted work cannot crash the activity.
            exception.printStackTrace()
        }
    }
}
