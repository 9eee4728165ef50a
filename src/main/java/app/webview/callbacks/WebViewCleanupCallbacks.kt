package app.webview.callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.main.ui.web.WebViewActivity

/** When the picker goes away with nothing chosen, the page's pending file chooser gets null, so it can open again. */
class WebViewCleanupCallbacks(private val activity: WebViewActivity) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        if (f is PhotoWallSheet && !activity.fileChosen) {
            activity.filePathCallback?.onReceiveValue(null)
            activity.filePathCallback = null
        }
    }
}
