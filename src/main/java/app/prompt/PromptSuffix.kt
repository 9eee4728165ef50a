package app.prompt

/** Text appended to model 5/6 prompts. The first commit does not give it, so nothing is appended. */
object PromptSuffix {
    fun get() = ""
}
