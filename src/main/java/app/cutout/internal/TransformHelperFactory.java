/*
 * Lazily builds the touch gesture handler for a TransformView from a context and that view's
 * gesture listener.
 */
package app.cutout.internal;

import android.content.Context;

import com.melvovan.drararix.module.cutout.view.cutout.TransformView;

import app.gesture.TouchGestureHandler;
import kotlin.jvm.functions.Function0;

public final class TransformHelperFactory implements Function0<TouchGestureHandler> {

    public final Context context;

    public final TransformView transformView;

    public TransformHelperFactory(Context context, TransformView transformView) {
        this.context = context;
        this.transformView = transformView;
    }

    @Override
    public final TouchGestureHandler invoke() {
        // gestureListener is read at invoke time, not at construction, so the listener set when
        // the handler is first needed is the one used.
        return new TouchGestureHandler(this.context, this.transformView.gestureListener);
    }
}
