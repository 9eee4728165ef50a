package feedback

import app.login.OneKeyHelper

/** The one-key sign-in page's loading: pause hides it, finish closes that page. */
object LoadingHelper {
    fun pause() = OneKeyHelper.hideLoading()

    fun finish() = OneKeyHelper.finishOneKeyActivity()
}
