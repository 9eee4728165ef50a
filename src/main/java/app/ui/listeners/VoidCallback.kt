/*
 * Declares one callback taking no arguments and returning nothing.
 */
package app.ui.listeners

interface VoidCallback {
    fun onComplete()
}
