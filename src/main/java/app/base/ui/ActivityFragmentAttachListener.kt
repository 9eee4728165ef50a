/*
 * Forwards every fragment-attach event from the FragmentManager it is registered with to the given
 * BaseActivity's onFragmentAttached, dropping the manager argument.
 */
package app.base.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.melvovan.drararix.lib.common.ui.BaseActivity

internal class ActivityFragmentAttachListener(private val activity: BaseActivity<*>) :
    FragmentOnAttachListener {

    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        activity.onFragmentAttached(fragment)
    }
}
