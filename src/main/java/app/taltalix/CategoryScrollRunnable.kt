/*
 * Brings both lists of the generator screen to a chosen item: the category list glides to the
 * position held in a shared IntRef, while the scenes grid jumps straight to a fixed position.
 */
package app.taltalix

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBinding
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import kotlin.jvm.internal.Ref

/**
 * Smoothly scrolls the category list to the referenced position and the scenes grid to the given one.
 */
class CategoryScrollRunnable(
    private val activity: TaltaLixGeneratorActivity,
    private val positionRef: Ref.IntRef,
    private val position: Int
) : Runnable {
    override fun run() {
        with(activity) {
            try {
                val smoothScroller = aiSpecialList.value
                // The IntRef is read when the task runs, so the latest stored position is used; it
                // is set before startSmoothScroll, which scrolls towards it.
                smoothScroller.targetPosition = positionRef.element
                with(getBinding() as CutoutActivityTaltaLixGeneratorBinding) {
                    (categoryRecycler.layoutManager as LinearLayoutManager)
                        .startSmoothScroll(smoothScroller)
                    (scenesRecycler.layoutManager as GridLayoutManager)
                        .scrollToPositionWithOffset(position, 0)
                }
            } catch (error: Exception) {
                // Any failure is only printed, never rethrown.
                error.printStackTrace()
            }
        }
    }
}
