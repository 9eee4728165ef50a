package brabeto

import android.os.Bundle
import androidx.fragment.app.Fragment
import account.fragment.CaptchaAccountFragment
import account.fragment.SafetyCountdownObserver

/**
 * For type 0, value must be a String image url. For any other type it must be an Int countdown in
 * seconds. Other values fail on the cast.
 */
class EditImageOpenCallback(private val owner: Fragment, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> with(owner as BrabeToFragment) {
                val imageUrl = value as String
                val dialog = EditImageDialog().apply {
                    val bundle = Bundle().apply {
                        putString("imageUrl", imageUrl)
                    }
                    arguments = bundle
                }
                // The dialog is tagged with its simple class name in the child fragment manager.
                dialog.show(childFragmentManager, EditImageDialog::class.java.simpleName)
            }

            else -> SafetyCountdownObserver(owner as CaptchaAccountFragment).onChanged(value as Int)
        }
    }
}
