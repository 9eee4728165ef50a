package cutout.dialog

import com.melvovan.drararix.lib.common.view.SwitchButton
import com.melvovan.drararix.module.cutout.data.OutlineInfo

/**
 * The outline sheet's switch turns the selected layer's outline on or off, with the sheet's
 * width and colour.
 */
class OutlineSwitchListener(private val sheet: TextOutlineSheet) : SwitchButton.OnCheckedChangeListener {
    override fun onCheckedChanged(checked: Boolean) {
        sheet.editor?.applyTextOutline(sheet.menuType, OutlineInfo(checked, sheet.strokeWidth, sheet.strokeColor))
    }
}
