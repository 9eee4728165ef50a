package app.installation;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class FidGenerator {
    public static final byte HEADER_BITS = Byte.parseByte("01110000", 2);
    public static final byte LOW_MASK = Byte.parseByte("00001111", 2);

    @NonNull
    public static String generateFid() {
        UUID uuid = UUID.randomUUID();
        // 17 bytes hold the 16 UUID bytes plus one spare slot for the overwritten first byte.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        byte[] src = buffer.array();

        // Keep the original first byte in the spare last slot, then force the first byte's high nibble to 0111
        byte b = src[0];
        src[16] = b;
        byte low = (byte) (b & LOW_MASK);
        src[0] = (byte) (low | HEADER_BITS);

        // Without padding or line breaks, 17 bytes encode to 23 characters.
        String base64 = new String(
                Base64.encode(src, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                Charset.defaultCharset()
        );
        // 22 characters carry 132 bits. That covers all 16 bytes plus the top nibble of the spare
        // byte.
        return base64.substring(0, 22);
    }
}
