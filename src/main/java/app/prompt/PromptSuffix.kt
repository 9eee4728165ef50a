package app.prompt

/** Text appended to model 5/6 prompts: none. */
object PromptSuffix {
    fun get() = ""
}
