/*
 * Receives the terms dialog's agreement through its single callback.
 */
package app.terms

interface DialogListener {
    fun onAgreeTerms()
}
