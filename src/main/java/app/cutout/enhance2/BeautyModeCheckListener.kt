package app.cutout.enhance2

import android.widget.RadioGroup
import app.cutout.model.EnhanceMode
import com.melvovan.drararix.module.cutout.R

class BeautyModeCheckListener(
    private val layout: ResultController
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        // Any other id returns early, so mode is left as it is and nothing reloads.
        val enhanceMode = when (checkedId) {
            R.id.superHdRb -> EnhanceMode.SUPER_HD
            R.id.hdRb -> EnhanceMode.HD
            R.id.damageRepairRb -> EnhanceMode.DAMAGE_REPAIR
            else -> return
        }
        // Mode is set first so onModeChanged and reload both see the new value.
        layout.mode = enhanceMode
        layout.onModeChanged()
        layout.reload()
    }
}
