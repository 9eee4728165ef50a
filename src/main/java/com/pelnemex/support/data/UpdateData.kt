/*
 * Describes an app update read from JSON by Gson: links, version, install type and per-language
 * change logs. selectChangeLog picks one change-log text for the device locale, and isEnforcement
 * tells whether the install type marks a forced update.
 */
package com.pelnemex.support.data

import com.pelnemex.common.LanguageMap
import com.pelnemex.common.LocalEnvUtil
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateData(
    @SerializedName("ad_content")
    val adContent: List<Map<String, String>>?,
    @SerializedName("ad_enable")
    val adEnable: Int?,
    //审核状态
    @SerializedName("audit_status")
    val auditStatus: Int?,
    //多语言升级日志 map多语言内容
    @SerializedName("change_log")
    val changeLog: List<Map<String, String>>?,
    // 是否完整升级
    @SerializedName("full_update")
    val fullUpdate: Int?,
    /*安装包类型
    * enforcement:强制升级*/
    @SerializedName("install_type")
    val installType: String?,
    @SerializedName("open_url")
    val openUrl: String?,
    // 更新地址
    @SerializedName("update_url")
    val updateUrl: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("version_code")
    val versionCode: String?,
) {
    // 按系统语言取升级日志，没有则用英文，再没有则取第一条
    fun selectChangeLog(): String {
        if (changeLog != null && changeLog.isNotEmpty()) {
            // The device locale is converted because the change-log map keys are server language
            // codes.
            val language = LanguageMap.androidLCToServerLC(
                LocalEnvUtil.getLocalLanguageCountry()
            )
            // Only the first map in changeLog is read, and any later entries are ignored.
            val changeItem = changeLog[0]
            var changeLogText = changeItem[language]
            // For example, given the map {en: A, fr: B}, a locale mapped to "de" misses, so the
            // "en" entry gives A. A map holding only {ja: C} gives C.
            if (changeLogText.isNullOrEmpty()) {
                changeLogText = changeItem["en"]
            }
            if (changeLogText.isNullOrEmpty()) {
                // If the map has no values at all, the result is an empty string.
                changeLogText = changeItem.values.firstOrNull() ?: ""
            }
            return changeLogText
        }
        return ""
    }

    fun isEnforcement(): Boolean {
        // The match is case-sensitive, and a null installType gives false.
        return "enforcement" == installType
    }

}
