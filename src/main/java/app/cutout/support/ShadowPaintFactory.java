/*
 * Lazily builds a value for target, chosen by kind. Kind 0 returns a PaintFactory paint filled
 * with a CutoutAddView's color and carrying its drop shadow, and any other kind returns a
 * ThrottledClickListener for a MineFragment. Each branch casts target, so it must match the kind.
 */
package app.cutout.support;

import android.graphics.Paint;

import app.click.ThrottledClickListener;

import app.cutout.cache.PaintFactory;

import com.melvovan.drararix.module.cutout.view.CutoutAddView;

import home.MineFragment;

import kotlin.jvm.functions.Function0;

public final class ShadowPaintFactory implements Function0 {

    public final int kind;
    public final Object target;

    public ShadowPaintFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    CutoutAddView view = (CutoutAddView) target;
                    Paint paint = PaintFactory.createPaint(1, true);
                    paint.setColor(view.fillColor);
                    // The radius, offsets and shadow color come from the view's fields as they
                    // stand when invoke runs.
                    paint.setShadowLayer(view.shadowRadius, view.shadowDx, view.shadowDy, view.shadowColor);
                    return paint;
                }
            default:
                {
                    MineFragment fragment = (MineFragment) target;
                    return new ThrottledClickListener(fragment);
                }
        }
    }
}
