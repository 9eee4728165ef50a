/*
 * Wraps an OkHttp Callback so that each asynchronous call is measured before the app's own
 * callback runs. The constructor makes a new metrics object on the given transport and keeps the
 * start time. onFailure gives that object the request URL, method and start time, then passes it
 * with the timer to MetricsUtil.recordFailure. onResponse passes the response, metrics, start time
 * and timer duration to FirebasePerfOkHttpClient.a. The delegate is called last on both paths.
 */
package perf.network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import perf.transport.MetricsTransport;

public final class InstrumentedCallback implements Callback {
    public final Callback delegate;
    public final com.google.firebase.perf.metrics.h metrics;
    public final long startMicros;
    public final Timer timer;

    public InstrumentedCallback(Callback callback, MetricsTransport transport, Timer timer, long startMicros) {
        this.delegate = callback;
        this.metrics = new com.google.firebase.perf.metrics.h(transport);
        this.startMicros = startMicros;
        this.timer = timer;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        Request request = call.request();
        com.google.firebase.perf.metrics.h metrics = this.metrics;
        // Request, URL and method are each null-checked, so a missing part is skipped while the
        // start time and failure are still passed on.
        if (request != null) {
            HttpUrl url = request.url();
            if (url != null) {
                metrics.i(url.url().toString());
            }
            if (request.method() != null) {
                metrics.b(request.method());
            }
        }
        metrics.e(this.startMicros);
        MetricsUtil.recordFailure(this.timer, metrics, metrics);
        this.delegate.onFailure(call, iOException);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        FirebasePerfOkHttpClient.a(response, this.metrics, this.startMicros, this.timer.getDurationMicros());
        this.delegate.onResponse(call, response);
    }
}
