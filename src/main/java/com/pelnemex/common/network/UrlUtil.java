/*
 * Percent-encodes text for use in URLs.
 */
package com.pelnemex.common.network;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class UrlUtil {
    private UrlUtil() {}

    /** UTF-8 percent-encoding with spaces as %20. */
    public static String urlEncode(String text) {
        // Literal plus signs are already %2B, so only encoded spaces are replaced: "a b" gives
        // "a%20b".
        return text == null ? "" : URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
