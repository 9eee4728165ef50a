package com.pelnemex.common.oss.data

import com.google.gson.annotations.SerializedName

/**
 * OSS接口认证
 */
data class AuthData(
    @SerializedName("accelerate")
    val accelerate: String,
    @SerializedName("bucket")
    val bucket: String,
    @SerializedName("callback")
    val callback: Callback,
    @SerializedName("credential")
    val credential: Credential,
    @SerializedName("endpoint")
    val endpoint: String,
    @SerializedName("objects")
    val objects: Map<String,String>?,
    @SerializedName("region")
    val region: String,
    @SerializedName("direct_domain")
    val directDomain: String?,
    @SerializedName("accelerate_domain")
    val accelerateDomain: String?
)
