/*
 * Kind 0 returns a new anti-aliased fill paint. Any other kind returns a direct float buffer
 * holding ImageRenderer.FLIPPED_TEXTURE_COORDS, rewound for reading.
 */
package app.cutout.support;

import android.graphics.Paint;

import app.functional.Function0;
import gpuimage.ImageRenderer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class FloatBufferProvider implements Function0 {
    public final int kind;

    public FloatBufferProvider(int i) {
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
            default: {
                // 8 floats of 4 bytes each
                FloatBuffer buffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
                // put throws BufferOverflowException if the array holds more than the 8 floats
                // allocated, and it leaves the position after the last one written.
                buffer.put(ImageRenderer.FLIPPED_TEXTURE_COORDS);
                ((Buffer) buffer).position(0);
                // The position was reset to 0, so the consumer reads from the first coordinate.
                return buffer;
            }
        }
    }
}
