/*
 * Handles the format toggle: checked sets extension type 1 with the JPG tip, unchecked sets 0 with
 * the PNG tip. It then recomputes needsRefresh against the sheet's handleUris snapshot, redraws
 * without resetting the controls, and passes the info to the parent listener.
 */
package cutout.save

import android.view.View
import com.melvovan.drararix.lib.base.R
import app.storage2.MmkvStore
import view.helper.ToggleListener

class FormatToggleListener(
    private val sheet: SaveSettingsSheet,
) : ToggleListener {
    override fun onToggled(view: View, isChecked: Boolean) {
        val sheet = sheet
        sheet.saveFileInfo?.extensionType = if (isChecked) 1 else 0
        sheet.binding.typeTipsTv.text = if (isChecked) {
            sheet.getString(R.string.key_export_jpg_tips)
        } else {
            sheet.getString(R.string.key_export_png_tips)
        }
        // Null save info counts as changed; e.g. snapshot 0 and toggle checked gives 1 ≠ 0, so
        // true.
        sheet.needsRefresh = sheet.saveFileInfo?.let { currentInfo ->
            sheet.initialTypeIndex != currentInfo.extensionType ||
                    sheet.initialKeepOriginName != currentInfo.keepOriginName
        } ?: true
        sheet.refreshContent(false)
        sheet.listener?.updateFileInfo(sheet.saveFileInfo, false)
        MmkvStore.get().mmkv?.g(
            if (isChecked) 1 else 0,
            "key_batch_cutout_save_image_format"
        )
    }
}
