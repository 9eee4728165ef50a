/*
 * Runs one of two actions chosen by the action number. With 0 it sets the sticky header view
 * pager's height to the passed Int. Any other value passes the LoginResult to
 * AccountCenterActivity.onLoginResult and returns what that call returns.
 */
package home

import account.data.LoginResult
import com.dratalor.accountui.ui.activity.AccountCenterActivity

class ViewPagerHeightAction(private val receiver: Any, private val action: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (action) {
            0 -> {
                val fragment = receiver as HomeFragment
                // Nothing is resized once the binding is gone, and Unit is still returned.
                if (fragment.isBindingActive()) {
                    val viewPager = fragment.binding.realStickyHeader.viewPager
                    val layoutParams = viewPager.layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    layoutParams.height = p as Int
                    viewPager.layoutParams = layoutParams
                }
            }
            else -> return AccountCenterActivity.onLoginResult(receiver as AccountCenterActivity, p as LoginResult)
        }
        return Unit
    }
}
