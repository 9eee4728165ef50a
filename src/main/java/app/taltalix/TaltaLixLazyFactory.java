/*
 * A Kotlin no-argument factory whose type code picks what it builds from the target. Type 0 makes
 * a TaltaLixAdapter for the list screen with a state handler and a save handler. Type 1 makes a
 * square ARGB_8888 bitmap sized from a cutout view. Any other value makes a filled paint with the
 * menu view's shadow settings. Each call builds a new object.
 */
package app.taltalix;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.KeyEvent;

import app.cutout.aistyle.TaltaLixAdapter;
import app.cutout.cache.PaintFactory;

import com.melvovan.drararix.lib.base.view.GradientMenuView;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity;
import com.melvovan.drararix.module.cutout.view.NewManualCutoutView;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class TaltaLixLazyFactory implements Function0 {
    /**
     * Activity and View both implement KeyEvent.Callback, so this one field can hold any of the
     * three kinds of target.
     */
    public final KeyEvent.Callback target;
    public final int type;

    public TaltaLixLazyFactory(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int index = this.type;
        KeyEvent.Callback target = this.target;
        switch (index) {
            case 0:
                TaltaLixListActivity listActivity = (TaltaLixListActivity) target;
                ArrayList arrayList = TaltaLixListActivity.cachedItems;
                return new TaltaLixAdapter(
                        new StateHandler(listActivity, 0),
                        new BackgroundListSaveHandler(listActivity)
                );

            case 1:
                // A fractional size is cut down to an int, so 512.9 gives a 512 by 512 bitmap.
                // createBitmap throws IllegalArgumentException when the side is 0 or less.
                int size = (int) ((NewManualCutoutView) target).size;
                // ARGB_8888 takes 4 bytes per pixel, so a 512 by 512 bitmap takes about 1 MiB.
                return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

            default:
                GradientMenuView view = (GradientMenuView) target;
                int i = GradientMenuView.STABLE;

                Paint paint = PaintFactory.create(1, true);
                paint.setStyle(Paint.Style.FILL);
                // setShadowLayer draws a shadow behind what this paint draws, using the view's
                // blur radius, offsets and colour. A radius of 0 removes the shadow layer.
                paint.setShadowLayer(view.shadowRadius, view.shadowOffsetX, view.shadowOffsetY, view.shadowColor);
                return paint;
        }
    }
}
