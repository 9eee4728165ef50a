/*
 * Maps the lighten radio buttons onto ImageLightonLayout.loadImage: the off button passes false,
 * the lighten button passes true, and other ids are ignored.
 */
package app.cutout.layout

import android.widget.RadioGroup
import com.melvovan.drararix.module.cutout.R

class LightenRadioListener(private val layout: ImageLightonLayout) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.lightenOffRb -> {
                layout.loadImage(false)
            }

            R.id.lightenRb -> {
                layout.loadImage(true)
            }
        }
    }
}
