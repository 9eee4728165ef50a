/*
 * Shows the lighten panel, which sends its radio choice and its close and confirm taps to the
 * attached activity.
 */
package app.cutout.watermark

import android.os.Bundle
import android.view.View
import app.base.ui.BaseFragment
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutImageLightenFragmentBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.callback.MenuType

class CutoutLightenFragment : BaseFragment<CutoutImageLightenFragmentBinding>(
    CutoutImageLightenFragmentBinding::inflate),
    View.OnClickListener {

    /**
     * Set from outside. While it is null, both clicks and radio changes do nothing.
     */
    var cutoutActivity: CutoutActivity? = null

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.clickListener = this
        binding.lightenRg.setOnCheckedChangeListener(LightenRadioListener(this))
    }

    override fun onClick(v: View?) {
        // Close and confirm both send MENU_LIGHTEN.
        if (v?.id == R.id.closeIv) {
            cutoutActivity?.setTemplate(MenuType.MENU_LIGHTEN)
        } else if (v?.id == R.id.confirmIv) {
            cutoutActivity?.setTemplate(MenuType.MENU_LIGHTEN)
        }
    }
}
