/*
 * Forwards each fragment attached through a FragmentManager to the given BaseActivity's
 * onFragmentAttached callback.
 */
package callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.melvovan.drararix.lib.common.ui.BaseActivity

class FragmentAttachListener(private val activity: BaseActivity<*>) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) = activity.onFragmentAttached(fragment)
}
