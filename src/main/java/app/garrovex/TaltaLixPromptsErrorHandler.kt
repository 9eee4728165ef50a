/*
 * Reports a prompt-loading failure to stderr and to logcat without emitting any state.
 */
package app.garrovex

import android.util.Log

/**
 * AI背景提示词错误处理器
 */
class TaltaLixPromptsErrorHandler {

    /**
     * 错误处理
     */
    suspend fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        Log.e(
            "TaltaLixGeneratorViewModel",
            "Get AI background prompts error: ${throwable.message}"
        )
    }
}
