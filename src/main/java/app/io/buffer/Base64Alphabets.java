/*
 * Holds the standard Base64 alphabet as bytes, built once in the static initializer by encoding
 * the alphabet string with ByteString and keeping its data array.
 */
package app.io.buffer;

public final class Base64Alphabets {
    public static final byte[] BASE64_ALPHABET;

    static {
        BASE64_ALPHABET = ByteString.Companion.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // URL-safe alphabet; the result is not kept
        ByteString.Companion.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
