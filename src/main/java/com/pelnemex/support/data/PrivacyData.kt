package com.pelnemex.support.data

import nh.f_2
import y9.c

/**
 * Every field is nullable, so callers must handle any key being absent.
 */
@f_2
data class PrivacyData(
    @c("language")
    val language: String?,//语言
    @c("privacy_url")
    val privacyUrl: String?,//隐私政策链接
    @c("terms_url")
    val termsUrl: String?,//用户协议链接。
    @c("version_date")
    val versionDate: String?,
    @c("title")
    val title: String?,
    @c("type")
    val type: Int?,
)
