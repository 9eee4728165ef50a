/*
 * Back-button handler for the PayPal web payment screen that cancels an in-progress payment and
 * then closes the screen.
 */
package app.payment.webui;

import a2.PaymentManager;
import a2.PayCallback;

import androidx.activity.OnBackPressedCallback;

import com.pelnemex.payment.ui.activity.PayPalH5Activity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final PayPalH5Activity activity;

    public BackPressCallback(PayPalH5Activity activity) {
        // Passing true enables the callback at once, so it takes over back presses as soon as it
        // is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        int requestCode = PayPalH5Activity.requestCode;
        PayPalH5Activity activity = this.activity;
        // A payment in progress is flagged cancelled and reported to the shared PaymentManager
        // callback if one is set; the screen is finished whether or not a payment was running.
        if (activity.isPaying) {
            activity.payState.cancelled = true;
            PayCallback callback = PaymentManager.PaymentManagerHolder.instance.payCallback;
            if (callback != null) {
                callback.onCancel();
            }
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
