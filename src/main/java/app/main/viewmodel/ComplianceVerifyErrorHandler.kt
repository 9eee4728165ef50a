/*
 * Reports a failed compliance state request through its stack trace and an error log entry.
 */
package app.main.viewmodel

import android.util.Log

/**
 * 合规性验证状态请求错误处理
 */
internal class ComplianceVerifyErrorHandler {

    suspend operator fun invoke(error: Throwable) {
        error.printStackTrace()
        Log.e("MainViewModel", "Request compliance verify state error: " + error.message)
    }
}
