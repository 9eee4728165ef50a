/*
 * Creates one of five values, chosen by kind and tied to the object cast from target: a border
 * stroke paint for AiPaintingStyleView, a dash effect for WatermarkMaterialView, a LorroVexAdapter
 * for LorroVexActivity, the primary color for the CutoutLayerDrawer's view, and an ImageRenderer
 * for OpenGLSurfaceView. Any kind other than 0 to 3 falls to the OpenGLSurfaceView branch. A
 * target that does not match its kind fails the cast.
 */
package app.cutout.support;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import app.cutout.LorroVexAdapter;

import app.cutout.internal.CutoutLayerDrawer;

import com.melvovan.libopengl.ImageRenderer;
import com.melvovan.libopengl.OpenGLSurfaceView;
import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;
import com.melvovan.drararix.module.cutout.view.AiPaintingStyleView;
import com.melvovan.drararix.module.cutout.view.WatermarkMaterialView;

import opengl.GlRenderer;

import kotlin.jvm.functions.Function0;

/**
 * Lazily creates a value for the object held in {@code target}, selected by {@code kind}.
 */
public final class ViewFactory implements Function0 {

    public final int kind;
    public final Object target;

    public ViewFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    AiPaintingStyleView view = (AiPaintingStyleView) target;
                    // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                    Paint paint = new Paint(1);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(view.borderWidth);
                    paint.setColor(view.borderColor);
                    // Bitmap filtering smooths bitmaps that are scaled while drawn with this
                    // paint.
                    paint.setFilterBitmap(true);
                    return paint;
                }
            case 1:
                {
                    WatermarkMaterialView view = (WatermarkMaterialView) target;
                    float interval = view.dashInterval;
                    // Equal on and off lengths give an even dash. With an interval of 6, the line
                    // draws 6 units, skips 6 and repeats, starting at phase 0.
                    float[] intervals = {interval, interval};
                    return new DashPathEffect(intervals, 0.0F);
                }
            case 2:
                {
                    LorroVexActivity activity = (LorroVexActivity) target;
                    // The activity fills both constructor arguments.
                    return new LorroVexAdapter(activity, activity);
                }
            case 3:
                // Returns a boxed Integer color, resolved through the drawer's view context each
                // time invoke runs.
                return ContextCompat.getColor(((CutoutLayerDrawer) target).view.getContext(), R.color.colorPrimary);
            default:
                {
                    GlRenderer renderer = ((OpenGLSurfaceView) target).renderer;
                    // The ImageRenderer wraps the surface view's existing renderer instead of
                    // creating a new one.
                    return new ImageRenderer(renderer);
                }
        }
    }
}
