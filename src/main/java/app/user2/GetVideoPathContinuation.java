/*
 * Resumption state for FunctionSolnoNorManager.getVideoPath: invokeSuspend stores the resumed
 * value in result and re-enters getVideoPath with this continuation.
 */
package app.user2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melvovan.drararix.lib.base.biz.user.FunctionSolnoNorManager", f = "FunctionSolnoNorManager.kt", l = {53}, m = "getVideoPath")
public final class GetVideoPathContinuation extends ContinuationImpl {
    public final FunctionSolnoNorManager manager;
    public Object result;
    public int label;

    public GetVideoPathContinuation(FunctionSolnoNorManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks re-entry, and 0 is passed as the first argument in place of
        // the original one.
        this.label |= Integer.MIN_VALUE;
        return manager.getVideoPath(0, this);
    }
}
