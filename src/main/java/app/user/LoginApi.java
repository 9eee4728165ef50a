/*
 * Logs a user in by email or by mobile number. Each method builds an ordered parameter map and
 * serializes it to JSON. It posts a loading State, then hands the URL, the method "POST" and the
 * JSON to handleRequest. The string it returns becomes the body of a JSON POST. The response goes
 * through ApiResult.ResponseCallback, which receives the LoginResult and State LiveData and a
 * function that calls this API's handleResponse.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.model.State;

import api.ApiResult;
import auth.HeaderUtil;
import model.LoginResult;
import okhttp3.MediaType;
import okhttp3.Response;
import request.RequestBuilder2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LoginApi extends BaseParamsApi {
    public final void loginByEmail(String str, String str2, String str3, MutableLiveData<LoginResult> mutableLiveData, MutableLiveData<State> mutableLiveData2) {
        // The map starts with the email entry and keeps insertion order, so email, captcha,
        // password appear in the JSON in that order when present.
        LinkedHashMap params = androidx.datastore.preferences.protobuf.a_2.c("email", str);
        // Captcha and password are each optional; a null value leaves the key out of the JSON
        // entirely rather than sending null.
        if (str2 != null) {
            params.put("captcha", str2);
        }
        if (str3 != null) {
            params.put("password", str3);
        }
        String json = toJson(params);
        mutableLiveData2.postValue(State.loading());
        String url = getHostUrl().concat("/v2/login/postbox");
        // The body sent is whatever handleRequest returns for this URL, method and JSON, not
        // necessarily the raw JSON string itself.
        String content = handleRequest(url, "POST", json);
        RequestBuilder2 requestBuilder2 = new RequestBuilder2();
        requestBuilder2.url = url;
        requestBuilder2.headers = getHeader();
        requestBuilder2.content = content;
        // The JSON media type with UTF-8 charset is set explicitly because the body is sent as raw
        // content, not as form parameters.
        requestBuilder2.mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        requestBuilder2.build().execute(new ApiResult.ResponseCallback<>(mutableLiveData, mutableLiveData2, LoginResult.class, new kotlin.jvm.functions.Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return LoginApi.this.handleResponse((Response) obj, (String) obj2);
            }
        }));
    }

    public final void loginByMobile(String str, String str2, String str3, MutableLiveData<LoginResult> mutableLiveData, MutableLiveData<State> mutableLiveData2) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The country code is always "CN"; callers cannot pass another one, so only the telephone
        // varies.
        linkedHashMap.put("country_code", "CN");
        linkedHashMap.put("telephone", str);
        // As with email login, a null captcha or password is left out of the map rather than sent
        // as null.
        if (str2 != null) {
            linkedHashMap.put("captcha", str2);
        }
        if (str3 != null) {
            linkedHashMap.put("password", str3);
        }
        String json = toJson(linkedHashMap);
        mutableLiveData2.postValue(State.loading());
        String url = getHostUrl().concat("/v2/login/mobile");
        // The same URL string is used for handleRequest and for the request itself, so both see
        // the identical endpoint.
        String content = handleRequest(url, "POST", json);
        RequestBuilder2 requestBuilder2 = new RequestBuilder2();
        requestBuilder2.url = url;
        requestBuilder2.headers = getHeader();
        requestBuilder2.content = content;
        requestBuilder2.mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        requestBuilder2.build().execute(new ApiResult.ResponseCallback<>(mutableLiveData, mutableLiveData2, LoginResult.class, new kotlin.jvm.functions.Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return LoginApi.this.handleResponse((Response) obj, (String) obj2);
            }
        }));
    }

    @Override
    public final Map<String, String> getDefaultParams() {
        // HeaderUtil.appendParams receives the base defaults, and that same map is returned.
        Map<String, String> defaultParams = super.getDefaultParams();
        HeaderUtil.appendParams(defaultParams);
        return defaultParams;
    }
}
