/*
 * Returns, per kind, a fresh object or a constant. Kind 0 gives a new PointF, kind 1 a text paint
 * from AiLabelPaintFactory, and any other kind Boolean.TRUE.
 */
package app.cutout.support;

import android.graphics.PointF;

import app.bitmap.AiLabelPaintFactory;

/**
 * 常量工厂类，用于创建各种常用的对象实例
 */
public final class ConstantFactory implements cm.a_2 {

    public final int kind;

    public ConstantFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            default: {
                return Boolean.TRUE;
            }
            case 1: {
                return AiLabelPaintFactory.createTextPaint();
            }
            case 0: {
                return new PointF();
            }
        }
    }
}
