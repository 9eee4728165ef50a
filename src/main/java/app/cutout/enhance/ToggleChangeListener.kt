/*
 * Handles the sheet's PNG/JPG toggle. It writes extensionType into the shared saveFileInfo (1 for
 * JPG, 0 for PNG) and swaps the tip text. It then sets needsRefresh, refreshes the preview through
 * updateSettings(false), notifies the callback with false and stores the choice.
 */
package app.cutout.enhance

import android.view.View
import app.kv.KvStore
import com.melvovan.drararix.lib.base.R as TR
import view.helper.ToggleListener

class ToggleChangeListener(private val parent: ImageSaveSettingsSheet) : ToggleListener {

    override fun onToggled(view: View, isJpg: Boolean) {
        val fileInfo = parent.saveFileInfo
        fileInfo?.extensionType = if (isJpg) 1 else 0
        val oldInfo = parent.saveFileInfo
        if (isJpg) {
            parent.binding!!.typeTipsTv.text = parent.getString(TR.string.key_export_jpg_tips)
        } else {
            parent.binding!!.typeTipsTv.text = parent.getString(TR.string.key_export_png_tips)
        }
        // Pending changes exist when format or naming differ from the values recorded at the last save
        parent.needsRefresh = !(oldInfo != null && parent.extensionType == oldInfo.extensionType && parent.keepOriginName == oldInfo.keepOriginName)
        parent.updateSettings(false)
        parent.callback?.onSaveSettingsChanged(parent.saveFileInfo, false)
        // Stores the same 1/0 encoding under the batch-save format key.
        KvStore.getInstance().encode("key_batch_cutout_save_image_format", if (isJpg) 1 else 0)
    }
}
