/*
 * Gives listeners to fragments as a FragmentManager attaches them. With type 0, target is a
 * CutoutInputTextSheet and becomes the listener of each TextStyleFragment. Any other type treats
 * target as a SplashActivity for each SplashListenerFragment.
 */
package cutout.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.splash.SplashListenerFragment
import com.melvovan.drararix.module.main.ui.splash.SplashActivity

class FragmentAttachListener2(private val target: Any, private val type: Int) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when (type) {
            0 -> {
                // The cast runs before the fragment type check, so target must match type even
                // when an unrelated fragment attaches.
                val sheet = target as CutoutInputTextSheet
                if (fragment is TextStyleFragment) {
                    fragment.listener = sheet
                }
            }

            else -> {
                val activity = target as SplashActivity
                if (fragment is SplashListenerFragment) {
                    fragment.setListener(activity)
                }
            }
        }
    }

}
