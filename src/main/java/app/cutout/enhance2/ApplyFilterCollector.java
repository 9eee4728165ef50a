/*
 * Coroutine step for the filter layout. It takes each GlRenderer produced while a filter is
 * applied and passes it, with 1.0f, to the GL view's g method. invoke calls create to make a new
 * instance with the renderer stored in item, then runs invokeSuspend immediately, so the step
 * never suspends.
 */
package app.cutout.enhance2;

import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceFilterBinding;

import kotlin.jvm.functions.Function2;

import qd.GlRenderer;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.layout.EnhanceImageFilterLayout$applyFilterToImage$2", f = "EnhanceImageFilterLayout.kt", l = {}, m = "invokeSuspend")
public final class ApplyFilterCollector extends SuspendLambda implements Function2 {
    public final EnhanceImageFilterLayout layout;
    // Holds the value passed to create; invokeSuspend casts it back to GlRenderer.
    public Object item;

    public ApplyFilterCollector(EnhanceImageFilterLayout enhanceFilterLayout, Continuation<? super ApplyFilterCollector> continuation) {
        super(2, continuation);
        this.layout = enhanceFilterLayout;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ApplyFilterCollector applyFilterCollector = new ApplyFilterCollector(this.layout, continuation);
        applyFilterCollector.item = obj;
        return applyFilterCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming object is cast to GlRenderer here, so an emission of any other type fails
        // at this cast.
        return ((ApplyFilterCollector) create((GlRenderer) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GlRenderer glRenderer = (GlRenderer) this.item;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result before any view work, so an error surfaces instead
        // of a renderer being applied.
        ResultKt.throwOnFailure(obj);
        ((CutoutEnhanceFilterBinding) this.layout.getBinding()).glSurfaceView.g(glRenderer, 1.0f);
        return Unit.INSTANCE;
    }
}
