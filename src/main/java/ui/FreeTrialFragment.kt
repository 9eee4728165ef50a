package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

// The guide's free-trial page (route /vip/FreeTrialFragment): an empty page.
class FreeTrialFragment : Fragment() {
    val viewDestroyed: Boolean get() = view == null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
