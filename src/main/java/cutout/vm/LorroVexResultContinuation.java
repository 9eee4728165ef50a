/*
 * Routes each LorroVexResult to one of two callbacks. A Success with both a layer and a size
 * records the upload size, then passes the layer, image path and size to onLayerReady. An Error
 * logs its message and passes the image path, plus whether the failure was a
 * FileValidationException, to onBatchError. create stores the result on a fresh instance, and
 * invoke runs it synchronously.
 */
package cutout.vm;

import android.util.Log;
import android.util.Size;
import app.analytics.EventTracker;
import app.cutout.callbacks.BatchLayerUpdater;
import app.cutout.callbacks.ImageInvalidCallback;
import app.cutout.result.LorroVexResult;
import app.cutout2.FileValidationException;
import com.melvovan.drararix.module.cutout.data.CutoutLayer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.LorroVexViewModel$startLorroVex$5", f = "LorroVexViewModel.kt", l = {}, m = "invokeSuspend")
public final class LorroVexResultContinuation extends SuspendLambda implements Function2 {
    // Set by create and read once by invokeSuspend.
    public Object result;

    public final BatchLayerUpdater onLayerReady;

    public final ImageInvalidCallback onBatchError;

    public LorroVexResultContinuation(BatchLayerUpdater batchLayerUpdater, ImageInvalidCallback imageInvalidCallback, Continuation continuation) {
        super(2, continuation);
        this.onLayerReady = batchLayerUpdater;
        this.onBatchError = imageInvalidCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LorroVexResultContinuation lorroVexResultContinuation = new LorroVexResultContinuation(this.onLayerReady, this.onBatchError, continuation);
        lorroVexResultContinuation.result = obj;
        return lorroVexResultContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a LorroVexResult fails this cast with ClassCastException.
        return ((LorroVexResultContinuation) create((LorroVexResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LorroVexResult lorroVexResult = (LorroVexResult) this.result;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (lorroVexResult instanceof LorroVexResult.Success) {
            LorroVexResult.Success success = (LorroVexResult.Success) lorroVexResult;
            CutoutLayer cutoutLayer = (CutoutLayer) success.layer;
            // A Success with no layer is dropped with no callback and no tracking.
            if (cutoutLayer == null) {
                return Unit.INSTANCE;
            }
            Size size = success.size;
            // A missing size likewise ends the call before tracking, so onLayerReady only ever
            // receives a non-null size.
            if (size == null) {
                return Unit.INSTANCE;
            }
            // Records the larger side of the uploaded image before passing the layer on.
            EventTracker.provider.commonParams();
            // For a 1080x1920 image the tracked value is max(1080, 1920) = 1920.
            EventTracker.trackUploadSize(Math.max(size.getWidth(), size.getHeight()));
            // imagePath is not checked here; only layer and size are.
            this.onLayerReady.invoke(cutoutLayer, success.imagePath, size);
        } else if (lorroVexResult instanceof LorroVexResult.Error) {
            LorroVexResult.Error error = (LorroVexResult.Error) lorroVexResult;
            Throwable th = error.exception;
            // getMessage may return null, which StringBuilder appends as the text null.
            String message = th.getMessage();
            // Only FileValidationException and its subclasses count as an invalid image; an
            // IOException, for example, gives false.
            boolean isImageInvalid = th instanceof FileValidationException;
            StringBuilder sb = new StringBuilder("onError: ");
            sb.append(message);
            sb.append(", isImageInvalid: ");
            sb.append(isImageInvalid);
            Log.d("LorroVexViewModel", sb.toString());
            // The flag is boxed to pass through the callback; the log line above does not change
            // which callback runs.
            this.onBatchError.invoke(error.imagePath, Boolean.valueOf(isImageInvalid));
        }
        // Other result types reach here without calling either callback.
        return Unit.INSTANCE;
    }
}
