/*
 * Gathers device identifiers and OS and device details, builds the attribution request JSON with
 * the helper's product id and app type, and queues a PostAttributionTask on the "MyFlyerClient"
 * pool with the helper's callback. The OAID is looked up through OaidClient only while
 * FlyerUtil.oaid is empty. The user agent falls back from WebView to the system property. A failed
 * identifier read leaves that value null or empty instead of stopping the task.
 */
package app.flyer;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.pelnemex.common.DeviceUtil;
import com.pelnemex.common.LocalEnvUtil;
import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.logger.Logger;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import oaid.OaidClient;

public final class LoadPhoneInfoTask implements Runnable {
    /**
     * Its context, proId and appType must be set before run is called.
     */
    public final FlyerHelper helper;

    public LoadPhoneInfoTask(FlyerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        Logger.d("MyFlyerHelper", "loadPhoneInfo start");

        Context context = helper.context;
        final String proid = helper.proId;
        final String apptype = helper.appType;
        final String deviceHash = DeviceUtil.getDeviceSerial(context);
        TimeUnit unit = TimeUnit.SECONDS;

        // The oaid is read once and then kept in FlyerUtil.oaid
        String oaid = FlyerUtil.oaid;
        // A null info or an exception leaves oaid null or empty and the cache unset, so the next
        // run tries again.
        if (TextUtils.isEmpty(oaid)) {
            try {
                OaidClient.Info info = new OaidClient(context).getInfo();
                if (info != null) {
                    oaid = info.oaid;
                    FlyerUtil.oaid = oaid;
                    Logger.d("MyFlyerUtil", "OaidClient.Info oaid: " + oaid);
                }
            } catch (Exception e) {
                Logger.e("MyFlyerUtil", "getOaid fail：" + e.getMessage());
            }
        }
        String imei = DeviceUtil.getIMEI(context);
        String android_id = DeviceUtil.getAndroidId(context);

        // Falls back to the system user agent when the WebView one is empty or unavailable
        String ua = "";
        try {
            // This call can throw when no usable WebView is present; the catch then tries the
            // system property.
            ua = WebSettings.getDefaultUserAgent(context);
            if (TextUtils.isEmpty(ua)) {
                ua = FlyerUtil.getUserAgentFromSystem();
            }
        } catch (Exception e) {
            try {
                ua = FlyerUtil.getUserAgentFromSystem();
            } catch (Exception e1) {
                Logger.e("MyFlyerUtil", "getUserAgent fail：" + e1.getMessage());
            }
        }

        // Stays null if building the JSON throws, and null content is then posted.
        String infoJson = null;
        try {
            JSONObject identifierJson = new JSONObject();
            identifierJson.put("imei", imei);
            // JSONObject.put with a null value removes the key, so a missing oaid or imei is left
            // out rather than sent as null.
            identifierJson.put("oaid", oaid);
            identifierJson.put("android_id", android_id);
            identifierJson.put("ua", ua);
            // mac and idfa are always sent as empty strings, and os.type below is always "1".
            identifierJson.put("mac", "");
            identifierJson.put("idfa", "");

            JSONObject osJson = new JSONObject();
            osJson.put("version", Build.VERSION.RELEASE);
            osJson.put("lang", LocalEnvUtil.getLocalLanguageCountry());
            osJson.put("type", "1");

            JSONObject deviceJson = new JSONObject();
            deviceJson.put("hash", deviceHash);
            deviceJson.put("brand", Build.BRAND);
            deviceJson.put("model", Build.MODEL);


            // Resulting shape: {"proid", "apptype", "identifier": {...}, "os": {...}, "device":
            // {...}}.
            JSONObject rootJson = new JSONObject();
            rootJson.put("proid", proid);
            rootJson.put("apptype", apptype);
            rootJson.put("identifier", identifierJson);
            rootJson.put("os", osJson);
            rootJson.put("device", deviceJson);

            infoJson = rootJson.toString();
        } catch (Exception e) {
            Logger.e(e, "MyFlyerHelper loadPhoneInfo fail");
        }
        Logger.d("MyFlyerHelper", "loadPhoneInfo infoJson=" + infoJson);

        // The post runs on the named pool, and its outcome reaches helper.callback, not this task.
        ThreadManager.getSinglePool("MyFlyerClient").execute(new PostAttributionTask(infoJson, helper.callback));
    }
}
