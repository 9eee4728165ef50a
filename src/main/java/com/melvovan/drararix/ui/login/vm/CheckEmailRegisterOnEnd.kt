/*
 * Wraps the completion callback; invoking it just runs that callback.
 */
package com.melvovan.drararix.ui.login.vm

class CheckEmailRegisterOnEnd(private val onEnd: () -> Unit) {
    operator fun invoke() {
        onEnd()
    }
}
