/*
 * A dialog fragment that shows only a ProgressBar, and newInstance makes it non-cancelable.
 * dismissDialog dismisses it, allowing state loss, only while the fragment is added.
 */
package loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

class LoadingFragment : DialogFragment() {
    var loadingService: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance() = LoadingFragment().apply { isCancelable = false }
    }
}
