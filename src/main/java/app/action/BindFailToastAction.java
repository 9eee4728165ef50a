/*
 * Wraps another no-argument action so that a bind-failure toast is shown on the captured activity
 * first and the wrapped action runs right after it.
 */
package app.action;

import com.pelnemex.account.base.R;
import androidx.fragment.app.FragmentActivity;

import com.pelnemex.common.util.ToastUtil;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BindFailToastAction implements Function0 {
    public final FragmentActivity activity;
    public final Function0 action;

    public BindFailToastAction(FragmentActivity activity, Function0 action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        ToastUtil.showSafe(activity, R.string.account_bind_fail);
        // The wrapped action's return value is dropped; invoke always yields Unit.
        action.invoke();
        return Unit.INSTANCE;
    }
}
