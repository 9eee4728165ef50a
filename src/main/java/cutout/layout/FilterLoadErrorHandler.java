/*
 * Reacts to an error from the filter layout's image load by printing the stack trace and removing
 * the layout through removeView$default with false and 2. invoke receives the collector, the
 * throwable and a continuation, puts the throwable in a fresh instance and runs invokeSuspend at
 * once.
 */
package cutout.layout;

import kotlin.jvm.functions.Function3;
import app.layout.BaseCustomLayout;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.layout.CutoutImageFilterLayout$loadImage$2", f = "CutoutImageFilterLayout.kt", l = {}, m = "invokeSuspend")
public final class FilterLoadErrorHandler extends SuspendLambda implements Function3 {
    // Must be non-null by the time invokeSuspend runs, since its stack trace is printed without a
    // check.
    public Throwable error;
    public final CutoutImageFilterLayout layout;

    public FilterLoadErrorHandler(CutoutImageFilterLayout cutoutImageFilterLayout, Continuation<? super FilterLoadErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.layout = cutoutImageFilterLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.error;
        ResultKt.throwOnFailure(obj);
        th.printStackTrace();
        BaseCustomLayout.removeView$default(this.layout, false, 2);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object flowCollector, Object obj, Object obj2) {
        // The collector argument is not used.
        FilterLoadErrorHandler handler = new FilterLoadErrorHandler(this.layout, (Continuation) obj2);
        handler.error = (Throwable) obj;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
