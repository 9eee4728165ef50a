/*
 * Runnable that calls setBitmap on the ImageEnhanceView with the bitmap captured at construction,
 * so the assignment can be queued and run later.
 */
package app.cutout.support;

import android.graphics.Bitmap;

import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

/**
 * Hands a bitmap to an {@link ImageEnhanceView} when run.
 */
public final class SetBitmapTask implements Runnable {

    public final ImageEnhanceView view;
    public final Bitmap bitmap;

    public SetBitmapTask(ImageEnhanceView view, Bitmap bitmap) {
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        view.setBitmap(bitmap);
    }
}
