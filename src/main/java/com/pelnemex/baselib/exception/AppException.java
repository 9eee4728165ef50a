/*
 * Empty serializable event class with no fields; only its type carries meaning.
 */
package com.pelnemex.baselib.exception;

import android.content.Context;

import com.pelnemex.baselib.provider.ContextProvider;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.Builders;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Keep;

/**
 * 数据异常类
 *
 */
@Keep
public final class AppException extends Exception {
    /**
     * Code for unreachable hosts and refused connections; fromThrowable writes the literal -2
     * instead of this constant.
     */
    public static final int ERROR_NETWORK = -2;
    /**
     * Code for timeouts and socket errors; fromThrowable also writes this one as a literal.
     */
    public static final int ERROR_TIMEOUT = -3;
    public static final int ERROR_DATA_EMPTY = -5;
    /**
     * Shared factory instance; its constructor ignores the marker, so null is passed.
     */
    public static final ExceptionFactory Companion = new ExceptionFactory(null);
    private final int errorCode;
    private final String errorMsg;
    /**
     * Also handed to Exception as its message, so getMessage returns the same text.
     */
    private final String errorLog;

    public AppException() {
        // Mask 7 sets all three bits, so this yields code -1 with an empty message and an empty
        // log.
        this(0, null, null, 7, null);
    }

    public AppException(int errorCode, String errorMsg, String errorLog) {
        super(errorLog);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.errorLog = errorLog;
    }

    // Bits in mask select the default value (-1, "", "") for the corresponding argument
    public AppException(int errorCode, String errorMsg, String errorLog, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : errorCode, (mask & 2) != 0 ? "" : errorMsg, (mask & 4) != 0 ? "" : errorLog);
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorLog() {
        return this.errorLog;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }

    @Override
    public String toString() {
        StringBuilder builder = Builders.newBuilder("AppException(errorCode=")
                .append(this.errorCode)
                .append(", errorMsg=")
                .append(this.errorMsg)
                .append(", errorLog=")
                .append(this.errorLog)
                .append(')');
        return builder.toString();
    }

    @Keep
    public static final class ExceptionFactory {

        /**
         * An AppException is returned as the same instance, so converting it again keeps its
         * original code and texts.
         */
        public final AppException fromThrowable(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            if (throwable instanceof AppException) {
                return (AppException) throwable;
            }
            // Fetched before branching, but only the host/connection branch reads it for the
            // connectivity check.
            Context context = ContextProvider.Companion.getInstance().getContext();
            int errorCode;
            String errorMsg;
            // ConnectException is a subclass of SocketException, so testing it here first keeps it
            // at -2 instead of falling into the -3 timeout branch.
            if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
                errorCode = -2;
                if (!DimensionUtils.isNetworkAvailable(context)) {
                    errorMsg = "Network not connected.";
                } else {
                    errorMsg = "Network error.";
                }
            } else if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                // Start from the HTTP status and reason phrase; a readable JSON error body below
                // may replace both.
                errorCode = httpException.code();
                errorMsg = httpException.message();
                Intrinsics.checkNotNullExpressionValue(errorMsg, "throwable.message()");

                try {
                    Response response = httpException.response();
                    String errorText = null;
                    ResponseBody errorBody;
                    if (response != null && (errorBody = response.errorBody()) != null) {
                        // Reading the body with string() consumes it, so it can be read only once.
                        errorText = errorBody.string();
                    }

                    // Prefer the status and message reported in the error body
                    if (errorText != null && errorText.length() != 0) {
                        // A non-JSON body throws here and is caught below, which keeps the HTTP
                        // values. For example, a 400 response with body
                        // {"status":1001,"message":"Bad token"} gives code 1001 and message "Bad
                        // token"; without "status", the code stays 400.
                        JSONObject jsonObj = new JSONObject(errorText);
                        errorCode = jsonObj.optInt("status", errorCode);
                        // optString returns "" for a missing key, so a JSON body without "message"
                        // replaces the reason with an empty string.
                        String message = jsonObj.optString("message");
                        Intrinsics.checkNotNullExpressionValue(message, "jsonObj.optString(\"message\")");
                        errorMsg = message;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (throwable instanceof JsonParseException || throwable instanceof JsonSyntaxException) {
                errorMsg = "Data json parse error.";
                // There is no named constant for -4.
                errorCode = -4;
            } else if (throwable instanceof TimeoutException || throwable instanceof SocketException
                    || throwable instanceof SocketTimeoutException) {
                errorMsg = "Network connect timeout.";
                errorCode = -3;
            } else {
                // Fallback: code -1, and a null message becomes "Unknown error.".
                String message = throwable.getMessage();
                if (message == null) {
                    message = "Unknown error.";
                }

                errorMsg = message;
                errorCode = -1;
            }

            // The log keeps the raw throwable message, which can be null even when errorMsg holds
            // a fallback text.
            return new AppException(errorCode, errorMsg, throwable.getMessage());
        }

        public ExceptionFactory(DefaultConstructorMarker marker) {
        }
    }
}
