/*
 * Produces, per kind, either a stroke paint for manual cutout brushing or the finishing step of a
 * save. Kind 0 reads the view's brush size and mode at call time. Every other kind clears the
 * fragment's saving flag and starts the done animation when a progress overlay exists.
 */
package app.cutout.support;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;

import com.melvovan.drararix.module.cutout.view.NewManualCutoutView;

import brabeto.BrabeToFragment;
import app.account.view.DoneLoadingController;

/**
 * 笔刷工厂
 */
public final class BrushPaintFactory implements cm.a_2 {

    public final Object target;
    /**
     * Picks the branch in invoke, and so decides which type target is cast to.
     */
    public final int kind;

    public BrushPaintFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            // Every kind except 0 expects an BrabeToFragment.
            default: {
                BrabeToFragment designer = (BrabeToFragment) target;
                designer.saving = false;
                DoneLoadingController overlay = designer.progressOverlay;
                if (overlay != null) {
                    overlay.startDoneAnimation();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 0:{
                NewManualCutoutView view = (NewManualCutoutView) target;
                Paint paint = app.bitmap.PaintFactory.createPaint(
                        1,
                        true
                );
                paint.setStrokeWidth(view.brushSize);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                // Brush mode 0 uses CLEAR, so strokes erase pixels. Any other mode sets a null
                // xfermode, so strokes draw normally.
                Xfermode mode = view.brushMode == 0 ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null;
                paint.setXfermode(mode);
                return paint;
            }
        }
    }
}
