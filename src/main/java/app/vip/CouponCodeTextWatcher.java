/*
 * Ties the purchase button's state to the coupon field's content after each edit. Null or empty
 * text disables the button and dims it to alpha 0.6. Any character, such as typing "A", enables it
 * at full opacity.
 */
package app.vip;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity;

// Enables the purchase button only while a coupon code is entered.
public final class CouponCodeTextWatcher implements TextWatcher {

    public final StudentBeanCouponActivity activity;

    public CouponCodeTextWatcher(StudentBeanCouponActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty because only the final text decides the button's state.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        StudentBeanCouponActivity studentBeanCouponActivity = this.activity;
        boolean hasCode = true;
        // Enabled state and alpha test the same condition, so they always agree.
        studentBeanCouponActivity.getBinding().purchaseBtn.setEnabled(editable != null && editable.length() > 0);
        if (editable == null || editable.length() <= 0) {
            hasCode = false;
        }
        studentBeanCouponActivity.getBinding().purchaseBtn.setAlpha(hasCode ? 1.0f : 0.6f);
    }
}
