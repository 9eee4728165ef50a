/*
 * A no-argument callback that holds the dialog as an Object. invoke casts it to OtherLoginDialog,
 * dismisses it allowing state loss, and returns Unit.
 */
package account.fragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** Closes OtherLoginDialog. */
public final class OtherLoginDismissAction implements Function0 {
    public final Object target;

    public OtherLoginDismissAction(Object target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        ((OtherLoginDialog) target).dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
