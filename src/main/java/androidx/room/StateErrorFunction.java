/*
 * One-argument function whose behaviour depends on the kind set at construction. Kind 0 calls
 * RoomDatabase.c with the held database and the incoming DatabaseConfiguration. Any other kind
 * feeds the incoming State to a new ResetPasswordErrorObserver for the held ResetPasswordFragment.
 */
package androidx.room;

import account.fragment.ResetPasswordErrorObserver;
import account.fragment.ResetPasswordFragment;

import com.zhy.http.okhttp.model.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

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
                // A fresh observer is built per call, so nothing carries over between calls.
                new ResetPasswordErrorObserver((ResetPasswordFragment) this.target).onChanged((State) obj);
                return Unit.INSTANCE;
        }
    }
}
