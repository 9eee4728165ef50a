/*
 * Reacts to the end of the beauty layout's image load. If a throwable is passed in, it prints the
 * stack trace and removes the layout through removeView$default with false and 3. invoke receives
 * the collector, the throwable and a continuation, copies the throwable into a new instance and
 * runs invokeSuspend at once.
 */
package cutout.layout;

import kotlin.jvm.functions.Function3;
import app.layout.BaseCustomLayout;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.layout.CutoutBeautyLayout$loadImage$2", f = "CutoutBeautyLayout.kt", l = {}, m = "invokeSuspend")
public final class BeautyLoadErrorHandler extends SuspendLambda implements Function3 {
    // Null when the load finished without error, which is the case invokeSuspend returns early on.
    public Throwable error;
    public final CutoutBeautyLayout layout;

    public BeautyLoadErrorHandler(CutoutBeautyLayout cutoutBeautyLayout, Continuation<? super BeautyLoadErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.layout = cutoutBeautyLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.error;
        ResultKt.throwOnFailure(obj);
        // A normal completion brings no error and leaves the layout open.
        if (th == null) {
            return Unit.INSTANCE;
        }
        th.printStackTrace();
        BaseCustomLayout.removeView$default(this.layout, false, 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object flowCollector, Object obj, Object obj2) {
        // The collector argument is ignored; only the throwable and the continuation are used.
        BeautyLoadErrorHandler handler = new BeautyLoadErrorHandler(this.layout, (Continuation) obj2);
        handler.error = (Throwable) obj;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
