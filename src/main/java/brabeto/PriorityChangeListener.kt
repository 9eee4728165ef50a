package brabeto

import android.view.View
import view.helper.ToggleListener

/**
 * BrabeToInputSheet's quality toggle (SharpenListener.onToggled in BrabeToInputDialog): checked
 * selects "higher", unchecked "high"; the labels and the remaining uses are then refreshed.
 */
class PriorityChangeListener(private val sheet: BrabeToInputSheet) : ToggleListener {
    override fun onToggled(view: View, isChecked: Boolean) {
        sheet.imageQuality = if (isChecked) "higher" else "high"
        sheet.updateImageQualityText()
        sheet.updateUsesLeftText()
    }
}
