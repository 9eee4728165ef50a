package app.painting.handlers

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPaintResultListBinding
import com.melvovan.drararix.module.cutout.ui.painting.PaintResultListActivity

/** Shows the picked result in the preview pager. */
class PaintResultPageJump(private val activity: PaintResultListActivity) : Function1<Any?, Unit> {
    override fun invoke(page: Any?) {
        // Jumps straight to the page without smooth scrolling.
        (activity.binding as CutoutActivityPaintResultListBinding).imageViewPager.setCurrentItem(page as Int, false)
    }
}
