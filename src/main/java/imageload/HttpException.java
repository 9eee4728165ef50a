/*
 * IOException whose message carries the HTTP status code, e.g. "Not found" with 404 becomes "Not
 * found, status code: 404".
 */
package imageload;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpException extends IOException {
    private static final long serialVersionUID = 1;

    public HttpException(String message, int statusCode, @Nullable IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}
