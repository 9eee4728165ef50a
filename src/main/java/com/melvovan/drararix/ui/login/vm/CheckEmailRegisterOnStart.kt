/*
 * Wraps the start callback; invoking it just runs that callback.
 */
package com.melvovan.drararix.ui.login.vm

class CheckEmailRegisterOnStart(private val onStart: () -> Unit) {
    operator fun invoke() {
        onStart()
    }
}
