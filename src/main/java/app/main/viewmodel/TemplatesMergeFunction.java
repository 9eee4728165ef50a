/*
 * Coroutine lambda of four arguments that takes three lists and returns one value built from them
 * with tl.t_2.G. invoke copies the lists into a fresh instance and runs invokeSuspend at once, so
 * the invoked object keeps its fields unchanged. The steps depend on the build-in app type, read
 * from AppConfig.meta() on every call and compared case-insensitively.
 */
package app.main.viewmodel;

import com.pelnemex.common.business.api.AppConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

@DebugMetadata(c = "com.melvovan.drararix.module.main.ui.main.vm.NewCreativeViewModel$loadTemplates$1", f = "NewCreativeViewModel.kt", l = {}, m = "invokeSuspend")
public final class TemplatesMergeFunction extends SuspendLambda implements Function4 {
    public List first;
    public List second;
    public List third;

    public TemplatesMergeFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object list, Object list2, Object list3, Object continuation) {
        TemplatesMergeFunction templatesMergeFunction = new TemplatesMergeFunction(4, (Continuation) continuation);
        templatesMergeFunction.first = (List) list;
        templatesMergeFunction.second = (List) list2;
        templatesMergeFunction.third = (List) list3;
        return templatesMergeFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each argument is cast to List in invoke, so a non-List fails there before this runs.
        List list = this.first;
        List list2 = this.second;
        List list3 = this.third;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The "chn-xiaomi" build leaves the second list out of the merge
        if ("chn-xiaomi".equalsIgnoreCase(AppConfig.meta().getBuildInAppType())) {
            return tl.t_2.G((Iterable) list3, (Collection) list);
        }
        // Otherwise G is applied twice: first with second and first, then with third and that
        // intermediate ArrayList, so the intermediate list feeds the final call.
        ArrayList merged = tl.t_2.G((Iterable) list2, (Collection) list);
        return tl.t_2.G((Iterable) list3, merged);
    }
}
