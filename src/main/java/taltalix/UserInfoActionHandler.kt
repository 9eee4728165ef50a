/*
 * Handles two callbacks chosen by actionId: it either animates the generator's premium count from
 * the number shown to the current total balance, or handles a failed user info request. Network
 * failures are only logged, while any other error is also reported as an analytics event and
 * clears the stored login.
 */
package taltalix

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import analytics2.AnalyticsLogger
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import payment.google.LogUtil
import app.user.UserManager
import app.vip.VipManager
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * User info action handler
 */
class UserInfoActionHandler(
    val target: Any,
    val actionId: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (actionId) {
            0 -> {
                val source = target as TaltaLixGeneratorActivity
                val currentRaw = source.binding.premiumTv.text.toString()
                // Text that is not a number counts as 0, so the count then animates up from zero.
                val currentValue = currentRaw.toLongOrNull() ?: 0L
                val targetValue = VipManager.instance.getTotalBalance()
                // Example: showing 120 with a balance of 200 gives a difference of 80; the 500 ms
                // ease-in-out animation ends on 200, since the final fraction is 1.
                val difference = targetValue - currentValue

                val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 500
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(GeneratorPremiumCountUpdater(currentValue, difference, source))
                    start()
                }
                return Unit
            }
            else -> {
                val source = target as UserManager
                val error = value as Throwable
                LogUtil.logError("UserManager", StringBuilder("Request user info error: "), error)
                // Only these three socket and lookup exceptions count as network errors; any other
                // Throwable, even another IOException, clears the login.
                val isNetworkError = error is SocketException ||
                        error is SocketTimeoutException ||
                        error is UnknownHostException
                if (!isNetworkError) {
                    AnalyticsLogger.holder.getInstance()
                    val message = "Request user info error: ${error.message}, userInfo: ${source.userInfo}"
                    AnalyticsLogger.sendEvent(
                        mapOf(
                            "request_user_info_error" to "1",
                            "_reason_" to (message ?: "")
                        )
                    )
                    source.clearLoginInfo("Request user info error", true)
                }
                return Unit
            }
        }
    }
}
