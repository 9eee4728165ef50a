/*
 * Groups integer error codes for OSS uploads, numbered consecutively from 160 for invalid
 * parameters to 164 for a canceled upload.
 */
package com.pelnemex.common.oss.upload

object OssErrorCode {
    /**
     * 请求参数错误
     */
    const val INVALID_PARAMETERS = 160

    /**
     * 认证异常
     */
    const val AUTH_EXCEPTION = 161

    /**
     * OSS异常
     */
    const val OSS_EXCEPTION = 162

    /**
     * 上传异常
     */
    const val UPLOAD_EXCEPTION = 163

    /**
     * 取消上传
     */
    const val UPLOAD_CANCELED = 164
}
