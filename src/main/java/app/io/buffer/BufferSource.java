/*
 * Buffered read side that pairs with BufferSink: a Source that is also a ReadableByteChannel. It
 * offers typed readers, byte searches through indexOf, rangeEquals and select, and buffering
 * controls through request, require, peek and skip. The readers that declare EOFException signal a
 * source that ends before the bytes they need.
 */
package app.io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferSource extends Source, ReadableByteChannel {
    Buffer getBuffer();

    boolean exhausted();

    InputStream getInputStream();

    /**
     * The start index comes before the bytes to find, and the result is a long position.
     */
    long indexOf(long fromIndex, ByteString bytes);

    /**
     * The result type is BufferedSource, a different type from this interface.
     */
    BufferedSource peek();

    boolean rangeEquals(long offset, ByteString bytes);

    byte readByte() throws EOFException;

    byte[] readByteArray() throws EOFException;

    ByteString readByteString();

    ByteString readByteString(long byteCount) throws EOFException;

    long readDecimalLong() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    void readFully(Buffer sink, long byteCount) throws EOFException;

    long readHexLong() throws EOFException;

    int readInt() throws EOFException;

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    String readString(Charset charset);

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8LineStrict() throws EOFException;

    /**
     * Reports availability through its boolean result, while require below declares EOFException
     * instead.
     */
    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    int select(Options options);

    void skip(long byteCount);
}
