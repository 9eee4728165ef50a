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
        // Masking drops the pointer index bits, leaving ACTION_DOWN or ACTION_UP to compare.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        EnhanceAiEraserLayout enhanceAiEraserLayout = this.holder;
        if (action == MotionEvent.ACTION_DOWN) {
            enhanceAiEraserLayout.getBinding().fixImageView.showOriginal(true);
            return true;
        }
        // Every other action except ACTION_CANCEL is consumed without changing the pressed
        // state. Returning true keeps later events of the gesture coming to this view.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        enhanceAiEraserLayout.getBinding().fixImageView.showOriginal(false);
        return true;
    }
}
