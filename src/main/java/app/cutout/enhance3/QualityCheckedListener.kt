/*
 * Turns a checked quality radio button into an ImageType, stores it on EnhanceModelView, then
 * refreshes that view's description and preview.
 */
package app.cutout.enhance3

import android.widget.RadioGroup
import androidx.annotation.IdRes
import app.cutout4.ImageType
import com.melvovan.drararix.module.cutout.R

internal class QualityCheckedListener(
    private val owner: EnhanceModelView,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(
        group: RadioGroup,
        @IdRes checkedId: Int
    ) {
        // Any other id, including the -1 RadioGroup sends when its check is cleared, returns early
        // and leaves the owner unchanged.
        val imageType = when (checkedId) {
            R.id.superHdRb -> ImageType.SUPER_HD
            R.id.hdRb -> ImageType.HD
            R.id.damageRepairRb -> ImageType.DAMAGE_REPAIR
            else -> return
        }

        owner.currentModel = imageType
        owner.updateModelDesc()
        owner.refreshPreview()
    }
}
