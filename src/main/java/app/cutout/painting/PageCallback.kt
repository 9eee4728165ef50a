/*
 * Packs three callbacks into one (Any?) -> Any? function selected by kind: jumping a pager,
 * running a stored action, or finishing the verification screen with a Boolean.
 */
package app.cutout.painting

import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity
import com.melvovan.drararix.module.cutout.ui.painting.PaintResultListActivity

class PageCallback(private val target: Any, private val kind :Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as PaintResultListActivity
                val position = p1 as Int
                // Passing false jumps straight to the page without a smooth scroll.
                activity.binding.imageViewPager.setCurrentItem(position, false)
            }

            1 -> {
                // p1 is ignored here, and target must be a zero-argument function.
                val action = target as () -> Unit
                action()
            }

            else -> {
                return AccountSafetyVerifyActivity.finishWithSceneResult(target as AccountSafetyVerifyActivity, p1 as Boolean)
            }
        }
        return Unit
    }
}
