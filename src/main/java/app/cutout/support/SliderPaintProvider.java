/*
 * Produces a kind-specific object from the stored target. Kind 0 gives a rounded-cap stroke paint
 * sized to a CustomSliderView's textSize, and kind 1 a new WatermarkMaterialAdapter2 for a
 * WatermarkMaterialFragment. Any other kind gives the ViewPagerBottomSheetBehavior of an
 * ImageRetouchActivity's menu sheet. The target is cast per kind, so a mismatch throws
 * ClassCastException.
 */
package app.cutout.support;

import android.graphics.Paint;

import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior;
import com.melvovan.drararix.lib.common.ui.BaseActivity;
import com.melvovan.drararix.module.cutout.databinding.CutoutImageRetouchActivityBinding;
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity;
import com.melvovan.drararix.module.cutout.view.CustomSliderView;

import cutout.ui.WatermarkMaterialAdapter2;
import app.bitmap.PaintFactory;
import app.functional.Function0;
import app.cutout.watermark.WatermarkMaterialFragment;

public final class SliderPaintProvider implements Function0 {
    public final Object target;
    public final int kind;

    public SliderPaintProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CustomSliderView view = (CustomSliderView) target;
                Paint paint = PaintFactory.create(1, true);
                paint.setStyle(Paint.Style.STROKE);
                // Round caps draw the ends of stroked lines as semicircles that extend half the
                // stroke width past each end.
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setTextSize(view.textSize);
                return paint;
            }
            case 1: {
                WatermarkMaterialFragment fragment = (WatermarkMaterialFragment) target;
                return new WatermarkMaterialAdapter2(fragment);
            }
            default: {
                BaseActivity activity = (ImageRetouchActivity) target;
                // getBinding is cast to CutoutImageRetouchActivityBinding, so the activity's
                // binding must be of that type.
                return ViewPagerBottomSheetBehavior.from(((CutoutImageRetouchActivityBinding) activity.getBinding()).menuSheetLayout);
            }
        }
    }
}
