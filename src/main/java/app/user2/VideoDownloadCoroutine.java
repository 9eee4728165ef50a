/*
 * Suspend lambda that downloads url into destination and returns the file's absolute path. It
 * builds a request with qk.a_2, copies the response body into a FileOutputStream through g1_2.a,
 * and closes both streams. The body finishes in one step with no suspension point.
 */
package app.user2;

import android.util.Log;

import app.util.g1_2;
import app.util.h1_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.lib.base.biz.user.FunctionSolnoNorManager$downloadVideo$2", f = "FunctionSolnoNorManager.kt", l = {}, m = "invokeSuspend")
public final class VideoDownloadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final String url;
    public final File destination;

    public VideoDownloadCoroutine(String url, File destination, kotlin.coroutines.Continuation<? super VideoDownloadCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.url = url;
        this.destination = destination;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new VideoDownloadCoroutine(this.url, this.destination, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoDownloadCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            ok.d_2 hostConfig = ok.d_2.c;
            qk.a_2 requestBuilder = new qk.a_2();
            requestBuilder.a = url;
            InputStream byteStream = requestBuilder.b().b().body().byteStream();
            File destinationFile = destination;
            String absolutePath;
            try {
                // Missing parent directories are created first; a null parent skips this, and the
                // mkdirs result is ignored, so a failure shows up when the FileOutputStream
                // constructor throws.
                File parentFile = destinationFile.getParentFile();
                boolean exists = parentFile != null ? parentFile.exists() : false;
                if (!exists) {
                    File parentFile2 = destinationFile.getParentFile();
                    if (parentFile2 != null) {
                        parentFile2.mkdirs();
                    }
                }
                // Opening the stream truncates any existing file at destination.
                FileOutputStream outputStream = new FileOutputStream(destinationFile);
                try {
                    g1_2.a(byteStream, outputStream);
                    Log.d("FreeTrialManager", "Video downloaded successfully: " + url);
                } catch (Throwable e) {
                    h1_2.a(outputStream, e);
                    throw e;
                }
                // On success the output is closed before the path is read and the input after it,
                // so both streams are closed before the path is returned.
                outputStream.close();
                absolutePath = destinationFile.getAbsolutePath();
            } catch (Throwable e) {
                h1_2.a(byteStream, e);
                throw e;
            }
            byteStream.close();
            return absolutePath;
        } catch (Throwable e) {
            // Every Throwable from the request, the copy or the closes, checked ones such as
            // IOException included, reaches the caller unwrapped.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them, since invokeSuspend declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown as is and the
        // method never returns normally.
        throw (T) thrown;
    }
}
