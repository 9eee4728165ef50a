package app.cutout.support;

import android.graphics.Paint;

import app.bitmap.PaintFactory;
import kotlin.jvm.functions.Function0;

public final class PickColorProvider implements Function0<Paint> {
    @Override
    public final Paint invoke() {
        // Each call returns a new anti-aliased, dithered paint.
        return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true);
    }
}
