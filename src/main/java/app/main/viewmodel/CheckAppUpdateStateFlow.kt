/*
 * Emits null when an update check was already recorded for today, otherwise fetches update data
 * and emits a VersionInfo with version, changelog lines and enforcement flag.
 */
package app.main.viewmodel

import com.pelnemex.support.data.UpdateData
import com.melvovan.drararix.module.main.data.VersionInfo
import app.file.formatDate
import kotlinx.coroutines.flow.FlowCollector
import app.storage2.MmkvStore
import app.update.UpdateCheckTask

class CheckAppUpdateStateFlow {
    suspend operator fun invoke(collector: FlowCollector<VersionInfo?>) {
        val lastCheckDate = MmkvStore.getInstance().mmkv?.decodeString("key_update_date", null)
        val now = formatDate("yyyy-MM-dd", System.currentTimeMillis())
        // Dates compare as yyyy-MM-dd strings; a missing store or key gives null, which never
        // matches, so the fetch runs.
        if (lastCheckDate == now) {
            collector.emit(null)
            return
        }
        val data: UpdateData = UpdateCheckTask().fetchUpdateData()
        val changeLog = data.selectChangeLog()
        val changeLogs: MutableList<String> = ArrayList()
        if (changeLog.isNotEmpty()) {
            changeLogs.addAll(changeLog.split("\r\n").toList())
        }
        val enforcement = data.isEnforcement()
        // Only non-enforced results record today's date, so an enforced update is fetched and
        // emitted again on every call.
        if (!enforcement) {
            MmkvStore.getInstance().mmkv?.encode("key_update_date", now)
        }
        val versionInfo = VersionInfo(data.version, changeLogs, enforcement)
        collector.emit(versionInfo)
    }
}
