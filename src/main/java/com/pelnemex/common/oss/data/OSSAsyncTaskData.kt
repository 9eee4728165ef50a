/*
 * Wraps an OSS SDK async task that is assigned after construction. Until it is set, cancel does
 * nothing and both status queries report false.
 */
package com.pelnemex.common.oss.data

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask

class OSSAsyncTaskData {
    lateinit var ossAsyncTask: OSSAsyncTask<*>
    /**
     * 取消任务
     */
    fun cancel() {
        if (!this::ossAsyncTask.isInitialized) return
        ossAsyncTask.cancel()
    }
    /**
     * 获取取消状态
     */
    fun isCanceled(): Boolean {
        if (!this::ossAsyncTask.isInitialized) return false
        return ossAsyncTask.isCanceled
    }
    /**
     * 获取完成状态
     */
    fun isCompleted(): Boolean {
        if (!this::ossAsyncTask.isInitialized) return false
        return ossAsyncTask.isCompleted
    }
}
