/*
 * Two-argument suspend lambda whose first argument, a FlowCollector, is ignored. When run, it
 * calls the stored ActionDispatcher only if the UserManager instance has enabled set.
 * DecodeCutoutBitmapHandler and DecodeUriErrorHandler make the same check before their finish
 * callback. When the flag is false it does nothing and returns Unit.
 */
package cutout.vm;

import app.cutout.callbacks.ActionDispatcher;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.user.UserManager;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$decodeBitmapFromUri$2", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class DecodeUriPostCheck extends SuspendLambda implements Function2 {
    public final ActionDispatcher callback;

    public DecodeUriPostCheck(ActionDispatcher actionDispatcher, Continuation continuation) {
        super(2, continuation);
        this.callback = actionDispatcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The collector is dropped, so the new instance carries only the callback.
        return new DecodeUriPostCheck(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DecodeUriPostCheck) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UserManager userManager = UserManager.companion.getInstance();
        // The flag is read each time the lambda runs, not when the lambda is created.
        if (userManager.enabled) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
