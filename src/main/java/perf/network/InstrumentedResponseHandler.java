/*
 * Wraps an Apache HttpClient ResponseHandler so that, before the delegate handles a response, the
 * timer duration and status code are given to the metrics object, along with content length and
 * type, and then its a method is called. Length and type are passed only when ResponseUtil returns
 * non-null values, so a response without them still reaches the delegate, whose result is returned
 * unchanged.
 */
package perf.network;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public final class InstrumentedResponseHandler<T> implements ResponseHandler<T> {
    public final ResponseHandler<? extends T> delegate;
    public final com.google.firebase.perf.metrics.h metrics;
    public final Timer timer;

    public InstrumentedResponseHandler(ResponseHandler<? extends T> delegate, Timer timer, com.google.firebase.perf.metrics.h metrics) {
        this.delegate = delegate;
        this.timer = timer;
        this.metrics = metrics;
    }

    @Override
    public final T handleResponse(HttpResponse response) throws IOException {
        metrics.h(timer.getDurationMicros());
        metrics.c(response.getStatusLine().getStatusCode());
        Long contentLength = ResponseUtil.getContentLength(response);
        if (contentLength != null) {
            metrics.g(contentLength.longValue());
        }
        String contentType = ResponseUtil.getContentType(response);
        if (contentType != null) {
            metrics.f(contentType);
        }
        metrics.a();
        return this.delegate.handleResponse(response);
    }
}
