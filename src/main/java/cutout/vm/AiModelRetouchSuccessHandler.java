/*
 * Suspend lambda that takes a RetouchResult, passes it to the stored AiModelRetouchCallback and
 * then asks the VipManager instance to refresh. invoke goes through create, which copies the
 * callback and the result into a new instance. It then runs that instance's invokeSuspend directly
 * and returns Unit, whatever the body returns.
 */
package cutout.vm;

import app.cutout.callbacks.AiModelRetouchCallback;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import bitmapcache.RetouchResult;
import kotlin.ResultKt;
import kotlin.Unit;
import app.vip.VipManager;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$startAiModelRetouchImage$3", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiModelRetouchSuccessHandler extends SuspendLambda implements Function2 {
    // Assigned only in create, and holds the RetouchResult for that one run.
    public Object value;
    public final AiModelRetouchCallback callback;

    public AiModelRetouchSuccessHandler(AiModelRetouchCallback aiModelRetouchCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = aiModelRetouchCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AiModelRetouchSuccessHandler aiModelRetouchSuccessHandler = new AiModelRetouchSuccessHandler(this.callback, continuation);
        aiModelRetouchSuccessHandler.value = obj;
        return aiModelRetouchSuccessHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument that is not a RetouchResult fails this cast with ClassCastException
        // before the callback runs.
        AiModelRetouchSuccessHandler aiModelRetouchSuccessHandler = (AiModelRetouchSuccessHandler) create((RetouchResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        aiModelRetouchSuccessHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RetouchResult retouchResult = (RetouchResult) this.value;
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(retouchResult);
        // The refresh comes after the callback. If the callback throws, the refresh never happens.
        VipManager.holder.getInstance().refresh();
        return Unit.INSTANCE;
    }
}
