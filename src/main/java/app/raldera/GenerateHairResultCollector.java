/*
 * Forwards each value it receives to the view model's resultState. When invoked with a result
 * object, it stores that object in a fresh instance through create, then sets it as resultState's
 * value. The object is passed through untyped, so whatever the caller emits becomes the new state
 * without a type check here.
 */
package app.raldera;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$startGenerateHair$3", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class GenerateHairResultCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    // Filled only on the copy made by create, and read by invokeSuspend before throwOnFailure.
    public Object result;
    public final AiRaldeRaViewModel viewModel;

    public GenerateHairResultCollector(AiRaldeRaViewModel aiRaldeRaViewModel, kotlin.coroutines.Continuation<? super GenerateHairResultCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = aiRaldeRaViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        GenerateHairResultCollector generateHairResultCollector = new GenerateHairResultCollector(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        generateHairResultCollector.result = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) generateHairResultCollector;
    }

    @Override
    public final Object invoke(Object cutoutResult, Object continuation) {
        return ((GenerateHairResultCollector) (Object) create(cutoutResult, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object cutoutResult = this.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Unlike the other handlers, this uses setValue rather than j, and it stores the value
        // unchanged instead of wrapping it in a CutoutResult.
        this.viewModel.resultState.setValue(cutoutResult);
        return kotlin.Unit.INSTANCE;
    }
}
