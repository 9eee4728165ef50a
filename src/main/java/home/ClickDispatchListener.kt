/*
 * Routes clicks by action code. Only code 1 is handled, by casting target to UserCategoryActivity;
 * any other code does nothing.
 */
package home

import android.view.View
import com.melvovan.drararix.module.main.ui.splash.UserCategoryActivity

/** 1: "Skip" on the user category screen. */
class ClickDispatchListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 1) (target as UserCategoryActivity).trackAndEnterMain("Skip")
    }
}
