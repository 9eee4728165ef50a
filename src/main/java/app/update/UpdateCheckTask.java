/*
 * ResponseParser subclass that checks for app updates. fetchUpdateData builds a GET request to the
 * support base URL plus /v2/client/updates/ and the product id, using getHeader for headers and
 * combineParams over PostData's update data for params. It executes the request in line and passes
 * the response to ResponseParser.parseResponse, which yields UpdateData. getHostUrl returns the
 * same support base URL.
 */
package app.update;

import androidx.annotation.WorkerThread;

import com.pelnemex.common.business.api.AppConfig;
import com.pelnemex.support.data.PostData;
import com.pelnemex.support.data.UpdateData;

import app.http.request.GetRequestBuilder;
import app.support.SupportApi;
import network.ResponseParser;

import kotlin.jvm.functions.Function2;

import okhttp3.Response;

import java.util.Map;

public final class UpdateCheckTask extends ResponseParser {
    @Override
    public final String getHostUrl() {
        return SupportApi.INSTANCE.getSupportBaseUrl();
    }

    @WorkerThread
    public final UpdateData fetchUpdateData() {
        String path = "/v2/client/updates/" + AppConfig.meta().getProId();
        Map<String, String> updateData = PostData.getUpdateData();
        // Built from getSupportBaseUrl directly, the same value getHostUrl returns.
        String url = SupportApi.INSTANCE.getSupportBaseUrl() + path;
        GetRequestBuilder requestBuilder = new GetRequestBuilder();
        requestBuilder.url = url;
        requestBuilder.headers = getHeader();
        requestBuilder.params = combineParams(updateData);
        Response response = requestBuilder.build().execute();
        // ResponseParser does the parsing; handleResponse receives the raw response and its body
        // string.
        return ResponseParser.parseResponse(response, UpdateData.class, new Function2() {
            // Adapts the untyped Kotlin callback by casting its arguments back to Response and
            // String.
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Response httpResponse = (Response) obj;
                String body = (String) obj2;
                return UpdateCheckTask.this.handleResponse(httpResponse, body);
            }
        });
    }
}
