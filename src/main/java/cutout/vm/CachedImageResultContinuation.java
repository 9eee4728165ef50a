/*
 * Routes one CutoutResult to one of two callbacks: a Success carrying a CutoutLayer goes to
 * onLoaded, and an Error goes to onFailed as an Exception. invoke gets a fresh instance from
 * create, which copies both callbacks and stores the result on it. invoke then runs invokeSuspend
 * on it synchronously, returning Unit.
 */
package cutout.vm;

import app.billing.OnCachedErrorCallback;
import app.cutout.callbacks.AiGenerateLayerCallback;
import app.cutout.result.CutoutResult;
import com.melvovan.drararix.module.cutout.data.CutoutLayer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$loadCachedImage$4", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class CachedImageResultContinuation extends SuspendLambda implements Function2 {
    // Set by create before invokeSuspend reads it; it holds the CutoutResult being handled, not
    // the coroutine resume value.
    public Object result;
    public final AiGenerateLayerCallback onLoaded;
    public final OnCachedErrorCallback onFailed;

    public CachedImageResultContinuation(AiGenerateLayerCallback aiGenerateLayerCallback, OnCachedErrorCallback onCachedErrorCallback, Continuation continuation) {
        super(2, continuation);
        this.onLoaded = aiGenerateLayerCallback;
        this.onFailed = onCachedErrorCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CachedImageResultContinuation cachedImageResultContinuation = new CachedImageResultContinuation(this.onLoaded, this.onFailed, continuation);
        // The result must go on the new instance, because invokeSuspend reads this.result rather
        // than its own parameter.
        cachedImageResultContinuation.result = obj;
        return cachedImageResultContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CachedImageResultContinuation) create((CutoutResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CutoutResult cutoutResult = (CutoutResult) this.result;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (cutoutResult instanceof CutoutResult.Success) {
            // If layer holds some type other than CutoutLayer, this cast throws
            // ClassCastException.
            CutoutLayer cutoutLayer = (CutoutLayer) ((CutoutResult.Success) cutoutResult).layer;
            // A Success whose layer is null is dropped silently, and neither callback runs.
            if (cutoutLayer == null) {
                return Unit.INSTANCE;
            }
            this.onLoaded.invoke(cutoutLayer);
        } else if (cutoutResult instanceof CutoutResult.Error) {
            Throwable th = ((CutoutResult.Error) cutoutResult).error;
            // A Throwable that is not an Exception, such as an Error, is wrapped so onFailed
            // receives an Exception; an Exception passes through as is. A null error also fails
            // the instanceof test and becomes an Exception with no cause.
            if (!(th instanceof Exception)) {
                th = new Exception(th);
            }
            Exception exception = (Exception) th;
            this.onFailed.invoke(exception);
        }
        // Any other CutoutResult subtype falls through to here, and neither callback runs.
        return Unit.INSTANCE;
    }
}
