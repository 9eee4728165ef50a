/*
 * Builds an HTTP call whose body is a raw string, placing the base params, url and headers
 * together with content and media type into a StringBodyRequest that creates the call.
 */
package app.http.request;

import okhttp3.MediaType;

import httprequest.HttpCall;
import httprequest.StringBodyRequest;

public final class ContentRequestBuilder extends RequestBuilder<ContentRequestBuilder>
{
    public ContentRequestBuilder()
    {
    }

    public final HttpCall build()
    {
        StringBodyRequest request = new StringBodyRequest(params, url, headers);
        request.content = content;
        request.mediaType = mediaType;
        // A null content fails the build with IllegalArgumentException, while a null mediaType
        // only falls back to the plain type.
        if(request.content == null)
            throw new IllegalArgumentException("the content can not be null !");
        if(request.mediaType == null)
            request.mediaType = StringBodyRequest.MEDIA_TYPE_PLAIN;
        return request.createCall();
    }

    public String content;
    public MediaType mediaType;
}
