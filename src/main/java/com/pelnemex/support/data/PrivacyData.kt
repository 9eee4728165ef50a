/*
 * Holds privacy-policy and terms-of-use links, with their language, version date, title and type,
 * read from JSON through Gson field names; every field may be null.
 */
package com.pelnemex.support.data

import nh.f_2
import com.google.gson.annotations.SerializedName

@f_2
data class PrivacyData(
    @SerializedName("language")
    val language: String?,//语言
    @SerializedName("privacy_url")
    val privacyUrl: String?,//隐私政策链接
    @SerializedName("terms_url")
    val termsUrl: String?,//用户协议链接。
    @SerializedName("version_date")
    val versionDate: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: Int?,
)
