/*
 * Minimal byte origin: read fills a given Buffer for a requested byteCount and returns a long
 * count, next to a Timeout accessor.
 */
package app.io.buffer;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer buffer, long byteCount);

    Timeout timeout();
}
