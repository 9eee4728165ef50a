/*
 * Performs one of three actions by kind on the stored target. Kind 0 builds a centered bold text
 * paint sized from a FixImageView's loadingTextSize, and kind 1 loads the ic_broken_image drawable
 * for a Context. Any other kind clears a PhotoEnhanceActivity's bannerView and returns Unit.
 */
package app.cutout.support;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.appcompat.content.res.AppCompatResources;

import com.melvovan.drararix.lib.base.R$drawable;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;
import com.melvovan.drararix.module.cutout.view.FixImageView;

import app.functional.Function0;
import kotlin.Unit;

public final class TextPaintProvider2 implements Function0 {
    public final Object target;
    public final int kind;

    public TextPaintProvider2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                FixImageView view = (FixImageView) target;
                Paint paint = new Paint(1);
                // With CENTER alignment, the x passed to drawText marks the middle of the text,
                // not its left edge.
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(view.loadingTextSize);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                return paint;
            }
            case 1: {
                Context context = (Context) target;
                return AppCompatResources.getDrawable(context, R$drawable.ic_broken_image);
            }
            default:
                ((PhotoEnhanceActivity) target).bannerView = null;
                return Unit.INSTANCE;
        }
    }
}
