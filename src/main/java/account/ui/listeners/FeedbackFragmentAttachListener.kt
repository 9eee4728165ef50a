/*
 * Hooks into fragment attachment so that a PhotoWallSheet attaching under the feedback screen
 * sends its results to that FeedbackActivity. Any other fragment passes through untouched.
 */
package account.ui.listeners

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity

class FeedbackFragmentAttachListener(val activity: FeedbackActivity) : FragmentOnAttachListener {

    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        if (fragment is PhotoWallSheet) {
            fragment.setResultListener(activity)
        }
    }
}
