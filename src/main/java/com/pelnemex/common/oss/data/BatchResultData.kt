/*
 * Collects the per-file results of a batch upload, plus an optional error.
 */
package com.pelnemex.common.oss.data

/**
 * 批量上传文件回调结果
 */
class BatchResultData {
    var error: ErrorData? = null
    var resultData = mutableListOf<ResultData>()
}
