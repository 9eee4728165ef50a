/*
 * Swaps the shadow tip text and sets the selected layer's 3D flag according to which radio button
 * is checked.
 */
package app.cutout.layout

import android.widget.RadioGroup
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R

class ShadowModeCheckListener(private val layout: MoveShadowLayout) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val is3D = checkedId == R.id.rb3D
        layout.binding.shadowTipsTv.text = (if (is3D) {
            layout.activity.getString(BaseR.string.key_3D_shadow_tips)
        } else {
            layout.activity.getString(BaseR.string.key_move_shadow_tips)
        })
        // With no selected layer the flag is skipped, though the text still changes.
        layout.binding.transformView.selectedLayer?.is3DShadow =
            checkedId == R.id.rb3D
    }
}
