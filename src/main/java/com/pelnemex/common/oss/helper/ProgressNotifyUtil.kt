package com.pelnemex.common.oss.helper

import android.os.Handler
import android.os.Looper

import com.pelnemex.common.oss.data.ResultData
import com.pelnemex.common.oss.upload.CompleteHandler
import com.pelnemex.common.oss.upload.ProgressHandler

/**
 * 在主线程分发上传回调
 */
object ProgressNotifyUtil {

    /**
     * Bound to the main looper, so every callback runs on the main thread, after the calling
     * method returns, in the order posted.
     */
    private val looperHandler = object : Handler(Looper.getMainLooper()) {}

    /**
     * 上传成功回调
     * @param callback 回调
     * @param index index
     * @param result 结果数据
     */
    @JvmStatic
    fun onSuccess(callback: ProgressHandler?, index: Int, result: ResultData?) {
        // The null check runs inside the posted block, so a null callback still posts a task that
        // does nothing.
        looperHandler.post {
            callback?.onSuccess(index, result)
        }
    }

    /**
     * 上传失败回调
     * @param callback 回调
     */
    @JvmStatic
    fun onFailure(callback: ProgressHandler?, code: Int, message: String?) {
        looperHandler.post {
            callback?.onFailure(code, message)
        }
    }

    /**
     * 上传进度回调
     * @param callback 回调
     */
    @JvmStatic
    fun onProgress(callback: ProgressHandler?, index: Int, currentSize: Long, totalSize: Long) {
        looperHandler.post {
            callback?.onProgress(index, currentSize, totalSize)
        }
    }

    /**
     * 上传成功回调,主线程
     * @param callback 回调
     */
    @JvmStatic
    fun onComplete(callback: CompleteHandler?) {
        looperHandler.post {
            callback?.onComplete()
        }
    }

    /**
     * 错误回调,主线程
     * @param callback 回调
     * @param code 错误code
     * @param msg 错误信息
     */
    @JvmStatic
    fun onError(callback: CompleteHandler?, code: Int, msg: String?) {
        looperHandler.post {
            callback?.onError(code, msg)
        }
    }

}
