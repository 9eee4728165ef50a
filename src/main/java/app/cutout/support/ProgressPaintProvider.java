/*
 * Lazily builds an anti-aliased paint from view.helper.PaintFactory and colors it with the base
 * library's colorDDDDDD resource, resolved through the stored context each time invoke runs.
 */
package app.cutout.support;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.melvovan.drararix.lib.base.R;

import kotlin.jvm.functions.Function0;

import view.helper.PaintFactory;

public final class ProgressPaintProvider implements Function0<Paint> {

    public final Context context;

    public ProgressPaintProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Paint invoke() {
        Paint paint = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true, true);
        // ContextCompat.getColor resolves the color against the context's theme on every API
        // level.
        paint.setColor(ContextCompat.getColor(context, R.color.colorDDDDDD));
        return paint;
    }
}
