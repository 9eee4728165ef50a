/*
 * Holds the state shared by the request builders: a url plus header and parameter maps, both
 * created empty in the constructor.
 */
package app.http.request;

import java.util.HashMap;
import java.util.Map;

public abstract class RequestBuilder<T extends RequestBuilder>
{
    public RequestBuilder()
    {
        headers = new HashMap<>();
        params = new HashMap<>();
    }

    public String url;

    @SuppressWarnings("unchecked")
    public T url(String url)
    {
        this.url = url;
        return (T) this;
    }
    public Map<String, String> headers;
    public Map<String, String> params;
}
