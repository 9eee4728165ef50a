package app.cutout.watermark

import com.melvovan.drararix.lib.common.view.SwitchButton

/**
 * Turns the shadow on or off as its switch is toggled.
 */
class ShadowSwitchListener(private val fragment: ShadowAdjustFragment) : SwitchButton.OnCheckedChangeListener {
    override fun onCheckedChanged(checked: Boolean) {
        fragment.presenter?.setShadowEnabled(checked)
    }
}
