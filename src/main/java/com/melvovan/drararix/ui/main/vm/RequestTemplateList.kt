/*
 * Builds and sends the template list request with a language code, the installed version code,
 * fixed platform values and a channel flag.
 */
package com.melvovan.drararix.ui.main.vm

import com.pelnemex.baselib.data.TemplateItem
import com.pelnemex.baselib.network.apiService
import com.pelnemex.baselib.provider.ContextProvider
import unnamed.ApiResponse
import unnamed.ChannelUtils
import unnamed.DimensionUtils

suspend fun requestTemplateList(): ApiResponse<MutableList<TemplateItem>?> {
    var language = DimensionUtils.getLanguage()
    // Chinese is split by country: cn keeps zh, and any other country, say hk, sends tw. Other
    // languages pass through unchanged.
    if (language == "zh") {
        if (DimensionUtils.getCountry() == "cn") {
            language = "zh"
        } else {
            language = "tw"
        }
    }
    // 读取当前应用版本号，失败时为 0
    val context = ContextProvider.get().context
    // A failed package lookup only prints the trace and the request still goes out with version 0.
    val versionCode = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
    // The last argument is 0 only when the app channel equals that one string, and 1 for every
    // other channel.
    return apiService.getTemplateList(
        language,
        versionCode,
        "android",
        "0",
        if (ChannelUtils.getAppChannel(ContextProvider.get().context) != "chn-googleplay") 1 else 0
    )
}
