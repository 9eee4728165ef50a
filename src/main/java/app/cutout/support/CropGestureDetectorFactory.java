/*
 * Lazily builds a gesture detector for a crop view. Each invoke wraps the stored CropImageView in
 * a new CropImageView.GestureListener and pairs it with the stored context, so every call returns
 * a separate GestureDetector that acts on the same view.
 */
package app.cutout.support;

import android.content.Context;
import android.view.GestureDetector;

import com.melvovan.drararix.module.cutout.view.CropImageView;

public final class CropGestureDetectorFactory implements kotlin.jvm.functions.Function0 {
    public final Context context;

    public final CropImageView cropImageView;

    public CropGestureDetectorFactory(Context context, CropImageView cropImageView) {
        this.context = context;
        this.cropImageView = cropImageView;
    }

    @Override // hm.Function0
    public final Object invoke() {
        CropImageView.GestureListener gestureListener = new CropImageView.GestureListener(this.cropImageView);
        return new GestureDetector(this.context, gestureListener);
    }
}
