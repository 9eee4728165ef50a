/*
 * Holds the suspended state of FunctionSolnoNorManager.downloadVideo so the call can resume;
 * invokeSuspend stores the resumed value in result and re-enters downloadVideo with this object.
 */
package app.user2;

import app.user.FunctionSolnoNorManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melvovan.drararix.lib.base.biz.user.FunctionSolnoNorManager", f = "FunctionSolnoNorManager.kt", l = {139}, m = "downloadVideo")
public final class DownloadVideoContinuation extends ContinuationImpl {
    public final FunctionSolnoNorManager manager;
    public String videoUrl;
    public Object result;
    public int label;

    public DownloadVideoContinuation(FunctionSolnoNorManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit set on label marks a resumed call; downloadVideo is re-entered with null as
        // its first argument and this continuation as its second.
        this.label |= Integer.MIN_VALUE;
        FunctionSolnoNorManager manager = this.manager;
        return manager.downloadVideo(null, this);
    }
}
