package app.taltalix

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * The photo wall hands its pick to the generator; set on attach, so a restored sheet is wired too.
 */
class GeneratorAttachListener(private val activity: TaltaLixGeneratorActivity) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is PhotoWallSheet) {
            fragment.setResultListener(activity)
        }
    }
}
