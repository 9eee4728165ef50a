/*
 * Three-argument suspend lambda holding an ErrorHandler. invoke discards its collector and
 * throwable arguments and runs a fresh instance carrying the same handler. The body rethrows a
 * failed resume result, reads PhotoEnhanceActivity.initialValue and returns Unit, writing no
 * state.
 */
package app.enhance;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;

import app.layout.ErrorHandler;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startRetouchImage$3", f = "PhotoEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoEnhanceRetouchErrorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    // Copied into every instance that invoke creates.
    public final ErrorHandler errorHandler;

    public PhotoEnhanceRetouchErrorCoroutine(ErrorHandler errorHandler, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        return new PhotoEnhanceRetouchErrorCoroutine(this.errorHandler, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result stops the run here, before the activity class is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Reading the static field makes sure the activity class is initialised.
        int i = PhotoEnhanceActivity.initialValue;
        return kotlin.Unit.INSTANCE;
    }
}
