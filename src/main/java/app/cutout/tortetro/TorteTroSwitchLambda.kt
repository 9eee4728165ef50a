/*
 * One callback class where kind picks the action: 0 sets the activity's selectedImageType, and any
 * other kind passes a BaseUserInfo to BindPhoneFragment.handleBindSuccess.
 */
package app.cutout.tortetro

import account.login.BindPhoneFragment
import app.cutout4.ImageType
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import user.model.BaseUserInfo

class TorteTroSwitchLambda(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            // target and arg are cast without checks, so a mismatch with kind throws
            // ClassCastException.
            0 -> (target as TorteTroActivity).selectedImageType = arg as ImageType
            else -> (target as BindPhoneFragment).handleBindSuccess(arg as BaseUserInfo)
        }
    }
}
