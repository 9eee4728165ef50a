/*
 * Suspend lambda that ignores all three of its arguments, including any error, and calls the
 * stored ResourceSupplier2 each time it runs. invoke makes a new instance sharing that action and
 * executes its body immediately.
 */
package cutout.vm;

import app.cutout.support.ResourceSupplier2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.LorroVexViewModel$singleCutout$3", f = "LorroVexViewModel.kt", l = {}, m = "invokeSuspend")
public final class SingleCutoutErrorHandler extends SuspendLambda implements Function3 {
    public final ResourceSupplier2 failureAction;

    public SingleCutoutErrorHandler(ResourceSupplier2 resourceSupplier2, Continuation continuation) {
        super(3, continuation);
        this.failureAction = resourceSupplier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the continuation from the third argument is used.
        return new SingleCutoutErrorHandler(this.failureAction, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The action is called the same way whatever error was passed in.
        this.failureAction.invoke();
        return Unit.INSTANCE;
    }
}
