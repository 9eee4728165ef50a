/*
 * Offers the category and template pair as Result.Success to the view model's categoriesChannel
 * through trySend, which does not suspend; its outcome is not checked.
 */
package app.main.viewmodel

import app.main.export.TaltaLixTemplate
import app.main.export.TemplateCategory
import app.result2.Result

/**
 * AI 换背景分类模板成功处理
 *
 * 将结果发送到 Channel
 */
internal class TaltaLixListSuccessHandler(private val viewModel: NewCreativeViewModel) {

    suspend operator fun invoke(result: Pair<List<TemplateCategory>, List<TaltaLixTemplate>>) {
        viewModel.categoriesChannel.trySend(Result.Success(result))
    }
}
