/*
 * Holds the inputs and state of one OSS upload. These are the Android context, where the contents
 * come from, the object key and file name, the auth config, a custom loader, an index and the
 * cancel and completed flags. Apart from plain accessors, it turns the config's callback template
 * into the parameter map for an upload callback, filling in the file name and the custom
 * parameters. It also hands out object metadata, falling back to an empty instance. The fields are
 * plain mutable state with no synchronisation.
 */
package com.pelnemex.common.oss.data;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.pelnemex.common.network.UrlUtil;
import com.pelnemex.common.oss.helper.OssUtil;
import com.pelnemex.common.oss.upload.FileLoader;

import java.util.HashMap;
import java.util.Map;

public class PutRequestModel {
    private Context context;
    /**
     * Both flags start false and change only through their setters. This class never reads them
     * itself.
     */
    private boolean canceled = false;
    private boolean completed = false;
    /**
     * Any of these three content sources may be set. Nothing here checks which one is set, or how
     * many.
     */
    private Uri fileUri;
    private byte[] fileBytes;
    private String filePath;
    private String objectKey;
    private String fileName;

    private int index;
    private Map<String, String> callbackCustomParams;
    private ObjectMetadata callbackMetadata;

    private AuthData ossConfig;

    private String cachePath;

    private FileLoader customFileLoader;

    /**
     * Builds a map with the keys callbackUrl, callbackBody and callbackBodyType from the config's
     * callback settings. ossConfig, its callback and the callback body must be non-null, or this
     * throws NullPointerException.
     */
    public Map<String, String> generateCallbackParam() {
        String callbackBody = ossConfig.getCallback().getBody();
        // String.replace is literal and replaces every occurrence. A template of file=${filename}
        // with fileName x.png becomes file= followed by the URL-encoded x.png.
        callbackBody = callbackBody.replace("${filename}", UrlUtil.urlEncode(fileName));
        callbackBody = OssUtil.addCustomParams(callbackBody, callbackCustomParams);
        Map<String, String> callbackParam = new HashMap<>();
        callbackParam.put("callbackUrl", ossConfig.getCallback().getUrl());
        callbackParam.put("callbackBody", callbackBody);
        callbackParam.put("callbackBodyType", ossConfig.getCallback().getType());
        return callbackParam;
    }

    /**
     * Returns the stored metadata if one is set. Otherwise every call creates a new empty
     * ObjectMetadata, so changes made to that fallback are not kept in the model.
     */
    public ObjectMetadata getCallbackMetadata() {
        ObjectMetadata metadata = this.callbackMetadata;
        return metadata == null ? new ObjectMetadata() : metadata;
    }

    public String getCachePath() {
        return this.cachePath;
    }

    public Map<String, String> getCallbackCustomParams() {
        return this.callbackCustomParams;
    }

    public Context getContext() {
        return this.context;
    }

    public FileLoader getCustomFileLoader() {
        return this.customFileLoader;
    }

    public byte[] getFileBytes() {
        return this.fileBytes;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public Uri getFileUri() {
        return this.fileUri;
    }

    public int getIndex() {
        return this.index;
    }

    public String getObjectKey() {
        return this.objectKey;
    }

    public AuthData getOssConfig() {
        return this.ossConfig;
    }

    public boolean isCanceled() {
        return this.canceled;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public void setCallbackCustomParams(Map<String, String> map) {
        this.callbackCustomParams = map;
    }

    public void setCallbackMetadata(ObjectMetadata objectMetadata) {
        this.callbackMetadata = objectMetadata;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCustomFileLoader(FileLoader fileLoader) {
        this.customFileLoader = fileLoader;
    }

    public void setFileBytes(byte[] fileBytes) {
        this.fileBytes = fileBytes;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileUri(Uri uri) {
        this.fileUri = uri;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setOssConfig(AuthData authData) {
        this.ossConfig = authData;
    }
}
