/*
 * Turns the lighten radio choice into a relightLayer call on the fragment's activity: off gives
 * false, on gives true, and any other id does nothing.
 */
package app.cutout.watermark

import android.widget.RadioGroup
import com.melvovan.drararix.module.cutout.R

class LightenRadioListener(val lightenFragment: CutoutLightenFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId : Int) {
        val activity = lightenFragment.cutoutActivity
        if (checkedId == R.id.lightenOffRb) {
            activity?.relightLayer(false)
        } else if (checkedId == R.id.lightenRb) {
            activity?.relightLayer(true)
        }
    }
}
