package androidx.paging

import account.fragment.CaptchaAccountFragment
import accountmodel.CaptchaViewModel
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import constants.AccountConstants
import kotlin.jvm.functions.Function1

// Mapping function and captcha result callback sharing the target [a].
class p_2(
    @JvmField val a: Any,
) : ActivityResultCallback<ActivityResult>, Function<Any?, Any?> {
    override fun onActivityResult(result: ActivityResult) {
        val host = a as CaptchaAccountFragment
        // Results are ignored unless they are OK and captchaPending is set. captchaPending is left
        // unchanged here.
        if (result.resultCode != Activity.RESULT_OK || !host.captchaPending) {
            return
        }
        val intent = result.data
        val ret = intent?.getIntExtra("extra_captcha_ret", -1) ?: -1
        val ticket = intent?.getStringExtra("extra_captcha_ticket") ?: ""
        val randstr = intent?.getStringExtra("extra_captcha_randstr") ?: ""
        val token = AccountConstants.token ?: ""
        // Verification needs ret 0 and a non-blank ticket. Missing extras give -1 and empty
        // strings, so they never pass.
        if (ret == 0 && ticket.isNotBlank()) {
            CaptchaViewModel.verify(host.captchaViewModel, host.account, token, ticket, randstr)
        }
    }

    override fun apply(o: Any?): Any? = PositionalDataSource.c(a as Function1<Any?, Any?>, o as List<*>)
}
