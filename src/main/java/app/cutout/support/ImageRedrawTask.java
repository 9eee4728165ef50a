/*
 * Holds a view and a bitmap, both fixed at construction. Running the task, wherever it is
 * scheduled, calls fitBitmapToView on that view with that bitmap.
 */
package app.cutout.support;

import android.graphics.Bitmap;

import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

/**
 * 图像重绘任务
 */
public final class ImageRedrawTask implements Runnable {

    public final ImageEnhanceView view;

    public final Bitmap bitmap;

    public ImageRedrawTask(ImageEnhanceView view, Bitmap bitmap) {
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.view.fitBitmapToView(this.bitmap);
    }
}
