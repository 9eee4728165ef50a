package payment.google;

import com.pelnemex.common.logger.Logger;

public final class LogUtil {

    /**
     * Appends the error's message to the message builder, so the caller's builder is changed.
     */
    public static void logError(String tag, StringBuilder message, Throwable error) {
        message.append(error.getMessage());
        Logger.e(tag, message.toString());
    }
}
