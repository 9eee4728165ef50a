/*
 * Handles a click by casting the stored Object according to an int fixed at construction, so a
 * mismatched pair fails with ClassCastException only when the view is clicked. The payment branch
 * records the cancel in the activity's payState, then notifies the shared PaymentManager callback,
 * and only then closes the activity.
 */
package ai.dialog;

import android.view.View;

import com.pelnemex.payment.ui.activity.PayPalH5Activity;

import payment.PaymentCallback;
import payment.PaymentManager;

/**
 * kind 0 treats target as an TorteTroGuideDialog; any other kind treats it as a PayPalH5Activity.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((TorteTroGuideDialog) this.target).dismissAllowingStateLoss();
                return;
            default: {
                PayPalH5Activity activity = (PayPalH5Activity) this.target;
                // A cancel is reported only when a payment had begun; tapping before that just
                // closes the activity.
                if (activity.paymentStarted) {
                    activity.payState.cancelled = true;
                    PaymentCallback callback = PaymentManager.Holder.INSTANCE.callback;
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
                // Skips finish() when the activity is already closing, so a second tap adds
                // nothing.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
