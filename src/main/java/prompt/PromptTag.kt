package prompt

/** Marker stripped from a prompt before it is edited. The first commit does not give it, so nothing is stripped. */
object PromptTag {
    fun get() = ""
}
