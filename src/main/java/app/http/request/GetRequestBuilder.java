/*
 * Builds a query-style call. Parameters collected through addQueryParam are appended to the url,
 * and the resulting string, the params and the headers go into a QueryRequest that creates the
 * call.
 */
package app.http.request;

import android.net.Uri;

import java.util.Iterator;
import java.util.LinkedHashMap;

import httprequest.HttpCall;
import httprequest.QueryRequest;

public final class GetRequestBuilder extends RequestBuilder<GetRequestBuilder>
{
    public final void addQueryParam(String key, String value)
    {
        // A null map becomes a LinkedHashMap, so parameters added after that keep insertion order
        // in the query string.
        if(params == null)
            params = new LinkedHashMap<>();
        params.put(key, value);
    }

    // Appends the query parameters to the url before creating the request.
    public final HttpCall build()
    {
        boolean flag;
        Object obj;
        if(params != null)
            flag = true;
        else
            flag = false;
        obj = url;
        // The url stays as given when it is null or there are no params; otherwise, for example,
        // /search with q=cat becomes /search?q=cat, with values encoded by Uri.Builder.
        if(flag && obj != null && !params.isEmpty())
        {
            obj = Uri.parse(((String) (obj))).buildUpon();
            String key;
            for(Iterator iterator = params.keySet().iterator(); iterator.hasNext(); ((android.net.Uri.Builder) (obj)).appendQueryParameter(key, params.get(key)))
                key = (String)iterator.next();

            obj = ((android.net.Uri.Builder) (obj)).build().toString();
        }
        return (new QueryRequest(params, ((String) (obj)), headers)).createCall();
    }
}
