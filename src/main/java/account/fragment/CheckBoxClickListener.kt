package account.fragment

import android.view.View
import app.action.PrivacyFlags

/**
 * 复选框点击事件
 */
class CheckBoxClickListener(private val fragment: OtherLoginDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = fragment.viewBinding
        // The visible state of the box is the source of truth. PrivacyFlags.agreed copies it
        // after each toggle.
        binding.ivCheckBox.isSelected =
            !binding.ivCheckBox.isSelected
        PrivacyFlags.agreed = binding.ivCheckBox.isSelected
        // Unchecking also clears the two related agreements, so checking again does not bring them back.
        if (!PrivacyFlags.agreed) {
            PrivacyFlags.relatedAgreedFirst = false
            PrivacyFlags.relatedAgreedSecond = false
        }
    }
}
