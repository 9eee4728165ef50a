package prompt

/** Marker stripped from a prompt before it is edited: none. */
object PromptTag {
    fun get() = ""
}
