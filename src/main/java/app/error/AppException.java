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
     * Bit 4 of i drops errorLog: i=4 or 6 gives an empty log, i=1 keeps it. The code is always -1
     * and the message empty.
     */
    public AppException(String errorLog, int i) {
        this(-1, "", (i & 4) != 0 ? "" : errorLog);
    }

    public AppException(int i, String errorMsg, String errorLog) {
        super(errorLog);
        this.errorCode = i;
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
