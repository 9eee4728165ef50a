/*
 * Builds a new stroke paint from the view's zipper color and stroke width as they are at call
 * time. Later changes to the view need another call.
 */
package app.cutout.support;

import android.graphics.Paint;

import com.melvovan.drararix.module.cutout.view.ZipperView;

import app.bitmap.PaintFactory;

/**
 * 笔刷工厂
 */
public final class ZipperPaintFactory implements cm.a_2 {

    public final ZipperView view;

    public ZipperPaintFactory(ZipperView view) {
        this.view = view;
    }

    @Override
    public Object invoke() {
        Paint paint = PaintFactory.createPaint(1, true);
        paint.setColor(view.zipperColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(view.strokeWidth);
        return paint;
    }
}
