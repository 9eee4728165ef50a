/*
 * Coroutine body that writes a bitmap into the cache's directory under fileName, then records it
 * in the cache's memory cache under the same name. The bitmap is compressed as JPEG or PNG at
 * quality 100. The body returns the file name on success, or null after printing any exception.
 * create copies every captured value into a new instance, and invoke runs it at once without
 * suspending.
 */
package bitmapcache;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.melvovan.common.cutout.util.GlideCacher$cacheBitmap$2",
        f = "GlideCacher.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CacheBitmapTask extends SuspendLambda implements Function2 {
    public final BitmapCache cacher;
    public final Context context;
    public final boolean jpeg;
    public final Bitmap bitmap;
    public final String fileName;

    public CacheBitmapTask(BitmapCache cacher, Context context, String fileName, boolean jpeg, Bitmap bitmap, Continuation<? super CacheBitmapTask> continuation) {
        super(2, (Continuation) continuation);
        this.cacher = cacher;
        this.context = context;
        this.fileName = fileName;
        this.jpeg = jpeg;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CacheBitmapTask(this.cacher, this.context, this.fileName, this.jpeg, this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((CacheBitmapTask) (Object) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Bitmap bitmap = this.bitmap;
        BitmapCache cacherValue = this.cacher;
        String name = fileName;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            System.currentTimeMillis();
            // The target is fileName resolved against the cache directory. Its parent folders are
            // created when absent, because FileOutputStream cannot open a file whose folder is
            // missing.
            File cacheDirectory = new File(BitmapCache.getCacheDir(this.cacher, this.context), name);
            File parentFile = cacheDirectory.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile = cacheDirectory.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
            }
            // jpeg true gives JPEG and false gives PNG. For PNG the quality value of 100 has no
            // effect, since that format is lossless.
            Bitmap.CompressFormat it = this.jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
            // try-with-resources closes the stream before the memory entry is added, even when
            // compress throws.
            try (FileOutputStream fos = new FileOutputStream(cacheDirectory)) {
                bitmap.compress(it, 100, fos);
            }
            // The memory key equals the file name that is returned, so a caller can look up either
            // copy with the same string.
            cacherValue.memoryCache.put(name, bitmap);
            return name;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
