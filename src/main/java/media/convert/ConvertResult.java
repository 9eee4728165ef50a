/*
 * Closed set of outcomes for a conversion: a text message, a numeric error code, or a single
 * shared cancellation instance.
 */
package media.convert;

public abstract class ConvertResult {

    public static final class TextResult extends ConvertResult {
        public final String message;

        public TextResult(String message) {
            this.message = message;
        }
    }

    public static final class ErrorResult extends ConvertResult {
        public final int code;

        public ErrorResult(int code) {
            this.code = code;
        }
    }

    public static final class CancelledResult extends ConvertResult {
        /**
         * Cancellation carries no data, so the one instance can be compared by identity.
         */
        public static final CancelledResult INSTANCE = new CancelledResult();
    }
}
