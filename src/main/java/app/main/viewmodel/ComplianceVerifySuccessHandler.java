/*
 * Coroutine lambda of two arguments that applies a boolean result in two places: the needsRefresh
 * field of the UserManager singleton, and the owning MainViewModel's membershipState through its j
 * method. invoke calls create to build a copy bound to the same view model that holds the unboxed
 * value, then runs invokeSuspend on it.
 */
package app.main.viewmodel;

import app.user.UserManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.melvovan.drararix.module.main.ui.main.vm.MainViewModel$requestComplianceVerifyState$3",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ComplianceVerifySuccessHandler extends SuspendLambda implements Function2 {
    public boolean enabled;
    public final MainViewModel viewModel;

    public ComplianceVerifySuccessHandler(MainViewModel mainViewModel, Continuation<? super ComplianceVerifySuccessHandler> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ComplianceVerifySuccessHandler complianceVerifySuccessHandler = new ComplianceVerifySuccessHandler(this.viewModel, (Continuation) continuation);
        // Unboxing happens here, so a null argument throws NullPointerException and a non-Boolean
        // throws ClassCastException, both before invokeSuspend runs.
        complianceVerifySuccessHandler.enabled = (Boolean) obj;
        return (Continuation<Unit>) (Continuation) complianceVerifySuccessHandler;
    }

    @Override
    public final Object invoke(Object bool, Object continuation) {
        return ((ComplianceVerifySuccessHandler) (Object) create(bool, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.enabled;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The singleton flag is written before membershipState is touched, so anything run
        // synchronously by the j call already sees the new flag.
        UserManager.Companion.getInstance().needsRefresh = z;
        this.viewModel.membershipState.j(null, Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
