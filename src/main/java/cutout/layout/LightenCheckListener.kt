/*
 * Maps the radio group's choice onto the owner: the off button calls loadImage(false), the lighten
 * button calls loadImage(true), and any other checked id does nothing.
 */
package cutout.layout

import android.widget.RadioGroup
import com.melvovan.drararix.module.cutout.R

class LightenCheckListener(val owner: CutoutImageLightonLayout) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        when (checkedId) {
            R.id.lightenOffRb -> owner.loadImage(false)
            R.id.lightenRb -> owner.loadImage(true)
        }
    }
}
