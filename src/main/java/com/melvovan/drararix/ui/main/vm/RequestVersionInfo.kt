/*
 * Asks the server for version data, sending the app channel, a server-style language code and the
 * installed version name along with fixed app and product identifiers. The response is returned
 * unchanged for CheckUpdateCallback to handle.
 */
package com.melvovan.drararix.ui.main.vm

import android.content.Context
import com.pelnemex.baselib.network.apiService
import com.pelnemex.baselib.provider.ContextProvider
import unnamed.ApiResponse
import unnamed.ChannelUtils
import unnamed.DimensionUtils
import unnamed.LanguageUtils
import unnamed.VersionData

suspend fun requestVersionInfo(): ApiResponse<VersionData> {
    val channelCode = ChannelUtils.getAppChannel(ContextProvider.get().context)
    // This is the same conversion CheckUpdateCallback uses as the key for picking log text.
    val languageCode = LanguageUtils.androidLCToServerLC(DimensionUtils.getLocalLanguageCountry())
    // 读取当前应用版本名，失败时为 null
    val context: Context = ContextProvider.get().context
    // If the package lookup throws, the trace is printed and the null version name is passed to
    // checkVersion as is.
    val versionName = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    return apiService.checkVersion(
            appCode = "479",
            productCode = "479",
            productName = "Android Drararix Photo Editor",
            channelCode = channelCode,
            languageCode = languageCode,
            version = versionName,
            os = "android",
            client = "2"
    )
}
