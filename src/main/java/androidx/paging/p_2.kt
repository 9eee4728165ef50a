/*
 * Serves as an activity-result callback that forwards to a safety verify handler for a captcha
 * account fragment, and as a mapping function that passes a list to PositionalDataSource.c. Each
 * role casts the shared target to its own type.
 */
package androidx.paging

import account.fragment.CaptchaAccountFragment
import account.fragment.SafetyVerifyResultCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import kotlin.jvm.functions.Function1

// Mapping function and captcha result callback sharing the target [a].
class p_2(
    @JvmField val a: Any,
) : ActivityResultCallback<ActivityResult>, Function<Any?, Any?> {
    override fun onActivityResult(result: ActivityResult) {
        SafetyVerifyResultCallback(a as CaptchaAccountFragment).onActivityResult(result)
    }

    override fun apply(o: Any?): Any? = PositionalDataSource.c(a as Function1<Any?, Any?>, o as List<*>)
}
