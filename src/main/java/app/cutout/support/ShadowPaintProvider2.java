/*
 * Function0 whose behavior depends on kind. Kind 0 builds a paint colored and shadowed from a
 * CustomSliderView, and kind 1 makes a LorroVexActivity's adapter show images and refreshes it.
 * Kind 2 creates an AIRetouchTemplateAdapter for an ImageRetouchActivity, and any other kind asks
 * MainActivity to reload data. The paint and adapter kinds return the new object; the others
 * return Unit.
 */
package app.cutout.support;

import android.graphics.Paint;
import android.view.KeyEvent;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity;
import com.melvovan.drararix.module.cutout.view.CustomSliderView;
import com.melvovan.drararix.module.main.ui.main.MainActivity;

import androidx.room.m_2;
import cutout.ui.LorroVexAdapter;
import app.bitmap.PaintFactory;
import app.functional.Function0;
import kotlin.Unit;
import retouch.AIRetouchTemplateAdapter;

/**
 * Callback type must match kind: a CustomSliderView for 0, a LorroVexActivity for 1, an
 * ImageRetouchActivity for 2, and a MainActivity otherwise. A mismatch throws ClassCastException.
 */
public final class ShadowPaintProvider2 implements Function0 {
    public final int kind;
    public final KeyEvent.Callback callback;

    public ShadowPaintProvider2(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        int kind = this.kind;
        KeyEvent.Callback callback = this.callback;
        switch (kind) {
            case 0: {
                CustomSliderView view = (CustomSliderView) callback;
                Paint paint = PaintFactory.create(1, true);
                paint.setColor(view.indicatorColor);
                // Zero x and y offsets center the shadow under the shape, so it spreads as a glow
                // blurred by shadowRadius on all sides rather than as a drop shadow.
                paint.setShadowLayer(view.shadowRadius, 0.0F, 0.0F, view.shadowColor);
                return paint;
            }
            case 1: {
                LorroVexActivity activity = (LorroVexActivity) callback;
                LorroVexAdapter adapter = activity.getAdapter();
                // The flag is set before notifyDataSetChanged, so the rebind that follows sees it.
                adapter.showImage = true;
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 2: {
                ImageRetouchActivity activity = (ImageRetouchActivity) callback;
                // A new adapter is created on every invoke, so callers that need one shared
                // instance must keep the result.
                return new AIRetouchTemplateAdapter(activity, new m_2(activity, 1));
            }
            default:
                MainActivity.reloadData((MainActivity) callback, 305, 0, 6);
                return Unit.INSTANCE;
        }
    }
}
