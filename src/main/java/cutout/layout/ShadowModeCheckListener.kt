/*
 * On each radio change, shows the 3D or the plain move-shadow tip. If the transform view has a
 * selected item, it also sets that item's is3D flag to match whether rb3D is checked.
 */
package cutout.layout

import android.widget.RadioGroup
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R

class ShadowModeCheckListener(
    private val owner: MoveShadowLayout
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val is3D = checkedId == R.id.rb3D
        val activity = owner.activity
        owner.binding.shadowTipsTv.text =
            if (is3D) activity.getString(BaseR.string.key_3D_shadow_tips)
            else activity.getString(BaseR.string.key_move_shadow_tips)

        owner.binding.transformView.selectedItem?.let {
            it.is3D = checkedId == R.id.rb3D
        }
    }
}
