/*
 * Minimal byte destination: write takes byteCount bytes from a Buffer, with flush, close and a
 * Timeout accessor; close and flush drop the checked IOException of their Java parents.
 */
package app.io.buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();

    @Override // java.io.Flushable
    void flush();

    Timeout timeout();

    void write(Buffer buffer, long byteCount);
}
