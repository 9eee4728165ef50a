/*
 * Zero-argument supplier with three branches chosen by kind: a page selector for the preview
 * activity, a stroke paint for a slider view, or a broken-image drawable from a context.
 */
package app.taltalix;

import android.content.Context;
import android.graphics.Paint;

import androidx.appcompat.content.res.AppCompatResources;

import com.melvovan.drararix.lib.base.R$drawable;
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView;

import app.cutout.aistyle.PageSelector;
import app.cutout.cache.PaintFactory;

import java.util.ArrayList;

public final class SwitchSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public SwitchSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                BackgroundImagePreviewActivity activity = (BackgroundImagePreviewActivity)target;
                ArrayList backgroundItems = BackgroundImagePreviewActivity.backgroundItems;
                // The selector wraps a kind-0 SwitchConsumer on the same activity, which moves the
                // image pager to any index it is given.
                return new PageSelector(new SwitchConsumer(activity, 0));
            case 1:
                ProgressSliderView view = (ProgressSliderView)target;
                int zeroValue = ProgressSliderView.ZERO_VALUE;
                // Kind 1 builds a fresh paint on each call, set to a round-capped stroke with the
                // view's text size read at call time.
                Paint paint = PaintFactory.createPaint(1, true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setTextSize(view.textSize);
                return paint;
            // Any other kind needs a Context target and returns the drawable from
            // AppCompatResources.
            default:
                Context context = (Context)target;
                int defaultValue = LorroVexView.DEFAULT_VALUE;
                return AppCompatResources.getDrawable(context, R$drawable.ic_broken_image);
        }
    }
}
