/*
 * Lazily builds one of two values for the object in target, chosen by kind. Kind 0 gives a
 * PaintFactory paint in a FixImageView's mask color, and any other kind gives a
 * TemplateListAdapterDelegate for a NewTemplateListActivity. Each branch casts target, so the
 * target must match the kind given to the constructor, or invoke throws ClassCastException.
 */
package app.cutout.support;

import android.graphics.Paint;
import android.view.KeyEvent;

import app.cutout.cache.PaintFactory;

import app.cutout.callbacks.VipOrTemplateCallback;

import app.home.adapter.TemplateListAdapterDelegate;

import app.vip.VipManager;

import com.melvovan.drararix.module.cutout.view.FixImageView;
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity;

import kotlin.jvm.functions.Function0;

public final class CallbackFactory implements Function0 {

    public final int kind;
    public final KeyEvent.Callback target;

    public CallbackFactory(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    FixImageView view = (FixImageView) target;
                    Paint paint = PaintFactory.createPaint(1, true);
                    paint.setColor(view.maskColor);
                    return paint;
                }
            default:
                {
                    NewTemplateListActivity activity = (NewTemplateListActivity) target;
                    // The delegate's flag is the negation of hasQuota(0), so it is true exactly
                    // when no quota is reported; its callback wraps the activity with mode 1.
                    return new TemplateListAdapterDelegate(!VipManager.Companion.getInstance().hasQuota(0), new VipOrTemplateCallback(activity, 1));
                }
        }
    }
}
