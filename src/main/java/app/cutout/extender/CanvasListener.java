/*
 * Holds an extender activity as the canvas view's callback object, with the reference fixed from
 * construction onward.
 */
package app.cutout.extender;

import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity;
import com.melvovan.drararix.module.cutout.view.AIExtenderCanvasView;

public final class CanvasListener implements AIExtenderCanvasView.Callback {
    public final AIExtenderActivity activity;

    public CanvasListener(AIExtenderActivity aIExtenderActivity) {
        this.activity = aIExtenderActivity;
    }
}
