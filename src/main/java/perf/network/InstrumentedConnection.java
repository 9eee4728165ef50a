/*
 * Wraps an HttpURLConnection so that its calls feed a metrics object and a shared Timer, returning
 * instrumented streams wherever the connection returns streams. Two one-time readings,
 * connectStartMicros and responseTimeMicros, stay -1 until first set: connect or
 * recordRequestMethod fills the first, and getResponseCode or getResponseMessage fills the second.
 * Methods that read the response call recordRequestMethod first, so the start time and method are
 * in place. An IOException from the connection inside a try is passed with the timer to
 * MetricsUtil.recordFailure and then rethrown. equals, hashCode and toString delegate to the
 * connection.
 */
package perf.network;

import app.coroutine.AppLogger;

import com.google.firebase.perf.util.Timer;
import com.google.protobuf.r_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import perf.proto.NetworkMetric;

public final class InstrumentedConnection {
    /**
     * Shared by all instances; used only in getErrorStream when the response code cannot be read.
     */
    public static final AppLogger LOGGER = AppLogger.getInstance();
    public final HttpURLConnection connection;
    public final com.google.firebase.perf.metrics.h metrics;
    public final Timer timer;
    /**
     * -1 means no start time has been taken; once set it is never reset, so later calls keep the
     * first reading.
     */
    public long connectStartMicros = -1;
    /**
     * -1 until the first getResponseCode or getResponseMessage call stores the timer duration;
     * later calls leave it unchanged.
     */
    public long responseTimeMicros = -1;

    public InstrumentedConnection(HttpURLConnection connection, Timer timer, com.google.firebase.perf.metrics.h metrics) {
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;
        // The URL string goes to the metrics object as soon as the wrapper is built.
        metrics.i(connection.getURL().toString());
    }

    /**
     * Takes the start time on first use, then always passes a method name: the connection's own
     * method if it returns one, else POST when output is enabled and GET when not.
     */
    public final void recordRequestMethod() {
        if (this.connectStartMicros == -1) {
            this.timer.reset();
            long timerMicros = this.timer.getMicros();
            this.connectStartMicros = timerMicros;
            this.metrics.e(timerMicros);
        }
        String requestMethod = this.connection.getRequestMethod();
        if (requestMethod != null) {
            this.metrics.b(requestMethod);
        } else if (this.connection.getDoOutput()) {
            this.metrics.b("POST");
        } else {
            this.metrics.b("GET");
        }
    }

    public final void connect() throws IOException {
        long connectStartMicros = this.connectStartMicros;
        com.google.firebase.perf.metrics.h metrics = this.metrics;
        Timer timer = this.timer;
        // Only the first of connect or recordRequestMethod resets the timer, so calling both does
        // not move the start time.
        if (connectStartMicros == -1) {
            timer.reset();
            this.connectStartMicros = this.timer.getMicros();
            metrics.e(this.connectStartMicros);
        }
        try {
            this.connection.connect();
        } catch (IOException e) {
            MetricsUtil.recordFailure(timer, metrics, metrics);
            throw e;
        }
    }

