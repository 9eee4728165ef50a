/*
 * Runs when the keep-name switch changes. It stores the new value in MMKV, copies it into the
 * owner's file info, and sets needsRefresh when the extension type or the keep-name flag differs
 * from the sheet's initial values. It then refreshes the content and passes the file info to the
 * listener, if one is set.
 */
package cutout.save

import app.storage2.MmkvStore
import com.tencent.mmkv.MMKV
import com.melvovan.drararix.lib.common.view.SwitchButton

/**
 * Persists and applies the "keep original image name" switch.
 */
internal class KeepOriginNameSwitchListener(
    private val owner: SaveSettingsSheet,
) : SwitchButton.OnCheckedChangeListener {
    override fun onCheckedChanged(checked: Boolean) {
        val currentInstance = MmkvStore.getInstance()
        val mmkvInstance: MMKV? = currentInstance.mmkv
        mmkvInstance?.encode("key_keep_origin_image_name", checked)
        owner.saveFileInfo?.let { it.keepOriginName = checked }
        val saveFileInfo = owner.saveFileInfo
        owner.needsRefresh = !((saveFileInfo?.extensionType == owner.initialTypeIndex)
            && (owner.saveFileInfo?.keepOriginName == owner.initialKeepOriginName))
        owner.refreshContent(false)
        val listener: HistoryCallback? = owner.listener
        if (listener != null) {
            listener.updateFileInfo(owner.saveFileInfo, false)
        }
    }
}
