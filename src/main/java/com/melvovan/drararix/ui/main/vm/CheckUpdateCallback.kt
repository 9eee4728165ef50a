/*
 * Handles the result of a version check. On success it picks the update notes for the device's
 * language, splits them into lines, records the check date unless the update is forced, and passes
 * a VersionInfo to onUpdate. On failure it only logs, with a separate message for error code -102,
 * so the caller sees the outcome only through onUpdate, the stored date and the log.
 */
package com.melvovan.drararix.ui.main.vm

import com.pelnemex.baselib.common.manager.KeyValueStoreManager
import com.pelnemex.baselib.data.VersionInfo
import unnamed.AppLog
import unnamed.DimensionUtils
import unnamed.LanguageUtils
import unnamed.RequestResult
import unnamed.VersionData

class CheckUpdateCallback(
    // 当前检查更新的时间
    private val currentDate: String,
    // 发起更新的回调
    private val onUpdate: (VersionInfo) -> Unit,
    // ViewModel层级
    private val model: MainViewModel
) : (RequestResult<VersionData>) -> Unit {

    override fun invoke(result: RequestResult<VersionData>) {
        // 请求成功
        if (result.isSuccess) {
            // A successful result with null data does nothing: no date is stored and onUpdate is
            // not called.
            result.data?.let {
                // 添加多语言更新日志
                var currentLan: String? = ""
                // Every log entry with text for the current language overwrites currentLan, so the
                // last such entry's text wins.
                it.logs?.forEach { log ->
                    currentLan = log[LanguageUtils.androidLCToServerLC(DimensionUtils.getLocalLanguageCountry())]
                        ?: currentLan
                }

                // With no matching text the list stays empty, so absent logs give
                // VersionInfo(version, [], isForce).
                var listTemp = ArrayList<String>()
                if (!currentLan.isNullOrEmpty()) {
                    // Notes are split only on CRLF, so text using bare LF stays one entry.
                    listTemp.addAll(currentLan!!.split("\r\n"))
                }

                // 是否强制更新，true为强制更新，false为非强制
                val isForce = it.type == "enforcement"
                // 只有在当前不是强制更新的时候才存入本地
                if (!isForce) {
                    // 存储更新时间
                    KeyValueStoreManager.instance.store?.encode(
                        "key_update_date",
                        currentDate
                    )
                }
                // 发起更新
                onUpdate.invoke(VersionInfo(it.version, listTemp, isForce))
            }
        } else {
            if (result.error?.errorCode == -102) {
                // 已是最新版本
                AppLog.d(model.tag, "Check update is the new version.")
            } else {
                AppLog.d(model.tag, "Check update error: ${result.error?.errorLog}")
            }
        }
    }
}
