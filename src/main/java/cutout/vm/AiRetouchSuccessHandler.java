/*
 * Suspend lambda that takes a RetouchResult, gives it to the stored CacheInfoCallback and then
 * calls refresh on the VipManager instance. create copies the callback and the result into a new
 * instance. invoke runs that copy's body at once and always returns Unit.
 */
package cutout.vm;

import app.cutout.callbacks.CacheInfoCallback;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import bitmapcache.RetouchResult;
import kotlin.ResultKt;
import kotlin.Unit;
import app.vip.VipManager;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$startAiRetouchImage$3", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiRetouchSuccessHandler extends SuspendLambda implements Function2 {
    // Set only by create, and holds the RetouchResult for that one run.
    public Object value;
    public final CacheInfoCallback callback;

    public AiRetouchSuccessHandler(CacheInfoCallback cacheInfoCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = cacheInfoCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AiRetouchSuccessHandler aiRetouchSuccessHandler = new AiRetouchSuccessHandler(this.callback, continuation);
        aiRetouchSuccessHandler.value = obj;
        return aiRetouchSuccessHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-RetouchResult first argument fails this cast with ClassCastException, and no
        // callback runs.
        AiRetouchSuccessHandler aiRetouchSuccessHandler = (AiRetouchSuccessHandler) create((RetouchResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        aiRetouchSuccessHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RetouchResult retouchResult = (RetouchResult) this.value;
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(retouchResult);
        // The refresh runs only after the callback has returned normally.
        VipManager.holder.getInstance().refresh();
        return Unit.INSTANCE;
    }
}
