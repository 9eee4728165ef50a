/*
 * Buffered write side of the byte I/O layer: a Sink that is also a WritableByteChannel. It adds
 * writers for raw bytes, numbers, UTF-8 text and code points that return the sink so calls can
 * chain. It also has emit and flush controls and writeAll, which drains a Source into it.
 */
package app.io.buffer;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferSink extends Sink, WritableByteChannel {
    Buffer buffer();

    @Override
    void flush();

    Buffer getBuffer();

    OutputStream outputStream();

    long writeAll(Source source);

    BufferSink emit();

    BufferSink emitBuffered();

    BufferSink write(byte[] source);

    /**
     * Unlike the one-argument form, the array comes last, after offset and byteCount.
     */
    BufferSink write(int offset, int byteCount, byte[] source);

    BufferSink writeByte(int value);

    BufferSink writeByteString(ByteString byteString);

    BufferSink writeDecimalLong(long value);

    BufferSink writeHexLong(long value);

    BufferSink writeInt(int value);

    BufferSink writeShort(int value);

    BufferSink writeUtf8(String string);

    BufferSink writeUtf8(int beginIndex, int endIndex, String string);

    BufferSink writeUtf8CodePoint(int codePoint);
}
