/*
 * Holds one of two deferred actions selected by a type code, with the owner and argument cast
 * inside invoke. Type 0 notifies the transform view's action listener, if one is set, through
 * setBackground(0, the layer's type string, true) and returns Unit. Any other type calls
 * LoginApplicationLike.onLoginSuccess with the application and the event and returns its result.
 */
package app.cutout.internal;

import com.melvovan.drararix.module.cutout.view.cutout.TransformView;
import com.melvovan.drararix.module.login.LoginApplicationLike;

import app.event.AppEvent;
import app.gesture.TransformActionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransformLayerAction implements Function0<Object> {

    public final int type;

    /**
     * Cast to TransformView for type 0 and to LoginApplicationLike otherwise; a wrong type throws
     * ClassCastException.
     */
    public final Object owner;

    public final Object argument;

    public TransformLayerAction(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                TransformView transformView = (TransformView)this.owner;
                CutoutLayerDrawer layer = (CutoutLayerDrawer)this.argument;
                TransformActionListener cb = transformView.transformActionListener;
                // A null listener skips the callback, and Unit is still returned.
                if (cb != null) {
                    String name = layer.layer.getLayerType();
                    boolean isTemplateLayer = layer.layer.isTemplateLayer();
                    cb.setBackground(0, name, true);
                }
                return Unit.INSTANCE;
            default:
                LoginApplicationLike application = (LoginApplicationLike)this.owner;
                AppEvent appEvent = (AppEvent)this.argument;
                // The result of onLoginSuccess is returned as-is, so this branch does not
                // necessarily yield Unit.
                return LoginApplicationLike.onLoginSuccess(application, appEvent);
        }
    }
}
