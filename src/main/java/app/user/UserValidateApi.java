package app.user;

import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.model.State;

import api.ApiResult;
import auth.HeaderUtil;
import request.RequestBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserValidateApi extends BaseApi {
    public String token;

    /**
     * Posts loading to state, then sends a request to the host URL plus path. The Boolean result
     * reaches result and state through ApiResult.ResponseCallback.
     */
    public final void validateUser(String str, LinkedHashMap linkedHashMap, MutableLiveData result, MutableLiveData state) {
        String path = android.support.v4.media.h.b("/v2/users/", str, "/validates");
        state.postValue(State.loading());
        String fullUrl = getHostUrl() + path;
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url = fullUrl;
        requestBuilder.tag = null;
        requestBuilder.headers = getHeader();
        requestBuilder.params = combineParams(linkedHashMap);
        // Responses go back to this object's handleResponse through ValidateResponseAdapter.
        requestBuilder.build().execute(new ApiResult.ResponseCallback(result, state, Boolean.class, new ValidateResponseAdapter(this)));
    }

    @Override
    public final Map<String, String> getHeader() {
        Map<String, String> header = super.getHeader();
        HeaderUtil.appendToken(token, header);
        return header;
    }
}
