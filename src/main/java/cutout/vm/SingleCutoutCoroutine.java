/*
 * Two-argument suspend lambda that ignores its FlowCollector argument and calls the stored
 * ViewFactory2 once each time it runs. create copies only that action into a new instance bound to
 * the given continuation, and invoke runs the copy immediately.
 */
package cutout.vm;

import app.cutout.support.ViewFactory2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.LorroVexViewModel$singleCutout$2", f = "LorroVexViewModel.kt", l = {}, m = "invokeSuspend")
public final class SingleCutoutCoroutine extends SuspendLambda implements Function2 {
    public final ViewFactory2 cutoutAction;

    public SingleCutoutCoroutine(ViewFactory2 viewFactory2, Continuation continuation) {
        super(2, continuation);
        this.cutoutAction = viewFactory2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The collector argument is not kept.
        return new SingleCutoutCoroutine(this.cutoutAction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SingleCutoutCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Any exception from the action propagates out of this lambda unchanged.
        this.cutoutAction.invoke();
        return Unit.INSTANCE;
    }
}
