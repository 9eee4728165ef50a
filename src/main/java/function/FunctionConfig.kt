/*
 * Gives the analytics id of a function type through FunctionCodes.codeOf.
 */
package function

object FunctionConfig {
    @JvmStatic
    fun getFunctionId(type: Int): Int = FunctionCodes.codeOf(type)
}
