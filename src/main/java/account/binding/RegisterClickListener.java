/*
 * Click listener that passes the clicked view to AccountRegisterActivity.openLogin and does
 * nothing else.
 */
package account.binding;

import android.view.View;

import com.dratalor.accountui.ui.activity.AccountRegisterActivity;

public final class RegisterClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        AccountRegisterActivity.openLogin(it);
    }
}
