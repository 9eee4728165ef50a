/*
 * Runs the onLoaded callback, an EffectDrawableFactory, once per call as a two-argument suspend
 * lambda taking a FlowCollector and a continuation. It completes with Unit without suspending.
 * Each call makes a new instance through create, so calls share only the callback.
 */
package cutout.vm;

import app.cutout.support.EffectDrawableFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$loadOriginImage$3", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadOriginImageContinuation extends SuspendLambda implements Function2 {
    // Called with no arguments; its return value, if any, is not used.
    public final EffectDrawableFactory onLoaded;

    public LoadOriginImageContinuation(EffectDrawableFactory effectDrawableFactory, Continuation continuation) {
        super(2, continuation);
        this.onLoaded = effectDrawableFactory;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadOriginImageContinuation(this.onLoaded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The collector is cast but never read; any other type throws ClassCastException.
        return ((LoadOriginImageContinuation) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.onLoaded.invoke();
        return Unit.INSTANCE;
    }
}
