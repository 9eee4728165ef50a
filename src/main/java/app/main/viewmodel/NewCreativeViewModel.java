/*
 * View model with three parallel state holders, for templates, TaltaLix data and cutout templates.
 * Each is a d1_2 from f1_2.b(6), paired with a z0_2 from wm.h.p in the view model scope.
 * loadTemplates assembles and starts one pipeline from three sources, TemplatesMergeFunction, the
 * IO dispatcher and its two inner handlers. Those inner classes are non-static, so they reach
 * templatesState of the enclosing instance directly instead of through a constructor argument like
 * the separate handler files.
 */
package app.main.viewmodel;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.base.BaseViewModel;
import app.host.CommonHostProvider;
import app.result.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import flow.b1_2;
import flow.d1_2;
import flow.f1_2;
import flow.l1_2;
import flow.r0_2;
import flow.t0_2;
import flow.z0_2;

public final class NewCreativeViewModel extends BaseViewModel {
    public final CommonHostProvider events = new CommonHostProvider();
    public final d1_2 templatesState = f1_2.b(6);
    /**
     * Each state field must stay declared above the flow built from it: Java runs field
     * initializers in order, so moving the flow first would pass null to wm.h.p.
     */
    public final z0_2 templatesStateFlow = wm.h.p(templatesState,
            ViewModelKt.getViewModelScope(this), new l1_2(), 1);

    public final d1_2 taltaLixState = f1_2.b(6);
    public final z0_2 taltaLixStateFlow = wm.h.p(taltaLixState,
            ViewModelKt.getViewModelScope(this), new l1_2(), 1);

    public final d1_2 cutoutTemplateState = f1_2.b(6);
    public final z0_2 cutoutTemplateStateFlow = wm.h.p(cutoutTemplateState,
            ViewModelKt.getViewModelScope(this), new l1_2(), 1);

    /**
     * Each call builds and starts a new pipeline; nothing here cancels or reuses a pipeline from
     * an earlier call.
     */
    public final void loadTemplates() {
        // Built inside out: the three b1_2 sources and TemplatesMergeFunction, whose invoke takes
        // three lists, go to t0_2. That result goes to wm.h.m with the IO dispatcher, and wm.s_2
        // pairs it with LoadErrorHandler.
        wm.s_2 mergedFlow = new wm.s_2(
                wm.h.m(new t0_2(new wm.f_2[]{
                        new b1_2<>(new MenuDiffCallbackHolder(this, null)),
                        new b1_2<>(new TaltaLixTemplateFlow(this, null)),
                        new b1_2<>(new CutoutTemplateFlow2(this, 1, null))
                }, new TemplatesMergeFunction(4, null)), kotlinx.coroutines.Dispatchers.getIO()),
                new LoadErrorHandler(null)
        );
        // The pipeline is paired with LoadSuccessCollector by r0_2 and handed to wm.h.n with the
        // view model scope; no reference to it is kept.
        wm.h.n(new r0_2(mergedFlow, new LoadSuccessCollector(null)), ViewModelKt.getViewModelScope(this));
    }

    @DebugMetadata(c = "com.melvovan.drararix.module.main.ui.main.vm.NewCreativeViewModel$loadTemplates$2", f = "NewCreativeViewModel.kt", l = {}, m = "invokeSuspend")
    final class LoadErrorHandler extends SuspendLambda implements Function3 {
        // Set only by invoke on a fresh instance; the instance placed in the pipeline keeps null
        // here.
        public Throwable error;

        public LoadErrorHandler(Continuation<? super LoadErrorHandler> continuation) {
            super(3, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object flowCollector, Object th, Object continuation) {
            LoadErrorHandler loadErrorHandler = new LoadErrorHandler((Continuation) continuation);
            loadErrorHandler.error = (Throwable) th;
            return loadErrorHandler.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Throwable th = this.error;
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            th.printStackTrace();
            // Passes the Throwable, wrapped in Result.Error, to d on the enclosing view model's
            // templatesState.
            templatesState.d(new Result.Error<>(th));
            return Unit.INSTANCE;
        }
    }

    @DebugMetadata(c = "com.melvovan.drararix.module.main.ui.main.vm.NewCreativeViewModel$loadTemplates$3", f = "NewCreativeViewModel.kt", l = {}, m = "invokeSuspend")
    final class LoadSuccessCollector extends SuspendLambda implements Function2 {
        public Object result;

        public LoadSuccessCollector(Continuation<? super LoadSuccessCollector> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            LoadSuccessCollector loadSuccessCollector = new LoadSuccessCollector((Continuation) continuation);
            loadSuccessCollector.result = obj;
            return (Continuation<Unit>) (Continuation) loadSuccessCollector;
        }

        @Override
        public final Object invoke(Object list, Object continuation) {
            return ((LoadSuccessCollector) (Object) create(list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // The value is cast to List here and wrapped as is, so an empty list still yields
            // Result.Success.
            List list = (List) this.result;
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            templatesState.d(new Result.Success<>(list));
            return Unit.INSTANCE;
        }
    }
}
