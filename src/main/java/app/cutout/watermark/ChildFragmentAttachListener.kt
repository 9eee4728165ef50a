/*
 * Injects the host's listener into child fragments as they attach: presenter for material
 * fragments, editor holder for setting fragments, others untouched; host.listener is read at
 * attach time.
 */
package app.cutout.watermark

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class ChildFragmentAttachListener(val host: WatermarkConfigFragment) : FragmentOnAttachListener {
    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is WatermarkMaterialFragment -> fragment.presenter = host.listener
            is WatermarkSettingFragment -> fragment.editorHolder = host.listener
            else -> {}
        }
    }
}
