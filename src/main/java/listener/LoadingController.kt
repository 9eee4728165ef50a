/*
 * Reports a loading dialog's show changes and its close, with a closeApp flag.
 */
package listener

interface LoadingController {
    fun onDialogShowChanged(show: Boolean)
    fun onDialogClosed(closeApp: Boolean)
}
