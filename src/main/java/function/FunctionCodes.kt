package function

// Analytics id of a main-screen function: the function id itself (survey function_ids.tsv).
object FunctionCodes {
    @JvmStatic
    fun codeOf(type: Int): Int = type
}
