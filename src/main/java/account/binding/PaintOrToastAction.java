/*
 * Three behaviours share one class and are chosen by kind: 0 shows the bind-failure toast on a
 * FragmentActivity target, 1 builds a bold title TextPaint from an AiAddPhotoView's colour and
 * size, and any other kind sets a NewHomeFragment's callbackInvoked flag.
 */
package account.binding;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.fragment.app.FragmentActivity;

import com.pelnemex.account.base.R;
import com.pelnemex.common.util.ToastUtil;
import com.melvovan.drararix.module.cutout.view.AiAddPhotoView;

import app.studio.NewHomeFragment;

public final class PaintOrToastAction implements cm.a_2 {
    public final int kind;
    /**
     * The runtime type of the target must match the kind, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object target;

    public PaintOrToastAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ToastUtil.showSafe((FragmentActivity) this.target, R.string.account_bind_fail);
                return kotlin.Unit.INSTANCE;
            case 1: {
                AiAddPhotoView view = (AiAddPhotoView) this.target;
                // The 1 passed here is Paint.ANTI_ALIAS_FLAG; dithering and a bold default
                // typeface are then added.
                Paint paint = new TextPaint(1);
                paint.setDither(true);
                paint.setColor(view.titleColor);
                paint.setTextSize(view.titleSize);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                return paint;
            }
            default:
                ((NewHomeFragment) this.target).callbackInvoked = true;
                return kotlin.Unit.INSTANCE;
        }
    }
}
