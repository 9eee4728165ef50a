/*
 * Function0 that picks its action by kind and casts the stored callback to match. Kind 0 treats
 * the callback as a CutoutLayerPreviewView and returns whatever a LayerTextPaintProvider for that
 * view yields; any other kind treats it as an AiEnhanceResultActivity, calls share and returns
 * Unit.
 */
package app.cutout.support;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.KeyEvent;

import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity;
import com.melvovan.drararix.module.cutout.view.CutoutLayerPreviewView;

import app.functional.Function0;
import kotlin.Unit;

public final class CallbackPaintProvider implements Function0 {
    public final KeyEvent.Callback callback;
    public final int kind;

    public CallbackPaintProvider(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        int kind = this.kind;
        KeyEvent.Callback callback = this.callback;
        switch (kind) {
            case 0: {
                return new LayerTextPaintProvider((CutoutLayerPreviewView) callback).invoke();
            }
            default: {
                // Every kind but 0 lands here, so the callback must be an AiEnhanceResultActivity
                // or the cast throws ClassCastException.
                AiEnhanceResultActivity activity = (AiEnhanceResultActivity) callback;
                activity.share();
                return Unit.INSTANCE;
            }
        }
    }
}
