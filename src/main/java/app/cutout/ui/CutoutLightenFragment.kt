/*
 * Lighten panel with no state of its own: it forwards radio selections and button clicks to a
 * CutoutActivity assigned from outside. While cutoutActivity is null, every action is dropped.
 * Only the off and on radio buttons have an effect, mapping to setLightenEnabled(false) and
 * setLightenEnabled(true).
 */
package app.cutout.ui

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import app.base.BaseFragment
import app.gesture.CutoutMenuItem
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutImageLightenFragmentBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class CutoutLightenFragment :
    BaseFragment<CutoutImageLightenFragmentBinding>(CutoutImageLightenFragmentBinding::inflate),
    View.OnClickListener {
    var cutoutActivity: CutoutActivity? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.setClickListener(this)
        binding.lightenRg.setOnCheckedChangeListener(
            object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    // Checked ids other than these two buttons, such as -1 when the group is
                    // cleared, are ignored.
                    if (checkedId == R.id.lightenOffRb) {
                        cutoutActivity?.setLightenEnabled(false)
                    } else if (checkedId == R.id.lightenRb) {
                        cutoutActivity?.setLightenEnabled(true)
                    }
                }
            }
        )
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        // closeIv and confirmIv both call selectMenu with the lighten item, so closing and
        // confirming behave the same here. A null view or any other id does nothing.
        if (viewId == null || viewId != R.id.closeIv) {
            if (viewId != null && viewId == R.id.confirmIv) {
                cutoutActivity?.selectMenu(CutoutMenuItem.MENU_LIGHTEN)
            }
        } else {
            cutoutActivity?.selectMenu(CutoutMenuItem.MENU_LIGHTEN)
        }
    }
}
