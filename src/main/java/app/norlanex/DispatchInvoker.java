/*
 * Performs one of three actions chosen by kind, and each action casts target to a different type.
 * Kind 0 navigates from the confirm dialog to the web view route, passing a title and an agreement
 * page in a bundle. Kind 1 builds a handle stroke paint. Any other kind clears the activity's
 * current dialog reference and returns Unit.
 */
package app.norlanex;

import android.graphics.Paint;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.bitmap.PaintFactory;
import app.core.FragmentNavigationUtils;
import app.cutout.layer.LayerRenderer;

import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity;

import kotlin.Pair;

/**
 * 按 kind 分派的回调
 */
public final class DispatchInvoker implements cm.a_2 {

    public final int kind;
    public final Object target;

    public DispatchInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                AigcConfirmDialog dialog = (AigcConfirmDialog) target;
                Bundle params = BundleKt.bundleOf(
                        new Pair<>("key_web_title", ""),
                        new Pair<>("key_web_url", "https://vendor.example/aigc-agreementisapp1")
                );
                FragmentNavigationUtils.navigateTo(dialog, "/main/WebViewActivity", params);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                LayerRenderer renderer = (LayerRenderer) target;
                Paint paint = PaintFactory.createPaint(
                        1,
                        true
                );
                paint.setStyle(Paint.Style.STROKE);
                // The handle color comes from a lazy value, so its first use here computes it.
                // That value must be a Number, or the cast fails.
                paint.setColor(((Number) renderer.handleColorLazy.getValue()).intValue());
                paint.setStrokeWidth(renderer.handleRadius);
                return paint;
            }
            default: {
                NewTemplateListActivity activity = (NewTemplateListActivity) target;
                activity.currentDialog = null;
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
