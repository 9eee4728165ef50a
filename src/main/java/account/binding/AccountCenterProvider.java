/*
 * Wraps AccountCenterActivity.noOpResult as a Kotlin no-argument function, returning its result on
 * every invoke.
 */
package account.binding;

import com.dratalor.accountui.ui.activity.AccountCenterActivity;

import kotlin.jvm.functions.Function0;

public final class AccountCenterProvider implements Function0 {
    @Override
    public final Object invoke() {
        return AccountCenterActivity.noOpResult();
    }
}
