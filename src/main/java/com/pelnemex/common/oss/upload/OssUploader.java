/*
 * Uploads files to OSS. A builder collects local paths, content URIs or in-memory byte data, along
 * with gateway, token and callback settings. The uploader turns one of those sources into
 * PutRequestModel entries with unique names. For each batch, it first asks the authorization
 * gateway for an object key per file name and for OSS clients. It then uploads either
 * synchronously on the calling thread, returning per-batch results, or on a background pool,
 * reporting through ProgressHandler and CompleteHandler. Shared lists of async tasks and sync
 * models let cancel, isCanceled and isCompleted address an upload by index.
 */
package com.pelnemex.common.oss.upload;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.business.api.AppConfig;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.oss.data.AuthData;
import com.pelnemex.common.oss.data.BatchResultData;
import com.pelnemex.common.oss.data.ErrorData;
import com.pelnemex.common.oss.data.FileData;
import com.pelnemex.common.oss.data.OSSAsyncTaskData;
import com.pelnemex.common.oss.data.PutRequestModel;
import com.pelnemex.common.oss.data.ResultData;
import com.pelnemex.common.oss.helper.AuthorizationApi;
import com.pelnemex.common.oss.helper.FileUriUtil;
import com.pelnemex.common.oss.helper.OssHelper;
import com.pelnemex.common.oss.helper.OssMultipartHelper;
import com.pelnemex.common.oss.helper.OssUtil;
import com.pelnemex.common.oss.helper.ProgressNotifyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OssUploader {

    /**
     * Besides logging, TAG is the monitor that guards completedCount and totalTaskCount, and the
     * key passed to ThreadManager for the async worker pool.
     */
    private final String TAG = "OssUploader";

    /**
     * Stays null unless both a region and a non-empty service path reach the constructor; every
     * start path checks it first and fails (error 160, or a null result) when it is empty.
     */
    private String gatewayUrl;
    private String authorizationToken;
    private String taskId;
    private List<String> filePathList;
    private List<Uri> fileUriList;
    private List<FileData> fileDataList;
    /**
     * These three maps are the builder's own instances, not copies, so the Authorization and
     * x:user_id/x:task_id entries the constructor writes also land in the builder's maps.
     */
    private Map<String, String> authHeaderParamMap;
    private Map<String, String> authBodyParamMap;
    private Map<String, String> callbackParamMap;
    private ObjectMetadata callbackMetadata;
    private FileLoader customFileLoader;
    /**
     * Selects OssMultipartHelper instead of OssHelper in every upload path: async batches, sync
     * batches and the public syncUpload.
     */
    private boolean isEnableMultipartUpload; // 是否启用分片上传功能

    private String userId;

    /**
     * Both handlers are set only by the start overloads; a null argument keeps whatever an earlier
     * call stored.
     */
    private ProgressHandler progressHandler;
    private CompleteHandler completeHandler;

    // 同步上传任务列表
    private final List<PutRequestModel> syncRequestModelList = new ArrayList<>();
    // 是否取消同步上传任务
    private boolean canceledSyncTask = false;
    // 异步上传任务列表
    private final List<OSSAsyncTaskData> fileTaskList = new ArrayList<>();

    // 完成计数
    private int completedCount = 0;
    // 异步上传文件总数
    private int totalTaskCount = 0;
    /**
     * Upload callbacks may arrive on several threads. The increment and the check share one lock,
     * so only the callback that makes the count equal the total number of files to upload
     * reports completion.
     */
    private final OssHelper.CompleteListener completeListener = new OssHelper.CompleteListener() {
        @Override
        public void onComplete(int taskIndex) {
            // Same monitor asyncExecute holds when writing totalTaskCount, so callbacks on other
            // threads see the total set before any batch started.
            synchronized (TAG){
                completedCount++;
                // Equality rather than >= makes completion fire exactly once; with 3 files, only
                // the third callback calls onComplete.
                if (completedCount == totalTaskCount) {
                    ProgressNotifyUtil.onComplete(completeHandler);
                }
            }
        }
    };

    /**
     * The gateway URL is plain string concatenation of region URL and service path, with no
     * separator inserted between them.
     */
    public OssUploader(UploadBuilder builder) {
        if (builder.gatewayRegion != null && !TextUtils.isEmpty(builder.gatewayServicePath)) {
            this.gatewayUrl = builder.gatewayRegion.getGatewayUrl() + builder.gatewayServicePath; // OSS授权网关地址
        }
        this.authorizationToken = builder.authorizationToken;
        this.taskId = builder.taskId;
        this.filePathList = builder.filePathList;
        this.fileUriList = builder.fileUriList;
        this.fileDataList = builder.fileDataList;
        this.authHeaderParamMap = builder.authHeaderParamMap;
        this.authBodyParamMap = builder.authBodyParamMap;
        this.callbackParamMap = builder.callbackParamMap;
        this.callbackMetadata = builder.callbackMetadata;
        this.customFileLoader = builder.customFileLoader;
        this.isEnableMultipartUpload = builder.isEnableMultipartUpload;

        // 解析token
        this.userId = OssUtil.captureUserId(authorizationToken);

        // 自动构建参数（header/callback）
        if (!TextUtils.isEmpty(this.authorizationToken)) {
            // Replaces any Authorization header a caller added through addAuthHeaderParam.
            this.authHeaderParamMap.put("Authorization", "Bearer " + this.authorizationToken);
        }

        if (!TextUtils.isEmpty(this.userId)) {
            // Overrides a caller-supplied x:user_id, just as the next block overrides x:task_id.
            this.callbackParamMap.put("x:user_id", this.userId);
        }

        if (!TextUtils.isEmpty(this.taskId)) {
            this.callbackParamMap.put("x:task_id", this.taskId);
        }
    }

    /**
     * The builder's add methods are private, so these factories are the only way to seed files.
     */
    public static UploadBuilder getBuilder() {
        return new UploadBuilder();
    }

    public static UploadBuilder getFileBuilder(String file) {
        return new UploadBuilder().addFilePath(file);
    }

    public static UploadBuilder getUriBuilder(Uri uri) {
        return new UploadBuilder().addFileUri(uri);
    }

    public static UploadBuilder getDataBuilder(FileData fileData) {
        return new UploadBuilder().addFileData(fileData);
    }

    /**
     * List variants add every element unfiltered, unlike the single-item variants, which drop null
     * or empty values.
     */
    public static UploadBuilder getFileBuilder(List<String> fileList) {
        return new UploadBuilder().addFilePaths(fileList);
    }

    public static UploadBuilder getUriBuilder(List<Uri> uriList) {
        return new UploadBuilder().addFileUris(uriList);
    }

    public static UploadBuilder getDataBuilder(List<FileData> fileDataList) {
        return new UploadBuilder().addFileDatas(fileDataList);
    }

    /**
     * OSS自定义上传构造类
     */
    public static class UploadBuilder {

        private final String TAG = "UploadBuilder";

        private Region gatewayRegion; // OSS授权网关域
        private String gatewayServicePath; // OSS授权网关服务path
        private String authorizationToken; // oss鉴权网关授权令牌
        private String taskId; // 业务子任务id

        private final List<String> filePathList = new ArrayList<>();
        private final List<Uri> fileUriList = new ArrayList<>();
        private final List<FileData> fileDataList = new ArrayList<>();

        private final Map<String, String> authHeaderParamMap = new HashMap<>();
        private final Map<String, String> authBodyParamMap = new HashMap<>();

        private final Map<String, String> callbackParamMap = new HashMap<>();

        private ObjectMetadata callbackMetadata;

        private FileLoader customFileLoader;

        private boolean isEnableMultipartUpload; // 是否启用分片上传功能

        /**
         * Private so builders come only from the static factories of OssUploader.
         */
        private UploadBuilder() {

        }

        private UploadBuilder addFileData(FileData fileData) {
            if (fileData != null) {
                this.fileDataList.add(fileData);
            }
            return this;
        }

        private UploadBuilder addFileDatas(List<FileData> fileDataList) {
            this.fileDataList.addAll(fileDataList);
            return this;
        }

        private UploadBuilder addFilePath(String filePath) {
            if (!TextUtils.isEmpty(filePath)) {
                this.filePathList.add(filePath);
            }
            return this;
        }

        private UploadBuilder addFilePaths(List<String> filePathList) {
            this.filePathList.addAll(filePathList);
            return this;
        }

        private UploadBuilder addFileUri(Uri uri) {
            if (uri != null) {
                this.fileUriList.add(uri);
            }
            return this;
        }

        private UploadBuilder addFileUris(List<Uri> uriList) {
            this.fileUriList.addAll(uriList);
            return this;
        }

        /**
         * Chooses one of four regions from two flags: debug and mainland gives MAINLAND_DEV, debug
         * otherwise OVERSEAS_DEV, release and mainland MAINLAND, release otherwise OVERSEAS. Only
         * build calls it, and only when no region was set.
         */
        private void initDefaultGateway() {
            if (AppConfig.meta().isDebug()) {
                if (AppConfig.distribution().isMainland()) {
                    this.gatewayRegion = Region.MAINLAND_DEV;
                } else {
                    this.gatewayRegion = Region.OVERSEAS_DEV;
                }
            } else {
                if (AppConfig.distribution().isMainland()) {
                    this.gatewayRegion = Region.MAINLAND;
                } else {
                    this.gatewayRegion = Region.OVERSEAS;
                }
            }
        }

        /**
         * Pairs with an empty key or value are dropped silently; the map overload copies all
         * entries without that check.
         */
        public UploadBuilder addAuthBodyParam(String key, String value) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                this.authBodyParamMap.put(key, value);
            }
            return this;
        }

        public UploadBuilder addAuthBodyParam(Map<String, String> params) {
            if (params != null) {
                this.authBodyParamMap.putAll(params);
            }
            return this;
        }

        /**
         * Header entries accompany the gateway authorization request; when a token is set, the
         * constructor's Bearer header replaces an Authorization entry added here.
         */
        public UploadBuilder addAuthHeaderParam(String key, String value) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                this.authHeaderParamMap.put(key, value);
            }
            return this;
        }

        public UploadBuilder addAuthHeaderParam(Map<String, String> params) {
            if (params != null) {
                this.authHeaderParamMap.putAll(params);
            }
            return this;
        }

        /**
         * Callback parameters end up on every PutRequestModel; x:user_id and x:task_id set here
         * may be overwritten by the constructor.
         */
        public UploadBuilder addCallbackParam(String key, String value) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                this.callbackParamMap.put(key, value);
            }
            return this;
        }

        public UploadBuilder addCallbackParam(Map<String, String> params) {
            if (params != null) {
                this.callbackParamMap.putAll(params);
            }
            return this;
        }

        /**
         * 启用分片上传功能
         *
         * @param isEnableMultipartUpload 是否启用分片上传
         * @return UploadBuilder
         */
        public UploadBuilder enableMultipartUpload(boolean isEnableMultipartUpload) {
            this.isEnableMultipartUpload = isEnableMultipartUpload;
            return this;
        }

        /**
         * The token feeds both the Bearer header and the user id lookup in the constructor.
         */
        public UploadBuilder setAuthorizationToken(String authorizationToken) {
            this.authorizationToken = authorizationToken;
            return this;
        }

        public UploadBuilder setCallbackMetadata(ObjectMetadata callbackMetadata) {
            this.callbackMetadata = callbackMetadata;
            return this;
        }

        public UploadBuilder setCustomFileLoader(FileLoader customFileLoader) {
            this.customFileLoader = customFileLoader;
            return this;
        }

        /**
         * 设置OSS授权网关域
         *
         * @param gatewayRegion Region
         * @return UploadBuilder
         */
        public UploadBuilder setGatewayRegion(Region gatewayRegion) {
            this.gatewayRegion = gatewayRegion;
            return this;
        }

        /**
         * 设置OSS授权网关服务path
         *
         * @param gatewayServicePath 网关服务path
         * @return UploadBuilder
         */
        public UploadBuilder setGatewayServicePath(String gatewayServicePath) {
            this.gatewayServicePath = gatewayServicePath;
            return this;
        }

        public UploadBuilder setTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        /**
         * Never fails. A missing region falls back to the default, and a missing path or file list
         * only logs a warning; those problems surface at start as error 160 or a null result.
         */
        public OssUploader build() {
            if (gatewayRegion == null) {
                Log.w(TAG, "没有调用setGatewayRegion()指定oss授权网关，內部根据AppConfig指定默认网关！");
                initDefaultGateway();
            }
            if (TextUtils.isEmpty(gatewayServicePath)) {
                Log.w(TAG, "没有指定授权服务路径，必须调用setGatewayServicePath()接口，指定授权服务路径！");
            }
            if (filePathList.size() <= 0 && fileUriList.size() <= 0 && fileDataList.size() <= 0) {
                Logger.w(TAG, "没有设置上传文件，请在getBuilder()时，设置上传文件！");
            }
            return new OssUploader(this);
        }
    }

    /**
     * 生成上传配置
     *
     * @param context 上下文
     * @return List<PutRequestModel> 上传配置
     */
    private List<PutRequestModel> generatePutRequestModel(Context context) {
        List<PutRequestModel> dataList = new ArrayList<>();

        List<String> duplicateCheckList = new ArrayList<>();

        int index = 0;
        if (fileUriList.size() > 0) {
            for (Uri fileUri : fileUriList) {
                String originFileName = FileUriUtil.getFileName(context, fileUri);
                String fileName = OssUtil.renameDuplicates(originFileName, duplicateCheckList);
                // The final name is recorded so later files are checked against it, because
                // getAuthData looks up object keys by file name.
                duplicateCheckList.add(fileName);

                PutRequestModel model = new PutRequestModel();
                model.setContext(context);
                // The index is the position in the chosen source list, which is also the position
                // in syncRequestModelList for a single sync start.
                model.setIndex(index);
                model.setFileUri(fileUri);
                model.setFileName(fileName);
                model.setCallbackCustomParams(callbackParamMap);
                model.setCallbackMetadata(callbackMetadata);
                model.setCustomFileLoader(customFileLoader);
                dataList.add(model);
                index++;
            }
        } else if (filePathList.size() > 0) {
            for (String filePath : filePathList) {
                String originFileName = OssUtil.getFileName(filePath);
                String fileName = OssUtil.renameDuplicates(originFileName, duplicateCheckList);
                duplicateCheckList.add(fileName);

                PutRequestModel model = new PutRequestModel();
                model.setContext(context);
                model.setIndex(index);
                model.setFilePath(filePath);
                model.setFileName(fileName);
                model.setCallbackCustomParams(callbackParamMap);
                model.setCallbackMetadata(callbackMetadata);
                model.setCustomFileLoader(customFileLoader);
                dataList.add(model);
                index++;
            }
        } else if (fileDataList.size() > 0) {
            for (FileData fileData : fileDataList) {
                String originFileName = fileData.getFileName();
                // 生成随机文件名
                if (originFileName == null || originFileName.isEmpty()) {
                    originFileName = OssUtil.createRandomFileName(fileData.getFileExtension());
                }
                String fileName = OssUtil.renameDuplicates(originFileName, duplicateCheckList);
                duplicateCheckList.add(fileName);

                PutRequestModel model = new PutRequestModel();
                model.setContext(context);
                model.setIndex(index);
                model.setFileBytes(fileData.getFileBytes());
                model.setFileName(fileName);
                model.setCallbackCustomParams(callbackParamMap);
                model.setCallbackMetadata(callbackMetadata);
                dataList.add(model);
                index++;
            }
        }

        return dataList;
    }

    /**
     * 生成上传配置
     *
     * @param context  上下文
     * @param fileList 文件列表
     * @return List<PutRequestModel> 上传配置
     */
    public List<PutRequestModel> generatePutRequestModel(Context context, List<String> fileList) {
        List<PutRequestModel> dataList = new ArrayList<>();
        if (fileList != null && fileList.size() > 0) {
            int index = 0;
            for (String filePath : fileList) {
                String randomFileName = OssUtil.createRandomFileName(filePath);

                PutRequestModel model = new PutRequestModel();
                model.setContext(context);
                model.setIndex(index);
                model.setFileName(randomFileName);
                model.setCallbackCustomParams(callbackParamMap);
                model.setCallbackMetadata(callbackMetadata);
                dataList.add(model);
                index++;
            }
        }
        return dataList;
    }

    /**
     * 获取OSS授权配置
     *
     * @param context          上下文
     * @param putRequestModels 上传配置
     * @param errorData        错误数据
     * @return OSS授权配置
     */
    private List<OSS> getAuthData(Context context, List<PutRequestModel> putRequestModels, ErrorData errorData) {
        String authRequestData = OssUtil.toAuthJson(putRequestModels, authBodyParamMap);
        AuthData authData;
        try {
            AuthorizationApi authorizationApi = new AuthorizationApi(gatewayUrl, authHeaderParamMap);
            authData = authorizationApi.getOssAuthConfig(authRequestData);
        } catch (Exception exception) {
            Logger.e(exception, TAG + " getOssAuthConfig exception.");
            errorData.setMsg(161, "Oss auth exception! " + exception, exception);
            return null;
        }

        // The response maps each requested file name to the object key it may be stored under.
        Map<String, String> objectMap = authData.getObjects();
        if (objectMap == null) {
            errorData.setMsg(161, "Objects is null!");
            return null;
        }
        // Counts must match exactly; 3 models answered with 2 objects stop the batch before any
        // upload.
        if (objectMap.size() != putRequestModels.size()) {
            errorData.setMsg(161, "Objects size mismatch!");
            return null;
        }

        for (PutRequestModel putRequestModel : putRequestModels) {
            // Keyed by file name, which is why generatePutRequestModel passes each name through
            // renameDuplicates against the earlier ones.
            String objectKey = objectMap.get(putRequestModel.getFileName());
            if (TextUtils.isEmpty(objectKey)) {
                errorData.setMsg(161, "ObjectKey not empty!");
                return null;
            }
            putRequestModel.setOssConfig(authData);
            putRequestModel.setObjectKey(objectKey);
        }

        List<OSS> ossList = OssHelper.createOSSClient(context, authData);
        if (ossList.size() == 0) {
            errorData.setMsg(162, "OSSClient is null!");
            return null;
        }

        return ossList;
    }

    /**
     * 获取OSS授权配置
     *
     * @param context          上下文
     * @param putRequestModels 上传配置
     * @return OSS授权配置
     */
    public List<OSS> getAuthData(Context context, List<PutRequestModel> putRequestModels) throws Exception {
        ErrorData errorData = new ErrorData();
        List<OSS> authDataList = getAuthData(context, putRequestModels, errorData);
        if (authDataList == null) {
            throw new Exception(errorData.getCause());
        }
        return authDataList;
    }

    /**
     * 异步上传一批文件
     *
     * @param context          上下文
     * @param putRequestModels 上传配置
     * @return 授权失败时返回false
     */
    private boolean asyncBatchExecute(Context context, List<PutRequestModel> putRequestModels) {
        ErrorData errorData = new ErrorData();
        List<OSS> authDataList = getAuthData(context, putRequestModels, errorData);
        if (authDataList == null) {
            ProgressNotifyUtil.onError(completeHandler, errorData.getCode(), errorData.getCause());
            return false;
        }

        if (isEnableMultipartUpload) {
            for (PutRequestModel requestModel : putRequestModels) {
                OSSAsyncTaskData taskData = OssMultipartHelper.asyncMultipartUpload(authDataList, requestModel, progressHandler, completeListener);
                fileTaskList.add(taskData);
            }
        } else {
            for (PutRequestModel requestModel : putRequestModels) {
                OSSAsyncTaskData taskData = OssHelper.asyncUpload(authDataList, requestModel, progressHandler, completeListener);
                fileTaskList.add(taskData);
            }
        }

        return true;
    }

    /**
     * Runs on the background pool from the three-argument start. Errors before any batch go to
     * completeHandler with code 160.
     */
    private void asyncExecute(Context context) {
        if (TextUtils.isEmpty(gatewayUrl)) {
            ProgressNotifyUtil.onError(completeHandler, 160, "GatewayUrl is null!");
            return;
        }
        List<PutRequestModel> putRequestModels = generatePutRequestModel(context);
        if (putRequestModels.size() == 0) {
            ProgressNotifyUtil.onError(completeHandler, 160, "File list or uri list is null!");
            return;
        }
        synchronized (TAG) {
            // The target is the file count across all batches, set before the first batch, so
            // onComplete fires once after every file, not per batch.
            totalTaskCount = putRequestModels.size();
        }

        List<List<PutRequestModel>> batchList = OssUtil.getBatches(putRequestModels);
        for (List<PutRequestModel> putModelList : batchList) {
            // Only later batches are skipped; tasks already started by earlier batches keep
            // running.
            if (!asyncBatchExecute(context, putModelList)) {
                Logger.d(TAG, "Batch execute suspend,totalPatch:" + batchList.size());
                break;
            }
        }
    }

    /**
     * 同步上传一批文件
     *
     * @param context          上下文
     * @param putRequestModels 上传配置
     * @return BatchResultData
     */
    private BatchResultData syncBatchExecute(Context context, List<PutRequestModel> putRequestModels) {
        BatchResultData batchResultData = new BatchResultData();

        ErrorData errorData = new ErrorData();
        List<OSS> authDataList = getAuthData(context, putRequestModels, errorData);
        if (authDataList == null) {
            batchResultData.setError(errorData);
            return batchResultData;
        }

        for (PutRequestModel requestModel : putRequestModels) {
            if (canceledSyncTask) {
                break;
            }

            ResultData result;
            if (isEnableMultipartUpload) {
                result = OssMultipartHelper.syncMultipartUpload(authDataList, requestModel, progressHandler);
            } else {
                result = OssHelper.syncUpload(authDataList, requestModel, progressHandler);
            }
            batchResultData.getResultData().add(result);
        }

        return batchResultData;
    }

    /**
     * Returns null, not an empty list, when the gateway URL or the file list is missing. Unlike
     * the async path, a batch whose authorization fails does not stop later batches; each started
     * batch adds one BatchResultData.
     */
    private List<BatchResultData> syncExecute(Context context) {
        if (TextUtils.isEmpty(gatewayUrl)) {
            return null;
        }

        List<PutRequestModel> putRequestModels = generatePutRequestModel(context);
        if (putRequestModels.size() == 0) {
            // 没有上传的文件
            return null;
        }

        // Registered before any upload so cancel, isCanceled and isCompleted can reach the models
        // by index while this thread is busy.
        syncRequestModelList.addAll(putRequestModels);

        List<List<PutRequestModel>> batchList = OssUtil.getBatches(putRequestModels);

        List<BatchResultData> batchResultDataList = new ArrayList<>();
        for (List<PutRequestModel> putRequestModelList : batchList) {
            if (canceledSyncTask) {
                break;
            }
            batchResultDataList.add(syncBatchExecute(context, putRequestModelList));
        }

        return batchResultDataList;
    }

    /**
     * 取消全部上传任务
     */
    public void cancel() {
        if (!fileTaskList.isEmpty()) {
            for (OSSAsyncTaskData task : fileTaskList) {
                // 取消异步上传
                if (task != null) {
                    task.cancel();
                }
            }
        }

        if (!syncRequestModelList.isEmpty()) {
            for (PutRequestModel task : syncRequestModelList) {
                // 取消同步上传
                if (task != null) {
                    task.setCanceled(true);
                }
            }
            canceledSyncTask = true;
        }
    }

    /**
     * 取消上传任务
     *
     * @param index 任务索引
     */
    public void cancel(int index) {
        if (index >= 0 && index < fileTaskList.size()) {
            OSSAsyncTaskData data = fileTaskList.get(index);
            // 取消异步上传
            if (data != null) {
                data.cancel();
            }
        }

        if (index >= 0 && index < syncRequestModelList.size()) {
            PutRequestModel data = syncRequestModelList.get(index);
            // 取消同步上传
            if (data != null) {
                data.setCanceled(true);
            }
        }
    }

    /**
     * 获取任务是否取消
     *
     * @param index 任务索引
     * @return true取消，false不取消
     */
    public boolean isCanceled(int index) {
        if (index >= 0 && index < fileTaskList.size()) {
            OSSAsyncTaskData data = fileTaskList.get(index);
            if (data != null) {
                return data.isCanceled();
            }
        }

        if (index >= 0 && index < syncRequestModelList.size()) {
            PutRequestModel data = syncRequestModelList.get(index);
            if (data != null) {
                return data.isCanceled();
            }
        }

        return true;
    }

    /**
     * 获取任务是否完成
     *
     * @param index 任务索引
     * @return true完成，false未完成
     */
    public boolean isCompleted(int index) {
        if (index >= 0 && index < fileTaskList.size()) {
            OSSAsyncTaskData data = fileTaskList.get(index);
            if (data != null) {
                return data.isCompleted();
            }
        }

        if (index >= 0 && index < syncRequestModelList.size()) {
            PutRequestModel data = syncRequestModelList.get(index);
            if (data != null) {
                return data.isCompleted();
            }
        }

        return true;
    }

    /**
     * 获取全部任务是否完成
     *
     * @return true完成，false未完成
     */
    public boolean isAllCompleted() {
        if (!fileTaskList.isEmpty()) {
            for (OSSAsyncTaskData request : fileTaskList) {
                if (request != null && !request.isCompleted()) {
                    return false;
                }
            }
        }

        if (!syncRequestModelList.isEmpty()) {
            for (PutRequestModel data : syncRequestModelList) {
                if (data != null && !data.isCompleted()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 启动oss上传
     *
     * @param context 上下文
     */
    public List<BatchResultData> start(Context context) {
        return start(context, (ProgressHandler) null);
    }

    /**
     * 启动oss上传
     *
     * @param context         上下文
     * @param progressHandler 任务进度回调
     */
    public List<BatchResultData> start(Context context, ProgressHandler progressHandler) {
        if (progressHandler != null) {
            this.progressHandler = progressHandler;
        }
        return syncExecute(context);
    }

    /**
     * 启动oss上传
     *
     * @param context         上下文
     * @param progressHandler 任务进度回调
     * @param completeHandler 任务完成回调
     */
    public void start(final Context context, final ProgressHandler progressHandler, final CompleteHandler completeHandler) {
        if (progressHandler != null) {
            this.progressHandler = progressHandler;
        }
        if (completeHandler != null) {
            this.completeHandler = completeHandler;
        }
        ThreadManager.getSinglePool(TAG).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    asyncExecute(context);
                } catch (Exception e) {
                    Logger.e(e, TAG + " execute exception.");
                    ProgressNotifyUtil.onError(completeHandler, 160, "Execute exception: " + e.getMessage());
                }
            }
        });
    }

    /**
     * 同步上传
     *
     * @param ossClients 授权配置
     * @param requestModel 上传配置
     * @return ResultData
     */
    public ResultData syncUpload(List<OSS> ossClients, PutRequestModel requestModel) {
        return syncUpload(ossClients, requestModel, null);
    }

    /**
     * 同步上传
     *
     * @param ossClients           授权配置
     * @param loadingModel         上传配置
     * @param loadingProgressHandler 进度回调
     * @return ResultData
     */
    public ResultData syncUpload(List<OSS> ossClients, PutRequestModel loadingModel, ProgressHandler loadingProgressHandler) {
        if (isEnableMultipartUpload) {
            return OssMultipartHelper.syncMultipartUpload(ossClients, loadingModel, loadingProgressHandler);
        } else {
            return OssHelper.syncUpload(ossClients, loadingModel, loadingProgressHandler);
        }
    }
}
