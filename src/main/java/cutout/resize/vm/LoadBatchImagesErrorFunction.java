/*
 * Error step that takes the thrown Throwable as its second argument and hands a tag, a message
 * prefix and that Throwable to ShapeAppearanceHelper.logError, then returns Unit without
 * rethrowing.
 */
package cutout.resize.vm;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import app.billing.ShapeAppearanceHelper;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.resize.vm.ModifyImageSizeViewModel$loadBatchImages$2", f = "ModifyImageSizeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadBatchImagesErrorFunction extends SuspendLambda implements Function3 {
    public Throwable error;

    // The caller supplies the arity; invoke always builds copies with arity 3 to match its three
    // arguments.
    public LoadBatchImagesErrorFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call gets its own instance holding that call's error; the first argument is not
        // used.
        LoadBatchImagesErrorFunction loadBatchImagesErrorFunction = new LoadBatchImagesErrorFunction(3, (Continuation) obj3);
        loadBatchImagesErrorFunction.error = (Throwable) obj2;
        return loadBatchImagesErrorFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ShapeAppearanceHelper.logError("ModifyImageSizeViewModel", new StringBuilder("loadBatchImages error: "), this.error);
        return Unit.INSTANCE;
    }
}
