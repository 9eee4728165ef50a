/*
 * Reads language and country from the default locale on each call; an en-US locale gives "en_US"
 * and isCN is false.
 */
package com.pelnemex.common;

import java.util.Locale;

public final class LocalEnvUtil {
    private LocalEnvUtil() {}

    public static String getLanguage() { return Locale.getDefault().getLanguage(); }

    public static String getCountry() { return Locale.getDefault().getCountry(); }

    public static String getLocalLanguageCountry() { return getLanguage() + "_" + getCountry(); }

    public static boolean isCN() { return "CN".equalsIgnoreCase(getCountry()); }
}
