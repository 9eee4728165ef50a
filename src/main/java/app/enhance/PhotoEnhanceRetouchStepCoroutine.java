/*
 * Two-argument suspend lambda carrying a PhotoEnhanceSupplier named scope. create copies only that
 * supplier into a fresh instance tied to the new continuation, ignoring its first argument, and
 * invoke runs that instance once with Unit. The body rethrows a failed resume result, reads
 * PhotoEnhanceActivity.initialValue and returns Unit without touching any state flow.
 */
package app.enhance;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;

import app.cutout.support.PhotoEnhanceSupplier;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startRetouchImage$2", f = "PhotoEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoEnhanceRetouchStepCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    // Passed unchanged to each instance that create builds.
    public final PhotoEnhanceSupplier scope;

    public PhotoEnhanceRetouchStepCoroutine(PhotoEnhanceSupplier photoEnhanceSupplier, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = photoEnhanceSupplier;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PhotoEnhanceRetouchStepCoroutine(this.scope, continuation);
    }

    // flowCollector is accepted only to fit Function2 and is not stored.
    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((PhotoEnhanceRetouchStepCoroutine) (Object) create(flowCollector, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // When the resume result is a failure, this rethrows before the class read.
        kotlin.ResultKt.throwOnFailure(obj);
        // Reading the static field makes sure the activity class is initialised.
        int i = PhotoEnhanceActivity.initialValue;
        return kotlin.Unit.INSTANCE;
    }
}
