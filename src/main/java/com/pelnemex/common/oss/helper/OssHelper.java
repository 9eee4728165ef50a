/*
 * Uploads a single object to OSS through a primary client, with an optional accelerate client that
 * is tried once when the primary fails. createOSSClient builds the client list in that order
 * (index 0 primary endpoint, index 1 accelerate endpoint), and asyncUpload and syncUpload consume
 * it. Both upload paths build a PutObjectRequest via createPutObjectRequest and attach callback
 * metadata and progress reporting tagged with the model's index. Each path ends in onUploadSuccess
 * or onUploadFailure. Success parses the server callback body into a ResultData and reports it to
 * the ProgressHandler before the optional CompleteListener is told that index is done.
 */
package com.pelnemex.common.oss.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.oss.data.AuthData;
import com.pelnemex.common.oss.data.ErrorData;
import com.pelnemex.common.oss.data.OSSAsyncTaskData;
import com.pelnemex.common.oss.data.OssResultData;
import com.pelnemex.common.oss.data.PutRequestModel;
import com.pelnemex.common.oss.data.ResultData;
import com.pelnemex.common.oss.upload.ProgressHandler;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class OssHelper {

    private static final String TAG = "OssHelper";

    /**
     * Receives the request model's index once an upload has ended, always after the
     * ProgressHandler has been given the success or failure.
     */
    public interface CompleteListener {
        void onComplete(int index);
    }

    /**
     * 上传
     *
     * @param ossClients      1. 主oss客户端。 2. 加速oss客户端，主客户端上传失败后使用
     * @param requestModel    请求模型
     * @param progressHandler 进度控制回调
     * @param completeListener  任务完成回调
     * @return 任务实体
     */
    public static OSSAsyncTaskData asyncUpload(List<OSS> ossClients, PutRequestModel requestModel, ProgressHandler progressHandler, CompleteListener completeListener) {
        // Async uploads pass isSync=false, so the custom file loader is skipped and the request
        // reads the URI, path or byte array directly.
        PutObjectRequest request = createPutObjectRequest(requestModel, false);
        request.setMetadata(requestModel.getCallbackMetadata());
        request.setCallbackParam(requestModel.generateCallbackParam());
        request.setProgressCallback((putObjectRequest, currentSize, totalSize) -> ProgressNotifyUtil.onProgress(progressHandler, requestModel.getIndex(), currentSize, totalSize));
        OSSAsyncTaskData asyncTaskData = new OSSAsyncTaskData();
        // Shared flag between this thread and the failure callback. If onFailure has already
        // stored the retry task by the time asyncPutObject returns, the flag stops the primary
        // task from overwriting it. The array gives the anonymous class a mutable value and also
        // serves as the lock.
        final boolean[] retryStarted = new boolean[1];
        // ossClients must hold at least one client; get(0) throws on an empty list, which
        // createOSSClient can return.
        OSSAsyncTask<PutObjectResult> ossTask = ossClients.get(0).asyncPutObject(request,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest uploadedRequest, PutObjectResult result) {
                        onUploadSuccess(result, requestModel, progressHandler, completeListener);
                    }

                    @Override
                    public void onFailure(PutObjectRequest failedRequest, ClientException clientException, ServiceException serviceException) {
                        // Retries once on the accelerate client unless the caller cancelled
                        // through asyncTaskData. The same request object is reused, so metadata,
                        // callback params and progress reporting carry over.
                        if (!asyncTaskData.isCanceled() && ossClients.size() > 1) {
                            OSSAsyncTask<PutObjectResult> retryTask = ossClients.get(1).asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    onUploadSuccess(result, requestModel, progressHandler, completeListener);
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    // The retry's failure is final; there is no third attempt.
                                    onUploadFailure(extractExceptionMessage(clientException, serviceException), requestModel, progressHandler, completeListener);
                                }
                            });
                            synchronized (retryStarted) {
                                retryStarted[0] = true;
                                asyncTaskData.setOssAsyncTask(retryTask);
                            }
                        } else {
                            onUploadFailure(extractExceptionMessage(clientException, serviceException), requestModel, progressHandler, completeListener);
                        }
                    }
                });
        // Stores the primary task only when onFailure has not already replaced it with the retry
        // task, so asyncTaskData ends up holding the latest task.
        synchronized (retryStarted) {
            if (!retryStarted[0]) {
                asyncTaskData.setOssAsyncTask(ossTask);
            }
        }
        return asyncTaskData;
    }

    /**
     * 同步上传
     *
     * @param ossClients      1. 主oss客户端。 2. 加速oss客户端，主客户端上传失败后使用
     * @param requestModel    请求模型
     * @param progressHandler 进度控制回调
     * @return 请求结果实体
     */
    public static ResultData syncUpload(List<OSS> ossClients, PutRequestModel requestModel, ProgressHandler progressHandler) {
        // A cancelled model returns error 164 at once, without any progress callbacks and without
        // being marked completed.
        if (requestModel.isCanceled()) {
            ResultData resultData = ResultData.Companion.getInstance();
            resultData.setError(new ErrorData(164, "Sync upload canceled!"));
            return resultData;
        }
        ResultData resultData;
        // Holds the endpoint of the last client tried, so the error message can name it. It stays
        // empty if building the request throws.
        String endPoint = "";
        try {
            // isSync=true lets a custom file loader supply bytes, which then take precedence over
            // the URI or path.
            PutObjectRequest request = createPutObjectRequest(requestModel, true);
            request.setMetadata(requestModel.getCallbackMetadata());
            request.setCallbackParam(requestModel.generateCallbackParam());
            request.setProgressCallback((putObjectRequest, currentSize, totalSize) -> ProgressNotifyUtil.onProgress(progressHandler, requestModel.getIndex(), currentSize, totalSize));
            PutObjectResult result;
            try {
                endPoint = OssUtil.getEndpoint(requestModel.getOssConfig());
                result = ossClients.get(0).putObject(request);
            } catch (Exception e) {
                Logger.e(e, TAG + " syncUpload oss1 client putObject exception." + e.getMessage());
                if (ossClients.size() > 1) {
                    endPoint = OssUtil.getAccelerate(requestModel.getOssConfig());
                    result = ossClients.get(1).putObject(request);
                } else {
                    throw e;
                }
            }
            // The listener is null because sync callers get the result as the return value. A
            // non-200 or unparsable body still goes through the success path, with the error
            // carried inside the returned ResultData.
            resultData = onUploadSuccess(result, requestModel, progressHandler, null);
        } catch (Exception e) {
            Logger.e(e, TAG + " syncUpload exception." + e.getMessage());
            resultData = ResultData.Companion.getInstance();
            resultData.setError(new ErrorData(163, "Sync upload exception! endpoint=" + endPoint, e));
            onUploadFailure("Failure cause:" + e.getMessage(), requestModel, progressHandler, null);
        }
        // The model is marked completed on both success and failure, but not on the early
        // cancelled return.
        requestModel.setCompleted(true);
        return resultData;
    }

    /**
     * Picks the source in this order: fileUri, then filePath, then fileBytes. For the first two,
     * when isSync is true and a custom loader returns non-empty bytes, those bytes are uploaded
     * instead; null or empty bytes fall back to the URI or path. fileBytes is used only when both
     * URI and path are null.
     */
    public static PutObjectRequest createPutObjectRequest(PutRequestModel requestModel, boolean isSync) {
        PutObjectRequest request;
        if (requestModel.getFileUri() != null) {
            byte[] bytes = null;
            if (isSync && requestModel.getCustomFileLoader() != null) {
                bytes = requestModel.getCustomFileLoader().loadFile(requestModel.getFileUri());
            }
            if (bytes != null && bytes.length > 0) {
                request = new PutObjectRequest(requestModel.getOssConfig().getBucket(), requestModel.getObjectKey(), bytes);
            } else {
                request = new PutObjectRequest(requestModel.getOssConfig().getBucket(), requestModel.getObjectKey(), requestModel.getFileUri());
            }
        } else if (requestModel.getFilePath() != null) {
            byte[] bytes = null;
            if (isSync && requestModel.getCustomFileLoader() != null) {
                bytes = requestModel.getCustomFileLoader().loadFile(requestModel.getFilePath());
            }
            if (bytes != null && bytes.length > 0) {
                request = new PutObjectRequest(requestModel.getOssConfig().getBucket(), requestModel.getObjectKey(), bytes);
            } else {
                request = new PutObjectRequest(requestModel.getOssConfig().getBucket(), requestModel.getObjectKey(), requestModel.getFilePath());
            }
        } else {
            request = new PutObjectRequest(requestModel.getOssConfig().getBucket(), requestModel.getObjectKey(), requestModel.getFileBytes());
        }
        return request;
    }

    /**
     * A null exception contributes empty text. For example, a null clientException and a service
     * message "X" give "Client cause:, Service cause:X".
     */
    public static String extractExceptionMessage(ClientException clientException, ServiceException serviceException) {
        // 请求异常
        String clientExceptionMessage = "";
        if (clientException != null) {
            // 本地异常如网络异常等
            clientExceptionMessage = clientException.getMessage();
        }
        String serviceExceptionMessage = "";
        if (serviceException != null) {
            // 服务异常
            serviceExceptionMessage = serviceException.getMessage();
        }
        return "Client cause:" + clientExceptionMessage + ", Service cause:" + serviceExceptionMessage;
    }

    /**
     * Reports the failure to the ProgressHandler first and the completion second, both keyed by
     * the model's index. A null listener only skips the completion.
     */
    public static void onUploadFailure(String message, PutRequestModel requestModel, ProgressHandler progressHandler, CompleteListener completeListener) {
        ProgressNotifyUtil.onFailure(progressHandler, requestModel.getIndex(), message);
        if (completeListener != null) {
            completeListener.onComplete(requestModel.getIndex());
        }
    }

    /**
     * Takes the body returned by the OSS server callback, which is the text parseData expects to
     * be JSON.
     */
    private static ResultData onUploadSuccess(PutObjectResult result, PutRequestModel requestModel, ProgressHandler progressHandler, CompleteListener completeListener) {
        String body = result.getServerCallbackReturnBody();
        return onUploadSuccess(body, requestModel, progressHandler, completeListener);
    }

    /**
     * Also called by OssMultipartHelper with the multipart result's callback body. The ResultData
     * reaches the ProgressHandler's success path even when it carries an error.
     */
    public static ResultData onUploadSuccess(String resultData, PutRequestModel requestModel, ProgressHandler progressHandler, CompleteListener completeListener) {
        ResultData data = parseData(resultData);
        ProgressNotifyUtil.onSuccess(progressHandler, requestModel.getIndex(), data);
        if (completeListener != null) {
            completeListener.onComplete(requestModel.getIndex());
        }
        return data;
    }

    /**
     * Parses the body twice: Gson maps it to OssResultData for the status and typed data, then a
     * tree parse pulls out the raw "data" object for setDataJson. Only status 200 counts as
     * success; any other status marks the typed data with error 163.
     */
    private static ResultData parseData(String body) {
        try {
            Gson gson = new Gson();
            OssResultData ossResultData = gson.fromJson(body, OssResultData.class);
            ResultData data = ossResultData.getData();
            if (ossResultData.getStatus() == 200) {
                JsonElement rootElement = JsonParser.parseString(body);
                JsonObject rootObject = rootElement.getAsJsonObject();
                data.setDataJson(rootObject.get("data").getAsJsonObject());
                return data;
            }
            Logger.d(TAG, "parseData, status exception " + ossResultData.getStatus());
            data.setError(new ErrorData(163, "Status is not equal to 200! response data = " + body));
            return data;
        } catch (Exception e) {
            Logger.e(e, TAG + " parseData exception.");
            ResultData resultData = ResultData.Companion.getInstance();
            resultData.setError(new ErrorData(163, "Response data parse exception! response data = " + body, e));
            return resultData;
        }
    }

    /**
     * Returns the primary client first and, when an accelerate endpoint is configured, the
     * accelerate client second, matching the indexes the upload methods use. Any exception is
     * logged and the list is returned as built so far, which may be empty or hold only the primary
     * client.
     */
    public static List<OSS> createOSSClient(Context context, AuthData data) {
        List<OSS> ossClients = new ArrayList<>();
        try {
            // 初始化provider
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(data.getCredential().getAccessKeyId(),
                    data.getCredential().getAccessKeySecret(), data.getCredential().getSecurityToken());
            // One configuration and one credential provider are shared by both clients. The SDK's
            // own error retries are separate from the single fallback to the accelerate client
            // done in the upload methods.
            ClientConfiguration conf = new ClientConfiguration();
            // 连接超时
            conf.setConnectionTimeout(30 * 1000);
            // Socket超时
            conf.setSocketTimeout(30 * 1000);
            // 最大并发请求数
            conf.setMaxConcurrentRequest(5);
            // 失败后最大重试次数
            conf.setMaxErrorRetry(3);
            // oss client
            String endpoint = OssUtil.getEndpoint(data);
            OSS oss = new OSSClient(context, endpoint, credentialProvider, conf);
            ossClients.add(oss);
            // 准备加速的客户端
            String accelerate = OssUtil.getAccelerate(data);
            // An empty or null accelerate endpoint leaves a one-client list, which turns off
            // fallback in the upload methods.
            if (!TextUtils.isEmpty(accelerate)) {
                OSS accelerateOss = new OSSClient(context, accelerate, credentialProvider, conf);
                ossClients.add(accelerateOss);
            }
        } catch (Exception e) {
            Logger.e(e, TAG + " createOSSClient exception.");
        }
        return ossClients;
    }
}
