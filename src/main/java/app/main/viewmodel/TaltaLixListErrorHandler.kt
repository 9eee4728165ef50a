/*
 * Prints the error's stack trace and offers it as Result.Error to the view model's
 * categoriesChannel without suspending.
 */
package app.main.viewmodel

import app.result2.Result

/**
 * AI 换背景分类模板错误处理
 *
 * 将错误结果发送到 Channel
 */
internal class TaltaLixListErrorHandler(private val viewModel: NewCreativeViewModel) {

    suspend operator fun invoke(error: Throwable) {
        error.printStackTrace()
        viewModel.categoriesChannel.trySend(Result.Error(error))
    }
}
