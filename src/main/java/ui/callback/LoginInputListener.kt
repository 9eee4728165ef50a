/*
 * Login field callbacks: EditActionListener's input change, plus focus loss and clearing.
 */
package ui.callback

import view.helper.EditActionListener

interface LoginInputListener : EditActionListener {
    fun onFocusLost()
    fun onInputCleared()
}
