package account.binding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import phone.PhoneFormatChecker

suspend fun initDataCoroutine(timeout: Long) {
    try {
        // Only the delay runs on IO; the page is opened afterwards on the caller's context.
        withContext(Dispatchers.IO) {
            delay(timeout)
        }
    } catch (e: Throwable) {
        // the account page is opened whether or not the wait completed
    }
    AccountFlowHelper.openAccountPage(PhoneFormatChecker.current())
}
