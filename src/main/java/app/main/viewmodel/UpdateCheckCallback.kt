/*
 * Callback form of the update check: a successful result with data has its changelog split on CRLF
 * and is passed to the callback as a VersionInfo; failures are only logged under the view model's
 * tag.
 */
package app.main.viewmodel

import com.pelnemex.common.logger.Logger
import com.pelnemex.support.data.UpdateData
import com.melvovan.drararix.module.main.data.VersionInfo
import response.Result
import app.storage2.MmkvStore

class UpdateCheckCallback(
    val key: String?,
    val callback: (VersionInfo?) -> Unit,
    val viewModel: MainViewModel,
) : (Result<UpdateData?>) -> Unit {
    override fun invoke(result: Result<UpdateData?>) {
        if (result.isSuccess) {
            // A successful result with null data returns without calling the callback.
            val data = result.getValue() ?: return
            val changeLog = data.selectChangeLog()
            val changeLogs: MutableList<String> = ArrayList()
            if (changeLog.isNotEmpty()) {
                changeLogs.addAll(changeLog.split("\r\n").toList())
            }
            val enforcement = data.isEnforcement()
            // This step runs only for non-enforced updates.
            if (!enforcement) {
                MmkvStore.get().mmkv?.l("key_update_date", key)
            }

            callback(VersionInfo(data.getVersion(), changeLogs, enforcement))
        } else {
            Logger.e(viewModel.tag, "Check update error: ${result.getException()?.message}")
        }
    }
}
