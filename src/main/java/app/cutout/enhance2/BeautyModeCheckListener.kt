/*
 * Turns a radio-button check into one of three `ImageType` modes for a `ResultController`: it
 * stores the mode, then calls `onModeChanged` and `reload`, so both run with the new mode already
 * set.
 */
package app.cutout.enhance2

import android.widget.RadioGroup
import app.cutout4.ImageType
import com.melvovan.drararix.module.cutout.R

class BeautyModeCheckListener(
    private val layout: ResultController
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        // Any other checked id returns at once, and the controller is left untouched.
        val enhanceMode = when (checkedId) {
            R.id.superHdRb -> ImageType.SUPER_HD
            R.id.hdRb -> ImageType.HD
            R.id.damageRepairRb -> ImageType.DAMAGE_REPAIR
            else -> return
        }
        layout.mode = enhanceMode
        layout.onModeChanged()
        layout.reload()
    }
}
