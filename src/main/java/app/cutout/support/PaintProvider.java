/*
 * Returns an object selected by kind. Kind 0 gives a new anti-aliased fill paint, kind 1 gives
 * Unit with no side effect, and kind 2 gives a direct float buffer holding
 * ImageRenderer.TEXTURE_COORDS. Any other kind gives a PaintFactory paint set to FILL.
 */
package app.cutout.support;

import android.graphics.Paint;

import app.bitmap.PaintFactory;
import app.functional.Function0;
import gpuimage.ImageRenderer;
import kotlin.Unit;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class PaintProvider implements Function0 {
    public final int kind;

    public PaintProvider(int i) {
        this.kind = i;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Paint paint = new Paint(1);
                paint.setStyle(Paint.Style.FILL);
                return paint;
            }
            case 1:
                return Unit.INSTANCE;
            case 2: {
                // 8 floats of 4 bytes each
                FloatBuffer buffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
                // put advances the position past the copied coordinates and throws
                // BufferOverflowException if the array exceeds the 8 floats of room.
                buffer.put(ImageRenderer.TEXTURE_COORDS);
                ((Buffer) buffer).position(0);
                // The buffer is returned after the rewind, so reads start at the first coordinate.
                return buffer;
            }
            default: {
                Paint paint = PaintFactory.create(1, true);
                paint.setStyle(Paint.Style.FILL);
                return paint;
            }
        }
    }
}
