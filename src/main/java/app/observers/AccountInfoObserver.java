/*
 * Observer bound to one AccountInfoActivity; every emission runs the same account-change handling
 * for that activity.
 */
package app.observers;

import account.AccountChangeHandler;
import androidx.lifecycle.Observer;
import com.melvovan.drararix.module.main.ui.setting.AccountInfoActivity;

// 账户数据变化时把 AccountInfoActivity 交给 AccountChangeHandler 处理。
public final class AccountInfoObserver implements Observer {
    public final AccountInfoActivity activity;

    public AccountInfoObserver(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The emitted value is ignored; the handler receives only the stored activity.
        AccountChangeHandler.onAccountChanged(activity);
    }
}
