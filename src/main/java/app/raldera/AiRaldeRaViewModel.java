/*
 * Holds UI state for a cutout screen as mutable state flows, each exposed read-only through
 * stateIn in the view model scope, and loads template lists into one of them.
 * loadPortraitTemplates picks a fetch flow by category and moves it to the IO dispatcher. It then
 * wraps the flow with handlers that set portraitState to loading, error, idle or success, and
 * launches collection. The StartRaldeRa and StartHairGenerate handler classes write resultState
 * from outside, through the view model reference they hold. Whether the two cached template lists
 * are empty decides whether a load shows a loading state.
 */
package app.raldera;

import androidx.lifecycle.ViewModelKt;

import app.base.BaseViewModel;
import app.cutout.model.SaveResult;
import app.cutout.support.CutoutGuideSupplier;
import app.result.CutoutResult;
import app.template.HairTemplate;
import app.template.PortraitTemplate;
import app.util.LazyUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import tm.h2_2;
import kotlinx.coroutines.Dispatchers;

import flow.b1_2;
import flow.l1_2;
import flow.q_2;
import flow.r0_2;
import flow.r_2;
import flow.s_2;

public final class AiRaldeRaViewModel extends BaseViewModel {

    public h2_2 job;
    /**
     * Cached template lists: loadPortraitTemplates treats null and empty alike, and either one
     * makes the load publish a loading state.
     */
    public List<PortraitTemplate> portraitTemplates;
    public List<HairTemplate> hairTemplates;
    public final Lazy portraitTemplatesLazy;
    public final Lazy hairTemplatesLazy;
    /**
     * Written by the StartRaldeRa and StartHairGenerate handler classes through their view model
     * reference, and read by observers through resultFlow.
     */
    public final MutableStateFlow resultState;
    public final StateFlow resultFlow;
    /**
     * Receives every outcome of loadPortraitTemplates, for hair categories as well as portrait
     * ones.
     */
    public final MutableStateFlow portraitState;
    public final StateFlow portraitFlow;
    public final MutableStateFlow hairState;
    public final StateFlow hairFlow;

    public AiRaldeRaViewModel() {
        final ConfirmListener confirmListener = new ConfirmListener();
        this.portraitTemplatesLazy = LazyUtils.lazy(confirmListener);
        final CutoutGuideSupplier cutoutGuideSupplier = new CutoutGuideSupplier(1);
        this.hairTemplatesLazy = LazyUtils.lazy(cutoutGuideSupplier);

        // Each mutable state is paired with a StateFlow built by stateIn on the view model scope,
        // and both start at Idle(null), so a collector sees Idle before anything loads.
        this.resultState = StateFlowKt.MutableStateFlow(new CutoutResult.Idle(null));
        this.resultFlow = FlowKt.stateIn(this.resultState, ViewModelKt.getViewModelScope(this), new l1_2(), new CutoutResult.Idle(null));

        final SaveResult.Empty emptySave = SaveResult.Empty.INSTANCE;
        MutableStateFlow saveStateFlow = StateFlowKt.MutableStateFlow(emptySave);
        FlowKt.stateIn(saveStateFlow, ViewModelKt.getViewModelScope(this), new l1_2(), emptySave);

        this.portraitState = StateFlowKt.MutableStateFlow(new CutoutResult.Idle(null));
        this.portraitFlow = FlowKt.stateIn(this.portraitState, ViewModelKt.getViewModelScope(this), new l1_2(), new CutoutResult.Idle(null));

        this.hairState = StateFlowKt.MutableStateFlow(new CutoutResult.Idle(null));
        this.hairFlow = FlowKt.stateIn(this.hairState, ViewModelKt.getViewModelScope(this), new l1_2(), new CutoutResult.Idle(null));

        // Initialize unused flows
        MutableStateFlow dummyFlow1 = StateFlowKt.MutableStateFlow(new CutoutResult.Idle(null));
        FlowKt.stateIn(dummyFlow1, ViewModelKt.getViewModelScope(this), new l1_2(), new CutoutResult.Idle(null));

        MutableStateFlow dummyFlow2 = StateFlowKt.MutableStateFlow(new CutoutResult.Idle(null));
        FlowKt.stateIn(dummyFlow2, ViewModelKt.getViewModelScope(this), new l1_2(), new CutoutResult.Idle(null));

        MutableStateFlow dummyFlow3 = StateFlowKt.MutableStateFlow(new CutoutResult.Idle(null));
        FlowKt.stateIn(dummyFlow3, ViewModelKt.getViewModelScope(this), new l1_2(), new CutoutResult.Idle(null));
    }

