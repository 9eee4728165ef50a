package com.melvovan.drararix.module.cutout.ui.swap_face

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * After the next layout of the hair screen (functions 205-208), jumps the category list and the template grid to the
 * requested positions without animation, then clears the one-shot category and template the screen was opened with.
 */
class HairCategoryScrollListener(
    private val categoryPosition: Int,
    private val activity: AIRaldeRaActivity,
    private val templatePosition: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        if (categoryPosition > 0) {
            (activity.binding.categoryRecycler.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(categoryPosition, 0)
        }
        if (templatePosition > 0) {
            (activity.binding.tempRecycler.layoutManager as GridLayoutManager)
                .scrollToPositionWithOffset(templatePosition, 0)
        }
        activity.categoryId = -1
        activity.targetTemplateId = null
    }
}
