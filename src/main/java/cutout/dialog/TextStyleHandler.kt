package cutout.dialog

import account.login.SafetyVerifyFragment
import androidx.fragment.app.Fragment
import app.login.ErrorDialogs
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo
import com.zhy.http.okhttp.model.State

/**
 * type decides both the fragment and the payload. With 0, it is CutoutTextInputSheet with
 * TextStyleFontInfo; otherwise it is SafetyVerifyFragment with State. A mismatched pair throws
 * ClassCastException.
 */
class TextStyleHandler(private val fragment: Fragment, private val type: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> TextStylePickListener(fragment as CutoutTextInputSheet).invoke(p1 as TextStyleFontInfo)

            else -> {
                val verifyFragment = fragment as SafetyVerifyFragment
                val state = p1 as State
                if (state is State.Error) {
                    // A detached fragment has no context, so the error is silently dropped.
                    verifyFragment.context?.let { context -> ErrorDialogs.showError(context, state) }
                }
            }
        }
    }

}
