/*
 * Collector step that writes each FlowResult it receives to UnregisterViewModel.stateFlow, the
 * source that sharedFlow is built from. invoke creates a fresh instance through create, which
 * stores the value in result, and runs invokeSuspend once; nothing suspends.
 */
package unregister;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.coroutine.flow.FlowResult;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.login.ui.vm.UnregisterViewModel$deleteAccount$1", f = "UnregisterViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteAccountCollector extends SuspendLambda implements Function2 {
    // Value captured by create and cast to FlowResult in invokeSuspend.
    public Object result;
    public final UnregisterViewModel viewModel;

    public DeleteAccountCollector(UnregisterViewModel unregisterViewModel, Continuation<? super DeleteAccountCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = unregisterViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DeleteAccountCollector deleteAccountCollector = new DeleteAccountCollector(this.viewModel, (Continuation) continuation);
        deleteAccountCollector.result = obj;
        return (Continuation<Unit>) (Continuation) deleteAccountCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAccountCollector) (Object) create((FlowResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The Unit passed by invoke never trips this check.
        ResultKt.throwOnFailure(obj);
        // setValue replaces the previous state, so the latest FlowResult wins.
        this.viewModel.stateFlow.setValue((FlowResult) this.result);
        return Unit.INSTANCE;
    }
}
