/*
 * Turns a ConstraintLayout into a loading screen as soon as it is constructed. It hides every
 * existing child, then adds a TemplateLoadingView stretched between the titleLayout and blankView
 * siblings.
 */
package app.cutout.support

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.cutout.callbacks.ClearFieldAction
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.view.TemplateLoadingView
import com.melvovan.drararix.module.main.export.data.CutoutTemplate

/**
 * 模板加载附加器
 *
 * 处理模板媒体加载时的UI附加逻辑
 */
class TemplateLoadingAttacher(
    parentLayout: ConstraintLayout,
    val template: CutoutTemplate,
    val callback: ClearFieldAction
) {

    val parentLayout: ViewGroup = parentLayout

    /**
     * Created on first access, which happens in init through addView.
     */
    val loadingView by lazy {
        TemplateLoadingView(parentLayout.context)
    }

    init {
        // hide child
        parentLayout.let {
            // Hiding runs before addView, so the new loading view is not caught by this loop and
            // stays visible. INVISIBLE keeps each child's layout space, so the constraints to
            // titleLayout and blankView still resolve.
            for (index in 0 until it.childCount) {
                val childAt = it.getChildAt(index)
                childAt.visibility = View.INVISIBLE
            }
        }

        // add loading view
        parentLayout.addView(loadingView, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        ).apply {
            // A height of 0 makes the loading view fill the space between the bottom of
            // titleLayout and the top of blankView. Both ids must be siblings in this layout.
            topMargin = 0
            topToBottom = R.id.titleLayout
            bottomToTop = R.id.blankView
        })
    }

}
