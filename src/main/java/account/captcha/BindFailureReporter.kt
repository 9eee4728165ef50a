/*
 * Turns a failed bind request into a bind-failure report. Its reason code depends on the error
 * status and the model's feature flag, and its scene on the one-key flag.
 */
package account.captcha

import androidx.lifecycle.Observer
import app.account.log.LoginLogger
import com.zhy.http.okhttp.model.State

/** Reports a failed bind request of a [LoginViewModel]. */
class BindFailureReporter(private val viewModel: LoginViewModel) : Observer<State?> {
    override fun onChanged(state: State?) {
        // Null, loading and success states report nothing.
        if (state is State.Error) {
            // Status 11020 maps to p3 or p4 and any other status to p1 or p2; for example, 11020
            // with the feature enabled reports p3.
            val reason = if (state.status == 11020) {
                if (viewModel.isFeatureEnabled) "p3" else "p4"
            } else {
                if (viewModel.isFeatureEnabled) "p1" else "p2"
            }
            val scene = if (viewModel.bindOneKey) "bindPage" else "securityPage"
            LoginLogger.reportBindFailure(
                reason,
                state.status.toString(),
                state.errorMessage,
                scene
            )
        }
    }
}
