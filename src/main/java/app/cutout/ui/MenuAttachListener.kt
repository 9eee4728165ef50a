/*
 * Connects child fragments of a WatermarkConfigFragment to its presenter as they attach. A
 * WatermarkMaterialFragment gets it as presenter and a WatermarkSettingFragment as editorHolder;
 * any other fragment is left untouched.
 */
package app.cutout.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class MenuAttachListener(val owner: WatermarkConfigFragment) : FragmentOnAttachListener {
    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        if (fragment is WatermarkMaterialFragment) {
            fragment.presenter = owner.presenter
        } else {
            if (fragment is WatermarkSettingFragment) {
                fragment.editorHolder = owner.presenter
                return
            }
            return
        }
    }
}
