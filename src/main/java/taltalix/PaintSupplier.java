/*
 * invoke returns a new object per call, chosen by kind and built from target: kind 0 an
 * AiStyleAdapter reporting through a TaltaLixCallback on a TaltaLixGeneratorActivity, kind 1 a
 * PaintingStyleAdapter reporting through a DispatchCallback on an AiEnhanceActivity, and any other
 * kind a text Paint styled from a CheckCountView.
 */
package taltalix;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.KeyEvent;

import app.taltalix.AiStyleAdapter;
import app.bitmap.PaintFactory;
import app.cutout.adapter.PaintingStyleAdapter;
import app.cutout.coroutine.DispatchCallback;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity;
import com.melvovan.drararix.module.photo.view.CheckCountView;

public final class PaintSupplier implements cm.a_2 {

    public final KeyEvent.Callback target;
    public final int kind;


    /**
     * target must be the type that kind expects in invoke; otherwise the cast there throws
     * ClassCastException.
     */
    public PaintSupplier(KeyEvent.Callback adapterInitializer, int kind) {
        this.kind = kind;
        this.target = adapterInitializer;
    }

    @Override
    public final Object invoke() {
        int i;
        switch (this.kind) {
            case 0: {
                TaltaLixGeneratorActivity activity = (TaltaLixGeneratorActivity) this.target;
                i = TaltaLixGeneratorActivity.ACTIVITY_ID;
                return new AiStyleAdapter(new TaltaLixCallback(activity, 0));
            }
            case 1: {
                AiEnhanceActivity enhanceActivity = (AiEnhanceActivity) this.target;
                i = AiEnhanceActivity.DEFAULT_INDEX;
                return new PaintingStyleAdapter(new DispatchCallback(enhanceActivity, 1));
            }
            default: {
                CheckCountView countView = (CheckCountView) this.target;
                i = CheckCountView.DEFAULT_COUNT;
                // The paint from PaintFactory is then given the view's current text colour and
                // text size, read at the time of the call.
                Paint paint = PaintFactory.createPaint(1, true);
                paint.setColor(countView.textColor);
                paint.setTextSize(countView.textSize);
                // Style 1 is Typeface.BOLD, so the count text is drawn in bold from the default
                // family.
                paint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                return paint;
            }
        }
    }
}
