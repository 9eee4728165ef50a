/*
 * Coroutine body that decodes the file named fileName in the cache's directory. If decoding yields
 * a bitmap, it adds the bitmap to the memory cache under that name and returns it. It returns null
 * when the file gives no bitmap or an exception is logged. create copies the captured context,
 * name and cache into a new instance, and invoke runs it at once.
 */
package bitmapcache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelnemex.common.logger.Logger;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.melvovan.common.cutout.util.GlideCacher$loadBitmapFromCache$2",
        f = "GlideCacher.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadBitmapTask extends SuspendLambda implements Function2 {
    public final BitmapCache cacher;
    public final Context context;
    public final String fileName;

    public LoadBitmapTask(Context context, String fileName, BitmapCache cacher, Continuation continuation) {
        super(2, continuation);
        this.cacher = cacher;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadBitmapTask(this.context, this.fileName, this.cacher, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LoadBitmapTask) (Object) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BitmapCache cacherValue = this.cacher;
        String name = this.fileName;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            // BitmapFactory.decodeFile returns null rather than throwing when the file is missing
            // or is not an image. That case takes the null branch and writes no log entry.
            Bitmap bitmap = BitmapFactory.decodeFile(new File(BitmapCache.getCacheDir(cacherValue, this.context), name).getAbsolutePath());
            if (bitmap != null) {
                cacherValue.memoryCache.put(name, bitmap);
                return bitmap;
            } else {
                return null;
            }
        } catch (Exception e) {
            // Only the name and the message are logged, and the caller then gets null, just as for
            // an undecodable file.
            Logger.e("Decode cached bitmap error, path: " + name + ", ex: " + e.getMessage());
        }
        return null;
    }
}
