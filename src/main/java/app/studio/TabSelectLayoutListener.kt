/*
 * A one-shot layout listener that applies the owner's gradient to the first tab after the view's
 * next layout pass.
 */
package app.studio

import android.view.View
import com.melvovan.drararix.module.main.databinding.FragmentProductStudioBinding

class TabSelectLayoutListener(
    private val owner: ProductStudioFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // It removes itself first so it runs only once, and later layout changes don't apply the
        // gradient again.
        v.removeOnLayoutChangeListener(this)
        val tab = (owner.binding as FragmentProductStudioBinding).tabLayout.getTabAt(0)
        tab?.let { tab ->
            owner.applyGradient(tab)
        }
    }
}
