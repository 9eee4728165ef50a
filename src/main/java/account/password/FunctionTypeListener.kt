/*
 * Callback that receives the chosen function type when the guide's try-now button is tapped.
 */
package account.password

interface FunctionTypeListener {
    fun onFunctionTypeChanged(type: Int)
}
