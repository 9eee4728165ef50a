/*
 * Coroutine lambda of two arguments that forwards each received value to the owning MainViewModel.
 * invoke calls create, which makes a copy bound to the same view model and holding the value, then
 * runs invokeSuspend on that copy. invokeSuspend casts the value to VersionInfo and calls setValue
 * on selectedTemplate. The invoked instance keeps its own fields unchanged, so one object can
 * serve many calls.
 */
package app.main.viewmodel;

import com.melvovan.drararix.module.main.data.VersionInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.melvovan.drararix.module.main.ui.main.vm.MainViewModel$checkAppUpdateState$3",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CheckAppUpdateSuccessHandler extends SuspendLambda implements Function2 {
    public Object versionInfo;
    public final MainViewModel viewModel;

    public CheckAppUpdateSuccessHandler(MainViewModel mainViewModel, Continuation<? super CheckAppUpdateSuccessHandler> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CheckAppUpdateSuccessHandler checkAppUpdateSuccessHandler = new CheckAppUpdateSuccessHandler(this.viewModel, (Continuation) continuation);
        checkAppUpdateSuccessHandler.versionInfo = obj;
        return (Continuation<Unit>) (Continuation) checkAppUpdateSuccessHandler;
    }

    @Override
    public final Object invoke(Object versionInfo, Object continuation) {
        return ((CheckAppUpdateSuccessHandler) (Object) create(versionInfo, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A value that is not a VersionInfo fails here with ClassCastException before anything is
        // set.
        VersionInfo versionInfo = (VersionInfo) this.versionInfo;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when handed a failed kotlin Result; invoke always passes Unit, which goes
        // through.
        ResultKt.throwOnFailure(obj);
        this.viewModel.selectedTemplate.setValue(versionInfo);
        return Unit.INSTANCE;
    }
}
