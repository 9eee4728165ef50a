package account.binding;

import com.dratalor.accountui.ui.activity.AccountCenterActivity;

import hm.a_2;

public final class AccountCenterProvider implements a_2 {
    @Override
    public final Object invoke() {
        // Yields the center activity's no-op result on each invocation.
        return AccountCenterActivity.noOpResult();
    }
}
