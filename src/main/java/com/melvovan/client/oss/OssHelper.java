/*
 * Fetches OSS upload credentials from a backend and uses them to upload a local file to Alibaba
 * Cloud OSS. getOssConfig builds a URL from getUrl and getOssConfigParams, sends it with a bearer
 * token, and parses the reply into an OssBean. An OssBean.DataBean supplies the STS keys,
 * endpoint, bucket, key prefix and callback settings that uploadFileBase needs. uploadFileBase
 * performs the upload and returns the parsed callback response, and uploadFile narrows that
 * response to one URL string. The three network-facing methods signal failure by printing the
 * stack trace and returning null, so callers must null-check.
 */
package com.melvovan.client.oss;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelnemex.common.storage.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import json.JsonUtil;

import org.json.JSONObject;

import http.HttpClient;
import http.HttpRequest;

public class OssHelper {

    private static final String BASE_URL = "";
    private static String TAG = OssHelper.class.getSimpleName();

    /**
     * 获取oss配置信息
     */
    public static OssBean getOssConfig(String idToken, String bucket) {
        try {
            String url = getUrl("/upload/authentications");
            Map<String, String> params = getOssConfigParams(bucket);
            Map<String, String> headers = new LinkedHashMap<>();
            // The caller's ID token is sent as a Bearer credential; a null token produces the
            // literal text "Bearer null".
            headers.put("Authorization", "Bearer " + idToken);
            headers.put("Content-Type", "application/json");
            // Each parameter is appended to the query string through Uri.Builder, which
            // percent-encodes the values; the same map is also passed to HttpRequest below.
            if (params != null && url != null && !params.isEmpty()) {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                for (String key : params.keySet()) {
                    builder.appendQueryParameter(key, params.get(key));
                }
                url = builder.build().toString();
            }
            HttpClient client = new HttpClient(new HttpRequest(url, null, params, headers, 0));

            // Any failure here, including a missing body or a network error, lands in the catch,
            // and the method then returns null.
            String strJson = client.execute().body().string();
            return JsonUtil.fromJson(strJson, OssBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A LinkedHashMap keeps the query parameters in insertion order; the bucket entry is added
     * only for a non-null, non-empty name.
     */
    public static Map<String, String> getOssConfigParams(String bucket) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("region", "");
        params.put("" + "", "1");
        params.put("user_id", "" + 0);
        params.put("x:from", "render");

        if (!TextUtils.isEmpty(bucket)) {
            params.put("bucket", bucket);
        }
        return params;
    }

    public static String getUrl(String path) {
        return BASE_URL + path;
    }

    /**
     * 上传文件
     */
    public static String uploadFile(Context context, @NonNull OssBean.DataBean ossConfig, @NonNull File file) {
        // Reads data.resource.url from the callback reply. If data or resource is absent,
        // optJSONObject returns null and the next call throws; that is caught, so url stays null.
        // An absent url key yields an empty string instead.
        String url = null;
        JSONObject jsonObject = uploadFileBase(context, ossConfig, file);

        if (jsonObject != null) {
            try {
                url = jsonObject.optJSONObject("data").optJSONObject("resource").optString("url");
                Log.e(TAG, "uploadFile url=" + url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    /**
     * 上传文件
     */
    public static JSONObject uploadFileBase(Context context, @NonNull OssBean.DataBean ossConfig, @NonNull File file) {

        try {
            // 以下是阿里云 OSS
            // 使用STS鉴权方式初始化客户端。
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossConfig.access_id,
                    ossConfig.access_secret,
                    ossConfig.security_token);

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒。
            conf.setSocketTimeout(15 * 1000); // socket超时15秒。
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个。
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次。

            // A fresh client is built for each upload, so no client state is shared between calls.
            OSS endpoint = new OSSClient(context, ossConfig.endpoint, credentialProvider, conf);

            // The object key is the configured resources prefix, a random UUID, a dot and the
            // file's extension, so two uploads of the same file get different keys.
            PutObjectRequest put = new PutObjectRequest(ossConfig.bucket,
                    ossConfig.path.resources + UUID.randomUUID().toString() + "." + FileUtil.getExtFromFilename(file.getName()),
                    file.getAbsolutePath());

            // These settings ask OSS to call the callback URL after storing the object; the body
            // that endpoint returns is what getServerCallbackReturnBody exposes.
            Map<String, String> callbackParam = new HashMap<>();
            callbackParam.put("callbackUrl", ossConfig.callback.callbackUrl);
            callbackParam.put("callbackBody", ossConfig.callback.callbackBody);
            callbackParam.put("callbackBodyType", ossConfig.callback.callbackBodyType);
            put.setCallbackParam(callbackParam);
            // putObject blocks until the upload and callback finish, so this must not run on the
            // main thread.
            PutObjectResult putResult = endpoint.putObject(put);
            // If the callback reply is not a JSON object, the constructor throws and the method
            // returns null.
            return new JSONObject(putResult.getServerCallbackReturnBody());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
