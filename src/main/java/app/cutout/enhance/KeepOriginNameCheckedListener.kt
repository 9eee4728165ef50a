package app.cutout.enhance

import app.kv.KvStore
import com.melvovan.drararix.lib.common.view.SwitchButton

/**
 * The save settings' "keep original name" switch: stores the choice, updates the file info and
 * tells the save sheet.
 */
class KeepOriginNameCheckedListener(private val dialog: ImageSaveSettingsSheet) :
    SwitchButton.OnCheckedChangeListener {

    override fun onCheckedChanged(isChecked: Boolean) {
        // The choice is persisted so later sessions start with the same switch state.
        KvStore.getInstance().putBoolean("key_keep_origin_image_name", isChecked)

        val currentFileInfo = dialog.saveFileInfo
        currentFileInfo?.keepOriginName = isChecked

        val newFileInfo = dialog.saveFileInfo
        // This is read after the update above. A null fileInfo always forces a refresh, so
        // startSaveFlow will not reuse the old uris.
        dialog.needsRefresh = (newFileInfo == null ||
            dialog.extensionType != newFileInfo.extensionType ||
            dialog.keepOriginName != newFileInfo.keepOriginName)

        dialog.updateSettings(false)
        dialog.callback?.onSaveSettingsChanged(dialog.saveFileInfo, false)
    }
}
