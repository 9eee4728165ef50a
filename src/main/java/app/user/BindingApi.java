/*
 * Sends a login-binding request as form parameters and reports the outcome through two LiveData
 * objects: one for the LoginResult and one for the request State. Default parameters come from the
 * base API, with HeaderUtil adding to them.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.model.State;

import api.ApiResult;
import auth.HeaderUtil;
import model.LoginResult;
import okhttp3.Response;
import request.RequestBuilder;

import java.util.Map;

public final class BindingApi extends BaseApi {

    public final void bindLogin(Map<String, String> map, MutableLiveData<LoginResult> mutableLiveData, MutableLiveData<State> mutableLiveData2) {
        // Loading is posted before the request is built, so observers see the loading state even
        // if building or sending the request fails.
        mutableLiveData2.postValue(State.loading());
        String fullUrl = getHostUrl().concat("/v2/login/binding");
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url = fullUrl;
        requestBuilder.tag = null;
        requestBuilder.headers = getHeader();
        requestBuilder.params = combineParams(map);
        // The callback receives the result and state LiveData, LoginResult.class as the target
        // type, and a function that passes each raw Response and body string to this API's
        // handleResponse.
        requestBuilder.build().execute(new ApiResult.ResponseCallback(mutableLiveData, mutableLiveData2, LoginResult.class, new kotlin.jvm.functions.Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return BindingApi.this.handleResponse((Response) obj, (String) obj2);
            }
        }));
    }

    @Override
    public final Map<String, String> getDefaultParams() {
        // HeaderUtil.appendParams receives the map returned by the base class, and that same map
        // is returned afterwards.
        Map<String, String> defaultParams = super.getDefaultParams();
        HeaderUtil.appendParams(defaultParams);
        return defaultParams;
    }
}