    public final void loadPortraitTemplates(int category, int limit) {
        // True when nothing is cached yet, so a loading state is shown
        boolean hasData;

        // Codes 205 to 208 select the hair cache; any other value uses the portrait cache. For
        // example, category 206 with hairTemplates null sets the flag true, while category 3 with
        // ten cached portraits sets it false.
        if (category == 205 || category == 206 || category == 207 || category == 208) {
            List list = this.hairTemplates;
            hasData = (list == null || list.isEmpty());
        } else {
            List list = this.portraitTemplates;
            hasData = (list == null || list.isEmpty());
        }

        Flow flow;

        // The same four codes pick the source. The hair fetch coroutine is built without the
        // category, so all four hair codes start the same coroutine, and only limit reaches
        // PairUtil.
        if (category == 205 || category == 206 || category == 207 || category == 208) {
            FuseOperatorCoroutine coroutine = new FuseOperatorCoroutine(this, null);
            b1_2 callbackFlow = new b1_2(coroutine);
            flow = new PairUtil(callbackFlow, this, limit);
        } else {
            PortraitTemplateFetcher coroutine = new PortraitTemplateFetcher(this, category, null);
            b1_2 callbackFlow = new b1_2(coroutine);
            flow = new TemplateListFlow(callbackFlow, this, category, limit);
        }

        // Work upstream of this call runs on the IO dispatcher, while the handlers added below run
        // in the collecting scope's context.
        Flow backgroundFlow = FlowKt.flowOn(flow, Dispatchers.getIO());

        // Turns a failure into CutoutResult.Error on portraitState. Only the message goes into the
        // new Exception, so the original type and stack trace are printed but not kept in the
        // state.
        @DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$getAiFacePortraitTemplates$1", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
        final class TemplateErrorHandler extends SuspendLambda implements Function3 {
            public Throwable error;

            public TemplateErrorHandler(Continuation continuation) {
                super(3, continuation);
            }

            @Override
            public Object invoke(Object collector, Object throwable, Object continuation) {
                Continuation cont = (Continuation) continuation;
                // The instance passed to s_2 only serves as a factory; each call gets its own copy
                // holding that call's throwable.
                TemplateErrorHandler handler = new TemplateErrorHandler(cont);
                handler.error = (Throwable) throwable;
                return handler.invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invokeSuspend(Object result) {
                Throwable t = error;
                // invoke passes Unit, which is not a failure, so this returns normally on that
                // path.
                ResultKt.throwOnFailure(result);
                t.printStackTrace();
                MutableStateFlow state = portraitState;
                CutoutResult.Error errorResult = new CutoutResult.Error(new Exception(t.getMessage()));
                state.setValue(errorResult);
                return Unit.INSTANCE;
            }
        }

        // The handlers are layered in order: error handler, loading setter, idle reset, then the
        // list collector. Each wrapper takes the previous one as its source.
        s_2 errorFlow = new s_2(backgroundFlow, new TemplateErrorHandler(null));

        TemplateLoadingSetter loadingSetter = new TemplateLoadingSetter(hasData, this, null);
        r_2 loadingFlow = new r_2(errorFlow, loadingSetter);

        // Writes Idle(null) to portraitState whatever throwable it is given, since the argument is
        // never read.
        @DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$getAiFacePortraitTemplates$3", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
        final class TemplateEmptyHandler extends SuspendLambda implements Function3 {
            public TemplateEmptyHandler(Continuation continuation) {
                super(3, continuation);
            }

            @Override
            public Object invoke(Object collector, Object throwable, Object continuation) {
                Continuation cont = (Continuation) continuation;
                return new TemplateEmptyHandler(cont).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                MutableStateFlow state = portraitState;
                CutoutResult.Idle idleResult = new CutoutResult.Idle(null);
                state.setValue(idleResult);
                return Unit.INSTANCE;
            }
        }

        q_2 handledFlow = new q_2(loadingFlow, new TemplateEmptyHandler(null));

        // Each emitted list, an empty one included, becomes CutoutResult.Success on portraitState.
        @DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$getAiFacePortraitTemplates$4", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
        final class TemplateListCollector extends SuspendLambda implements Function2 {
            public Object templates;

            public TemplateListCollector(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // The list is stored on a fresh instance, so each emission carries its own value.
                TemplateListCollector collector = new TemplateListCollector((Continuation) continuation);
                collector.templates = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public Object invoke(Object collector, Object continuation) {
                return ((TemplateListCollector) (Object) create((List) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invokeSuspend(Object result) {
                List list = (List) templates;
                ResultKt.throwOnFailure(result);
                MutableStateFlow state = portraitState;
                CutoutResult.Success successResult = new CutoutResult.Success(list);
                state.setValue(successResult);
                return Unit.INSTANCE;
            }
        }

        r0_2 collectInScope = new r0_2(handledFlow, new TemplateListCollector(null));
        // Collection stops when the view model scope is cleared. Every call starts a separate
        // collection, and nothing here stops one started by an earlier call.
        FlowKt.launchIn(collectInScope, ViewModelKt.getViewModelScope(this));
    }

}
