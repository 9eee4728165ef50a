package account.fragment

import android.view.View
import app.action.PrivacyFlags

/**
 * 复选框点击事件
 */
class CheckBoxClickListener(private val fragment: OtherLoginDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val bing = fragment.viewBinding
        // The visible state of the box is the source of truth. PrivacyFlags.checked copies it
        // after each toggle.
        bing.ivCheckBox.isSelected =
            !bing.ivCheckBox.isSelected
        PrivacyFlags.checked = bing.ivCheckBox.isSelected
        // Unchecking also clears agreed and skipped, so checking again does not bring them back.
        if (!PrivacyFlags.checked) {
            PrivacyFlags.agreed = false
            PrivacyFlags.skipped = false
        }
    }
}
