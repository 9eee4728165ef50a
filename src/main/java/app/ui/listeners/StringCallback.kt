/*
 * Declares one callback that receives a message string, which may be null.
 */
package app.ui.listeners

interface StringCallback {
    fun showMessage(msg: String?)
}