    public final Object getContent() throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        metrics.c(httpURLConnection.getResponseCode());
        try {
            Object content = httpURLConnection.getContent();
            // Stream content is returned wrapped in InstrumentedInputStream with the same metrics
            // and timer, passing only the content type here; other content also passes length and
            // timer duration and calls the metrics object's a method before returning.
            if (content instanceof InputStream) {
                metrics.f(httpURLConnection.getContentType());
                return new InstrumentedInputStream((InputStream) content, metrics, timer);
            }
            metrics.f(httpURLConnection.getContentType());
            metrics.g(httpURLConnection.getContentLength());
            metrics.h(timer.getDurationMicros());
            metrics.a();
            return content;
        } catch (IOException e) {
            MetricsUtil.recordFailure(timer, metrics, metrics);
            throw e;
        }
    }

    /**
     * Same steps as getContent, but forwards the caller's preferred classes to
     * getContent(Class[]).
     */
    public final Object getContentWithTypes(Class[] classes) throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        metrics.c(httpURLConnection.getResponseCode());
        try {
            Object content = httpURLConnection.getContent(classes);
            if (content instanceof InputStream) {
                metrics.f(httpURLConnection.getContentType());
                return new InstrumentedInputStream((InputStream) content, metrics, timer);
            }
            metrics.f(httpURLConnection.getContentType());
            metrics.g(httpURLConnection.getContentLength());
            metrics.h(timer.getDurationMicros());
            metrics.a();
            return content;
        } catch (IOException e) {
            MetricsUtil.recordFailure(timer, metrics, metrics);
            throw e;
        }
    }

    /**
     * Never throws: a failed response-code lookup is only logged, and a null error stream, which
     * the connection returns when there is no error body, is returned without a wrapper.
     */
    public final InputStream getErrorStream() {
        HttpURLConnection httpURLConnection = this.connection;
        com.google.firebase.perf.metrics.h metrics = this.metrics;
        recordRequestMethod();
        try {
            metrics.c(httpURLConnection.getResponseCode());
        } catch (IOException e) {
            LOGGER.log("IOException thrown trying to obtain the response code");
        }
        InputStream errorStream = httpURLConnection.getErrorStream();
        return errorStream != null ? new InstrumentedInputStream(errorStream, metrics, this.timer) : errorStream;
    }

    /**
     * Response code and content type are passed before the stream is opened; a null stream is
     * returned as is.
     */
    public final InputStream getInputStream() throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        metrics.c(httpURLConnection.getResponseCode());
        metrics.f(httpURLConnection.getContentType());
        try {
            InputStream inputStream = httpURLConnection.getInputStream();
            if (inputStream != null) {
                return new InstrumentedInputStream(inputStream, metrics, timer);
            }
            return inputStream;
        } catch (IOException e) {
            MetricsUtil.recordFailure(timer, metrics, metrics);
            throw e;
        }
    }

    /**
     * Does not call recordRequestMethod or read the response; the body stream is wrapped with the
     * same metrics and timer.
     */
    public final OutputStream getOutputStream() throws IOException {
        Timer timer = this.timer;
        com.google.firebase.perf.metrics.h metrics = this.metrics;
        try {
            OutputStream outputStream = this.connection.getOutputStream();
            if (outputStream != null) {
                return new InstrumentedOutputStream(outputStream, metrics, timer);
            }
            return outputStream;
        } catch (IOException e) {
            MetricsUtil.recordFailure(timer, metrics, metrics);
            throw e;
        }
    }

    public final int getResponseCode() throws IOException {
        recordRequestMethod();
        long responseTimeMicros = this.responseTimeMicros;
        Timer timer = this.timer;
        com.google.firebase.perf.metrics.h metrics = this.metrics;
        // Only the first call stores the timer duration and sets it as the response-initiated
        // time, so later calls keep the earliest reading.
        if (responseTimeMicros == -1) {
            long durationMicros = this.responseTimeMicros = timer.getDurationMicros();
            r_2.a_2 builder = metrics.d;
            builder.l();
            NetworkMetric.setResponseInitiatedMicros((NetworkMetric) builder.b, durationMicros);
        }
        try {
            int responseCode = this.connection.getResponseCode();
            metrics.c(responseCode);
            return responseCode;
        } catch (IOException e) {
            MetricsUtil.recordFailure(timer, metrics, metrics);
            throw e;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection httpURLConnection = this.connection;
        recordRequestMethod();
        long responseTimeMicros = this.responseTimeMicros;
        Timer timer = this.timer;
        com.google.firebase.perf.metrics.h metrics = this.metrics;
        // Same one-time response timing as getResponseCode; afterwards the message is returned and
        // the status code is passed along.
        if (responseTimeMicros == -1) {
            long durationMicros = this.responseTimeMicros = timer.getDurationMicros();
            r_2.a_2 builder = metrics.d;
            builder.l();
            NetworkMetric.setResponseInitiatedMicros((NetworkMetric) builder.b, durationMicros);
        }
        try {
            String responseMessage = httpURLConnection.getResponseMessage();
            metrics.c(httpURLConnection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            MetricsUtil.recordFailure(timer, metrics, metrics);
            throw e;
        }
    }

    /**
     * Delegates to the wrapped connection, so equality and hashing follow the connection rather
     * than the wrapper.
     */
    @Override
    public final boolean equals(Object obj) {
        return this.connection.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }

    @Override
    public final String toString() {
        return this.connection.toString();
    }
}
