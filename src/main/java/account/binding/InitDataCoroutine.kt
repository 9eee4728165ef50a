/*
 * Waits timeout milliseconds on the IO dispatcher, then opens the account page, passing
 * PhoneFormatChecker.current() as leftCanBack.
 */
package account.binding

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import phone.PhoneFormatChecker

suspend fun initDataCoroutine(timeout: Long) {
    try {
        withContext(Dispatchers.IO) {
            delay(timeout)
        }
    } catch (e: Throwable) {
        // Rethrowing keeps cancellation visible to the caller's scope instead of swallowing it.
        if (e is CancellationException) throw e
        // the account page is opened unless the wait was cancelled
    }
    AccountFlowHelper.openAccountPage(PhoneFormatChecker.current())
}
