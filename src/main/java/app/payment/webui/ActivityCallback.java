/*
 * One callback class serving two activities, chosen by kind: kind 0 handles the end of a PayPal
 * web payment, and any other kind forwards a login result to the account center screen.
 */
package app.payment.webui;

import a2.PaymentTracker;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnemex.payment.ui.activity.PayPalH5Activity;
import com.dratalor.accountui.ui.activity.AccountCenterActivity;

import ed.LoginResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ActivityCallback implements Function1 {
    public final int kind;
    public final AppCompatActivity activity;

    /**
     * The activity must be the type that matches kind, because invoke casts it without checking.
     */
    public ActivityCallback(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseId = this.kind;
        AppCompatActivity activity = this.activity;
        switch (caseId) {
            case 0:
                PayPalH5Activity activity2 = (PayPalH5Activity) activity;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int requestCode = PayPalH5Activity.requestCode;
                // A true result reports success to PaymentTracker; either way the activity is then
                // finished unless it is already finishing.
                if (booleanValue) {
                    PaymentTracker.notifySuccess();
                }
                if (!activity2.isFinishing()) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
            default:
                return AccountCenterActivity.onFacebookUserInfo((AccountCenterActivity) activity, (LoginResult) obj);
        }
    }
}
