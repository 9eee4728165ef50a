/*
 * Passes every click, with its view, to the register screen's static login-click handler.
 */
package account;

import android.view.View;

import com.dratalor.accountui.ui.activity.AccountRegisterActivity;

public final class RegisterClickListener
        implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AccountRegisterActivity.onLoginClick(view);
    }
}
