/*
 * Builds a ScaleGestureDetector for the stored context. Its scale events go to a new
 * ZipperView.ScaleListener bound to the stored view. Each call makes a new listener and a new
 * detector, so two calls give two independent detectors.
 */
package app.cutout.support;

import android.content.Context;
import android.view.ScaleGestureDetector;

import com.melvovan.drararix.module.cutout.view.ZipperView;
import com.melvovan.drararix.module.cutout.view.ZipperView.ScaleListener;

/**
 * 缩放检测器工厂
 */
public final class ScaleDetectorFactory implements cm.a_2 {

    public final Context context;
    public final ZipperView view;

    public ScaleDetectorFactory(Context context, ZipperView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public Object invoke() {
        ScaleListener listener = new ScaleListener(view);
        return new ScaleGestureDetector(context, listener);
    }
}
