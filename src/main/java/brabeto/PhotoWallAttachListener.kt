package brabeto

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.photowall.PhotoWallSheet

/**
 * On BrabeToInputSheet's child fragments: a photo wall it opens (also one the fragment manager
 * restores) delivers its pictures to the sheet.
 */
class PhotoWallAttachListener(private val sheet: BrabeToInputSheet) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is PhotoWallSheet) {
            fragment.setResultListener(sheet)
        }
    }
}
