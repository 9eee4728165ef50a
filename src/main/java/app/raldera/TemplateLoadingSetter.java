/*
 * Suspend lambda that sets portraitState to RetouchLoading(null) when its show flag is true and
 * does nothing otherwise. loadPortraitTemplates passes true when the selected cache is null or
 * empty. A reload over a filled cache therefore keeps showing the current state instead of a
 * loading one.
 */
package app.raldera;

import app.result.CutoutResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$getAiFacePortraitTemplates$2", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class TemplateLoadingSetter extends SuspendLambda implements Function2 {
    // Fixed at construction and copied by create, so every invocation of one setter makes the same
    // choice.
    public final boolean show;

    public final AiRaldeRaViewModel viewModel;

    public TemplateLoadingSetter(boolean show, AiRaldeRaViewModel viewModel, Continuation<? super TemplateLoadingSetter> continuation) {
        super(2, (Continuation) continuation);
        this.show = show;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object collector, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TemplateLoadingSetter(this.show, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((TemplateLoadingSetter) (Object) create((FlowCollector) collector, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // For example, category 205 with twelve cached hair templates gives show false, and
        // portraitState keeps its earlier value. With hairTemplates null, show is true and loading
        // is written.
        if (this.show) {
            final AiRaldeRaViewModel vm = this.viewModel;
            MutableStateFlow state = vm.portraitState;
            CutoutResult.RetouchLoading loadingResult = new CutoutResult.RetouchLoading(null);
            state.setValue(loadingResult);
        }
        return Unit.INSTANCE;
    }

}
