/*
 * Posts a user validation request to a path built from the user id, with form parameters and an
 * auth header built from the token field. The reply is parsed as a Boolean into the result
 * LiveData, while the state LiveData tracks loading and completion.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.model.State;

import app.http.request.PostRequestBuilder;
import app.request.RequestParams;
import app.user.api.BaseApi;
import network.ResponseParser;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserValidateApi extends BaseApi {
    public String token;

    public final void validateUser(String userId, LinkedHashMap params, MutableLiveData result, MutableLiveData state) {
        // The user id is concatenated unchanged, so a null id becomes the text "null" in the path
        // and no escaping is applied.
        String path = "/v2/users/" + userId + "/validates";
        state.postValue(State.loading());
        String fullUrl = getHostUrl() + path;
        PostRequestBuilder requestBuilder = new PostRequestBuilder(null);
        requestBuilder.url = fullUrl;
        requestBuilder.headers = getHeader();
        requestBuilder.params = combineParams(params);
        // Boolean.class is the target type for the parsed body, and ValidateResponseAdapter routes
        // the raw Response and body back to this API's handleResponse.
        requestBuilder.build().execute(new ResponseParser.Callback(result, state, Boolean.class, new ValidateResponseAdapter(this)));
    }

    @Override
    public final Map<String, String> getHeader() {
        Map<String, String> header = super.getHeader();
        // The token goes through RequestParams.addAuthHeader instead of HeaderUtil.appendToken,
        // which the other token APIs use.
        RequestParams.INSTANCE.addAuthHeader(token, header);
        return header;
    }
}
