/*
 * Checked exception that keeps an integer error code beside the wrapped exception, which is also
 * passed to the superclass as its cause.
 */
package app.cutout2;

public class CutoutException extends Exception {
    public final int errorCode;
    public final Exception exception;

    public CutoutException(Exception exception, int errorCode) {
        super(exception);
        this.errorCode = errorCode;
        this.exception = exception;
    }

    @Override
    public String toString() {
        // The wrapped exception must be non-null here, because its message is read directly.
        return "CutoutException(errorCode=" + this.errorCode + ", exception=" + this.exception.getMessage() + ")";
    }
}
