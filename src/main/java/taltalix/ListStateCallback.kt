/*
 * A no-argument callback whose type picks the target. Type 0 clears the list activity's tipPopup
 * reference; any other type makes the photo wall sheet's emptyTv visible, and that sheet's binding
 * must be non-null.
 */
package taltalix

import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity
import app.photowall.PhotoWallSheet
import app.view.anim.setVisible

class ListStateCallback constructor(
    private val target: Any,
    private val      type: Int,
) : Function0<kotlin.Any?> {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                (target as TaltaLixListActivity).apply {
                    tipPopup = null
                }
            }

            else -> {
                (target as PhotoWallSheet).apply {
                    binding!!.emptyTv.setVisible(true)
                }
            }
        }
        return Unit
    }
}
