/*
 * Single-argument suspend lambda that decodes the captured Uri with BitmapUtils.decodeBitmap and
 * returns whatever that call produces as the lambda's result. create builds a new instance holding
 * the same Uri for each run, and invoke executes its body immediately with Unit.
 */
package cutout.vm;

import android.net.Uri;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import imageutil.BitmapUtils;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.LorroVexViewModel$decodeBitmapFromUri$1", f = "LorroVexViewModel.kt", l = {}, m = "invokeSuspend")
public final class DecodeBatchUriCoroutine extends SuspendLambda implements Function1 {
    public final Uri uri;

    public DecodeBatchUriCoroutine(Uri uri, Continuation continuation) {
        super(1, continuation);
        this.uri = uri;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Only the Uri is copied into the new instance.
        return new DecodeBatchUriCoroutine(this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((DecodeBatchUriCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The arguments 0 and 6 are passed unchanged. Any exception from decoding leaves this
        // lambda as is.
        return BitmapUtils.decodeBitmap(this.uri, 0, 6);
    }
}
