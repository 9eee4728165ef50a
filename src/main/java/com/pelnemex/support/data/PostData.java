/*
 * Builds the payloads for the feedback, report and update requests from app configuration, locale
 * and device details. Feedback and update data come back as insertion-ordered string maps, while
 * report data is a JSON string. The version and OS helpers keep these formats consistent across
 * the payloads.
 */
package com.pelnemex.support.data;

import android.content.Context;
import android.os.Build;

import com.pelnemex.common.DeviceUtil;
import com.pelnemex.common.LanguageMap;
import com.pelnemex.common.LocalEnvUtil;
import com.pelnemex.common.business.api.AppConfig;
import com.pelnemex.common.function.DeviceInfoUtil;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import product.ProNameMap;

public class PostData {
    /**
     * Joins the pieces with no separator: version name 2.1 becomes "v2.1" followed directly by the
     * build date text.
     */
    private static String getAppVersion() {
        return "v" + AppConfig.version().getVersionName() + AppConfig.meta().getBuildDate();
    }

    /**
     * LinkedHashMap keeps the keys in the order they are put, so any code that walks the map sees
     * pro_id first and description last.
     */
    public static Map<String, String> getFeedbackData(Context context, String contact, String description, boolean isTypeZero) {
        String languageCode = LanguageMap.getLangName(Locale.getDefault().getLanguage());
        Map<String, String> map = new LinkedHashMap<>();
        map.put("pro_id", AppConfig.meta().getProId());
        String proId = AppConfig.meta().getProId();
        map.put("pro_name", ProNameMap.proNames.get(proId));
        map.put("pro_version", getAppVersion());
        map.put("pro_language", languageCode);
        map.put("os_version", getOsVersion());
        map.put("os_language", LocalEnvUtil.getLocalLanguageCountry());
        map.put("os_resolution", DeviceInfoUtil.getDeviceResolution(context));
        map.put("contact", contact);
        // isTypeZero true gives "0" and false gives "1"; feedback_type is always "1" no matter
        // which is chosen.
        map.put("type", isTypeZero ? "0" : "1");
        map.put("feedback_type", "1");
        map.put("description", description);
        return map;
    }

    private static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * Returns null when any put throws JSONException, so callers must handle a missing body.
     */
    public static String getReportData(Context context, long startTime, long endTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("platform", "android");
            jsonObject.put("product_id", AppConfig.meta().getProId());
            jsonObject.put("device_hash", DeviceUtil.getNewDeviceId(context));
            // user_id and device_id are always sent as 0 here; the device is identified by
            // device_hash instead.
            jsonObject.put("user_id", 0);
            jsonObject.put("device_id", 0);
            jsonObject.put("email", "");
            jsonObject.put("apptype", AppConfig.meta().getAppType());
            jsonObject.put("start_time", startTime);
            jsonObject.put("end_time", endTime);
            jsonObject.put("app_version", getAppVersion());
            jsonObject.put("os_version", getOsVersion());
            jsonObject.put("os_language", LocalEnvUtil.getLocalLanguageCountry());
            // Built from the same locale string as os_language, converted to the server's language
            // code format.
            jsonObject.put("ui_language_code", LanguageMap.androidLCToServerLC(LocalEnvUtil.getLocalLanguageCountry()));
            jsonObject.put("device_brand", Build.BRAND);
            jsonObject.put("device_model", Build.MODEL);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the bare version name, without the "v" prefix and build date that getAppVersion adds
     * for the other payloads.
     */
    public static Map<String, String> getUpdateData() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("product_id", AppConfig.meta().getProId());
        map.put("apptype", AppConfig.meta().getAppType());
        map.put("language", LanguageMap.androidLCToServerLC(LocalEnvUtil.getLocalLanguageCountry()));
        map.put("version", AppConfig.version().getVersionName());
        map.put("platform", "android");
        return map;
    }
}
