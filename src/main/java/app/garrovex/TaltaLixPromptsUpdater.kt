package app.garrovex

/**
 * AI背景提示词更新器
 */
class TaltaLixPromptsUpdater(private val viewModel: TaltaLixGeneratorViewModel) {

    /**
     * 更新提示词数据
     */
    suspend fun invoke(prompts: List<String>) {
        // The whole list replaces expandState's current value; nothing is appended.
        viewModel.expandState.value = prompts
    }
}
