/*
 * Loads the product list from the API and optionally caches it. invoke builds a GET request to the
 * host's goods path with the API's headers and combined params. It parses the response into a
 * ProductBean through ResponseParser and, unless skipCache is set, saves that bean to
 * "product.cache", where ModeCallable mode 0 reads it back.
 */
package payment.google;

import android.text.TextUtils;

import com.pelnemex.common.DeviceUtil;
import com.pelnemex.common.business.api.AppConfig;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.storage.SerializeUtil;
import com.pelnemex.payment.bean.ProductBean;

import java.util.Map;

import app.AppGlobals;
import app.http.request.GetRequestBuilder;
import kotlin.jvm.functions.Function0;
import network.ResponseParser;
import okhttp3.Response;
import payment.api.HeaderApiClient;
import payment.api.ResponseHandler;

public final class ProductFetcher implements Function0 {
    public final String language;
    public final boolean skipCache;

    public ProductFetcher(String str, boolean z) {
        this.language = str;
        this.skipCache = z;
    }

    @Override
    public final Object invoke() {
        String language = this.language;
        boolean skipCache = this.skipCache;
        HeaderApiClient api = ProductManager.api;
        String proId = null;
        if (TextUtils.isEmpty(null)) {
            proId = AppConfig.meta().getProId();
        }
        Map map = com.alibaba.sdk.android.oss.internal.a_2.a("version", DeviceUtil.getVersionName(AppGlobals.context));
        // Null or empty language adds no language parameter.
        if (language != null && language.length() != 0) {
            map.put("language", language);
        }
        // For example, a proId of "abc" gives "/v2/products/abc/goods" appended to the API host
        // URL.
        String path = "/v2/products/" + proId + "/goods";
        String url = api.getHostUrl() + path;
        GetRequestBuilder builder = new GetRequestBuilder();
        builder.url = url;
        builder.headers = api.getHeader();
        builder.params = api.combineParams(map);
        Response response = builder.build().execute();
        ResponseHandler handler = new ResponseHandler(api, 0);
        ProductBean bean = (ProductBean) ResponseParser.Companion.parse(response, ProductBean.class, handler);
        if (!skipCache) {
            // The log shows the boolean result of saving; a failed save still returns the fetched
            // bean.
            Logger.d("ProductManager",
                    "cache products result: " + SerializeUtil.saveObject(AppGlobals.context, bean, "product.cache"));
        }
        return bean;
    }
}
