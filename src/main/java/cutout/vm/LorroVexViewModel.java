/*
 * View model that caches a background bitmap by launching BatchCacheBgBitmapCoroutine through
 * LaunchUtils. When cleared, it cancels the OssUploader held by the CutoutSdk in uploaderHolder,
 * if that uploader is set.
 */
package cutout.vm;

import android.graphics.Bitmap;

import com.pelnemex.common.oss.upload.OssUploader;

import base.BaseViewModel;
import helpers.LazyFactory;
import launch.LaunchUtils;
import cutout.CutoutSdk;
import app.util.Lazy;

public final class LorroVexViewModel extends BaseViewModel {
    public final Lazy uploaderHolder = LazyFactory.create(new androidx.room.a0_2(3));

    public final void cacheBgBitmap(Bitmap bitmap) {
        // The coroutine gets a null continuation. Its result is dropped by IgnoreStringAction and
        // errors are logged by CacheBgBitmapErrorLogger.
        LaunchUtils.launch(this, new BatchCacheBgBitmapCoroutine(bitmap, null), new IgnoreStringAction(), new CacheBgBitmapErrorLogger(this));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        OssUploader ossUploader = ((CutoutSdk) this.uploaderHolder.getValue()).ossUploader;
        // ossUploader may be null, in which case there is no upload to cancel.
        if (ossUploader != null) {
            ossUploader.cancel();
        }
    }
}
