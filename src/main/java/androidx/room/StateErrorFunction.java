package androidx.room;

import android.content.Context;

import account.fragment.ResetPasswordFragment;

import com.zhy.http.okhttp.model.State;

import kotlin.Unit;

import app.account.login.ErrorDialogHelper;

import kotlin.jvm.functions.Function1;

/**
 * Two callbacks in one class, chosen by kind: 0 passes a DatabaseConfiguration to RoomDatabase.c;
 * any other kind handles reset-password state.
 */
public final class StateErrorFunction implements Function1 {
    public final int kind;
    public final Object target;

    public StateErrorFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RoomDatabase.c((RoomDatabase) this.target, (DatabaseConfiguration) obj);
            default:
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) this.target;
                State state = (State) obj;
                // Only error states show a dialog; every other state just returns Unit.
                if (state instanceof State.Error) {
                    Context context = resetPasswordFragment.getContext();
                    // A detached fragment has no context, so the error is dropped.
                    if (context != null) {
                        ErrorDialogHelper.showError(context, (State.Error) state, ErrorDialogHelper.ErrorAction.RESET_PWD, 8);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
