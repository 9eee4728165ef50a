/*
 * Replaces the content of a constraint layout with a template loading view: construction hides
 * every existing child and then adds the loading view, which is built lazily on first use, between
 * the title and blank views.
 */
package app.cutout.support

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cutout.ui.callbacks.AdjustShadowFragment
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.view.TemplateLoadingView
import com.melvovan.drararix.module.main.export.data.CutoutTemplate

class TemplateLoadingOverlay(
    val parentLayout: ConstraintLayout,
    val cutoutTemplate: CutoutTemplate,
    val callback: AdjustShadowFragment
) {
    val loadingView by lazy {
        TemplateLoadingView(parentLayout.context).apply {
            reset()
            setupView(cutoutTemplate, callback)
        }
    }

    init {
        parentLayout.let {
            for ((index, _) in (0 until it.childCount).withIndex()) {
                // INVISIBLE rather than GONE keeps each child's size, so the title and blank views
                // used as anchors below still take up space; hiding runs before the add, so the
                // loading view itself stays visible.
                it.getChildAt(index).visibility = View.INVISIBLE
            }
        }

        val constraintLayoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        ).apply {
            topMargin = 0
            topToBottom = R.id.titleLayout
            bottomToTop = R.id.blankView
        }

        parentLayout.addView(loadingView, constraintLayoutParams)
    }
}
