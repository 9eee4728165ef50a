package payment.google;

import com.pelnemex.common.logger.Logger;

public final class LogUtil {

    /**
     * Appends the throwable's message to sb, so the caller's builder is changed.
     */
    public static void logError(String str, StringBuilder sb, Throwable th) {
        sb.append(th.getMessage());
        Logger.e(str, sb.toString());
    }
}
