package questionnaire.web

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.main.ui.web.WebViewActivity

/**
 * Only PhotoWallSheet instances attached through the registered manager receive the hosting
 * activity. Other fragments are ignored.
 */
class WebViewFragmentAttachListener(private val activity: WebViewActivity) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is PhotoWallSheet) {
            fragment.setResultListener(activity)
        }
    }
}
