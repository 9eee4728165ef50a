package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.terms.TermsDialog
import com.melvovan.drararix.module.main.ui.splash.SplashActivity

/** Gives the terms dialog (also one restored after recreation) the activity as its listener. */
class SplashFragmentAttachListener(private val activity: SplashActivity) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is TermsDialog) fragment.agreementListener = activity
    }
}
