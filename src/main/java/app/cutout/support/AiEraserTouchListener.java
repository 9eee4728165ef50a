package app.cutout.support;

import android.view.MotionEvent;
import android.view.View;

public final class AiEraserTouchListener implements View.OnTouchListener {
    public final EnhanceAiEraserLayout holder;

    public AiEraserTouchListener(EnhanceAiEraserLayout enhanceAiEraserLayout) {
        this.holder = enhanceAiEraserLayout;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Masking with 255 drops the pointer index bits, leaving ACTION_DOWN (0) or ACTION_UP (1)
        // to compare.
        int action = motionEvent.getAction() & 255;
        EnhanceAiEraserLayout enhanceAiEraserLayout = this.holder;
        if (action == 0) {
            enhanceAiEraserLayout.getBinding().fixImageView.showOriginal(true);
            return true;
        }
        // Every other action except ACTION_CANCEL (3) is consumed without changing the pressed
        // state. Returning true keeps later events of the gesture coming to this view.
        if (action != 1 && action != 3) {
            return true;
        }
        enhanceAiEraserLayout.getBinding().fixImageView.showOriginal(false);
        return true;
    }
}
