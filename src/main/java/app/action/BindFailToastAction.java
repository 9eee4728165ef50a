package app.action;

import androidx.fragment.app.FragmentActivity;

import com.pelnemex.account.base.R$string;
import com.pelnemex.common.util.ToastUtil;

import hm.a_2;

import sl.x_2;

public final class BindFailToastAction implements a_2 {
    public final FragmentActivity activity;
    public final a_2 action;

    public BindFailToastAction(FragmentActivity activity, a_2 action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The toast is shown before the follow-up action runs, so it still appears if that action
        // throws.
        ToastUtil.showSafe(activity, R$string.account_bind_fail);
        action.invoke();
        return x_2.a;
    }
}
