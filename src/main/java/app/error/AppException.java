package app.error;

/**
 * Carries a numeric code, a user message and a log text.
 */
public final class AppException extends Exception {

    public static final int STABLE = 0;
    public final int errorCode;
    public final String errorLog;
    public final String errorMsg;

    /**
     * Bit 4 of flags drops errorLog: flags=4 or 6 gives an empty log, flags=1 keeps it. The code is always -1
     * and the message empty.
     */
    public AppException(String errorLog, int flags) {
        this(-1, "", (flags & 4) != 0 ? "" : errorLog);
    }

    public AppException(int errorCode, String errorMsg, String errorLog) {
        super(errorLog);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.errorLog = errorLog;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppException(errorCode=");
        sb.append(this.errorCode);
        sb.append(", errorMsg=");
        sb.append(this.errorMsg);
        sb.append(", errorLog=");
        sb.append(this.errorLog);
        sb.append(')');
        return sb.toString();
    }
}
