/*
 * Builds a body-carrying call from a RequestBody and a tag fixed at construction, passing them
 * with the base params, url and headers into a BodyRequest.
 */
package app.http.request;

import okhttp3.RequestBody;

import httprequest.BodyRequest;
import httprequest.HttpCall;

public final class PostRequestBuilder extends RequestBuilder<PostRequestBuilder>
{
    public PostRequestBuilder(String tag)
    {
        this.tag = tag;
    }

    public final HttpCall build()
    {
        BodyRequest request = new BodyRequest(params, url, headers);
        request.body = body;
        request.tag = tag;
        request.content = null;
        return request.createCall();
    }

    public RequestBody body;
    public final String tag;
}
