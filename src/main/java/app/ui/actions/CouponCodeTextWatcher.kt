/*
 * Keeps the coupon screen's purchase button enabled and fully opaque only while the code field
 * holds text; only afterTextChanged reacts to edits.
 */
package app.ui.actions

import android.text.Editable
import android.text.TextWatcher

/**
 * Enables the purchase button only while a coupon code is entered.
 */
class CouponCodeTextWatcher(
    val activity: com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity,
) : android.text.TextWatcher {

    override fun beforeTextChanged(s: kotlin.CharSequence?, start: kotlin.Int, count: kotlin.Int, after: kotlin.Int) {}

    override fun onTextChanged(s: kotlin.CharSequence?, start: kotlin.Int, before: kotlin.Int, count: kotlin.Int) {}

    override fun afterTextChanged(editable: android.text.Editable?) {
        // A null or empty editable, for example after the field is cleared, disables the button
        // and dims it to 0.6 alpha.
        activity.getBinding().purchaseBtn.setEnabled(editable != null && editable.length > 0)
        activity.getBinding().purchaseBtn.setAlpha(if (editable != null && editable.length > 0) 1.0f else 0.6f)
    }
}
