package account.fragment;

import androidx.fragment.app.FragmentActivity;

import com.dratalor.accountui.ui.activity.AccountLoginActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Opens the account login page. OtherLoginDialog hands it to one-key login for the verification-code way.
 */
public final class AccountLoginPageAction implements Function0 {
    public final Object target;

    public AccountLoginPageAction(Object target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = (FragmentActivity) target;
        AccountLoginActivity.Companion.start(activity, "", "", false);
        return Unit.INSTANCE;
    }
}
