package app.prompt

/** One saved prompt of the AI edit prompt history (key_ai_edit_history_prompt). */
data class PromptHistoryItem(val text: String = "")
