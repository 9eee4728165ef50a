package brabeto

import android.os.Bundle
import androidx.fragment.app.Fragment
import account.fragment.CaptchaAccountFragment
import com.pelnemex.account.base.R

/**
 * For type 0, t must be a String image url. For any other type it must be an Int countdown in
 * seconds. Other values fail on the cast.
 */
class AccountCallback(private val owner: Fragment, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        when (type) {
            0 -> with(owner as BrabeToFragment) {
                val imageUrl = t as String
                val dialog = EditImageDialog().apply {
                    val bundle = Bundle().apply {
                        putString("imageUrl", imageUrl)
                    }
                    arguments = bundle
                }
                // The dialog is tagged with its simple class name in the child fragment manager.
                dialog.show(childFragmentManager, EditImageDialog::class.java.simpleName)
            }

            else -> with(owner as CaptchaAccountFragment) {
                val time = t as Int
                // A negative time ends the countdown, making the button clickable with the resend
                // text. While counting, 42 shows "42s" and the button is not clickable.
                viewBinding.tvCaptchaGet.isClickable = time < 0
                viewBinding.tvCaptchaGet.text = if (time < 0) {
                    getString(R.string.account_center_resentVerifyCode)
                } else {
                    time.toString() + "s"
                }
            }
        }
    }
}
