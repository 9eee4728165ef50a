/*
 * Uploads an object to OSS in 512 KiB parts, using the same primary-then-accelerate fallback as
 * OssHelper. Before the MultipartUploadRequest is built, bytes from a custom loader or from the
 * model's byte array are written to a cache file, since the request is built only from a cache
 * path, URI or file path. The private onUploadSuccess and onUploadFailure delete that cache file
 * and then hand off to OssHelper for parsing, progress reporting and completion. They run only on
 * the final outcome, so a fallback attempt still finds the file.
 */
package com.pelnemex.common.oss.helper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.oss.data.ErrorData;
import com.pelnemex.common.oss.data.OSSAsyncTaskData;
import com.pelnemex.common.oss.data.PutRequestModel;
import com.pelnemex.common.oss.data.ResultData;
import com.pelnemex.common.oss.upload.ProgressHandler;

import java.util.List;

/**
 * 分片上传封装
 */
public class OssMultipartHelper {

    private static final String TAG = "OssMultipartHelper";

    /**
     * 分片上传
     *
     * @param ossClients      1. 主oss客户端。 2. 加速oss客户端，主客户端上传失败后使用
     * @param requestModel    请求模型
     * @param progressHandler 进度控制回调
     * @param completeListener  任务完成回调
     * @return 任务实体
     */
    public static OSSAsyncTaskData asyncMultipartUpload(List<OSS> ossClients, PutRequestModel requestModel, ProgressHandler progressHandler, OssHelper.CompleteListener completeListener) {
        MultipartUploadRequest request = createMultipartUploadRequest(requestModel);
        // Part size is 524288 bytes (512 KiB), so a 2 MiB file goes up as 4 parts.
        request.setPartSize(524288L);
        request.setMetadata(requestModel.getCallbackMetadata());
        request.setCallbackParam(requestModel.generateCallbackParam());
        request.setProgressCallback((OSSProgressCallback<MultipartUploadRequest>) (uploadRequest, currentSize, totalSize) -> ProgressNotifyUtil.onProgress(progressHandler, requestModel.getIndex(), currentSize, totalSize));
        OSSAsyncTaskData asyncTaskData = new OSSAsyncTaskData();
        // Same guard as in OssHelper.asyncUpload, but here asyncTaskData itself is the lock. It
        // stops the primary task from replacing a retry task that onFailure stored first.
        final boolean[] retryStarted = {false};
        OSSAsyncTask<CompleteMultipartUploadResult> ossTask = ossClients.get(0).asyncMultipartUpload(request,
                new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
                    @Override
                    public void onSuccess(MultipartUploadRequest uploadedRequest, CompleteMultipartUploadResult result) {
                        onUploadSuccess(result, requestModel, progressHandler, completeListener);
                    }

                    @Override
                    public void onFailure(MultipartUploadRequest failedRequest, ClientException clientException, ServiceException serviceException) {
                        // The retry reuses the request and therefore the cache file, which is why
                        // cleanup waits for the retry's outcome.
                        if (!asyncTaskData.isCanceled() && ossClients.size() > 1) {
                            OSSAsyncTask<CompleteMultipartUploadResult> retryTask = ossClients.get(1).asyncMultipartUpload(request, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
                                @Override
                                public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
                                    onUploadSuccess(result, requestModel, progressHandler, completeListener);
                                }

                                @Override
                                public void onFailure(MultipartUploadRequest request, ClientException clientException, ServiceException serviceException) {
                                    onUploadFailure(extractExceptionMessage(clientException, serviceException), requestModel, progressHandler, completeListener);
                                }
                            });
                            synchronized (asyncTaskData) {
                                retryStarted[0] = true;
                                asyncTaskData.setOssAsyncTask(retryTask);
                            }
                        } else {
                            onUploadFailure(extractExceptionMessage(clientException, serviceException), requestModel, progressHandler, completeListener);
                        }
                    }
                });
        // Stores the primary task only when no retry task has been stored yet.
        synchronized (asyncTaskData) {
            if (!retryStarted[0]) {
                asyncTaskData.setOssAsyncTask(ossTask);
            }
        }
        return asyncTaskData;
    }

    /**
     * 同步分片上传
     *
     * @param ossClients      1. 主oss客户端。 2. 加速oss客户端，主客户端上传失败后使用
     * @param requestModel    请求模型
     * @param progressHandler 进度控制回调
     * @return 请求结果实体
     */
    public static ResultData syncMultipartUpload(List<OSS> ossClients, PutRequestModel requestModel, ProgressHandler progressHandler) {
        // Cancelled before starting: returns error 164, creates no cache file and leaves the
        // completed flag untouched.
        if (requestModel.isCanceled()) {
            ResultData resultData = ResultData.Companion.getInstance();
            resultData.setError(new ErrorData(164, "Sync multipart upload canceled!"));
            return resultData;
        }
        ResultData resultData;
        String endPoint = "";
        try {
            // May write a cache file. From here on, every exit passes through onUploadSuccess or
            // onUploadFailure, both of which remove it.
            MultipartUploadRequest request = createMultipartUploadRequest(requestModel);
            request.setPartSize(524288L);
            request.setMetadata(requestModel.getCallbackMetadata());
            request.setCallbackParam(requestModel.generateCallbackParam());
            request.setProgressCallback((OSSProgressCallback<MultipartUploadRequest>) (uploadRequest, currentSize, totalSize) -> ProgressNotifyUtil.onProgress(progressHandler, requestModel.getIndex(), currentSize, totalSize));
            CompleteMultipartUploadResult result;
            try {
                endPoint = OssUtil.getEndpoint(requestModel.getOssConfig());
                result = ossClients.get(0).multipartUpload(request);
            } catch (Exception e) {
                Logger.e(e, TAG + " syncMultipartUpload oss1 client multipartUpload exception." + e.getMessage());
                if (ossClients.size() > 1) {
                    endPoint = OssUtil.getAccelerate(requestModel.getOssConfig());
                    result = ossClients.get(1).multipartUpload(request);
                } else {
                    throw e;
                }
            }
            resultData = onUploadSuccess(result, requestModel, progressHandler, null);
        } catch (Exception e) {
            Logger.e(e, TAG + " syncMultipartUpload exception." + e.getMessage());
            resultData = ResultData.Companion.getInstance();
            resultData.setError(new ErrorData(163, "Sync multipart upload exception! endpoint=" + endPoint, e));
            onUploadFailure("Failure cause:" + e.getMessage(), requestModel, progressHandler, null);
        }
        // Set on both outcomes; the cancelled early return skips it.
        requestModel.setCompleted(true);
        return resultData;
    }

    /**
     * 创建分片上传请求
     *
     * @param requestModel 请求模型
     * @return 分片上传请求
     */
    public static MultipartUploadRequest<?> createMultipartUploadRequest(PutRequestModel requestModel) {
        // 处理文件
        loadAndSaveBytes(requestModel);
        // loadAndSaveBytes must run first, because it may set the cache path checked here. Order
        // of preference: cache path, then fileUri, then filePath; raw fileBytes reach the request
        // only through the cache file. Unlike OssHelper.createPutObjectRequest, the custom loader
        // is used for async uploads too.
        if (requestModel.getCachePath() != null) {
            return new MultipartUploadRequest<>(requestModel.getOssConfig().getBucket(), requestModel.getObjectKey(), requestModel.getCachePath());
        } else if (requestModel.getFileUri() != null) {
            return new MultipartUploadRequest<>(requestModel.getOssConfig().getBucket(), requestModel.getObjectKey(), requestModel.getFileUri());
        } else {
            // Reached when there is neither a cache path nor a URI; filePath is passed as is, even
            // if it is null.
            return new MultipartUploadRequest<>(requestModel.getOssConfig().getBucket(), requestModel.getObjectKey(), requestModel.getFilePath());
        }
    }

    /**
     * 提取异常信息
     *
     * @param clientException  客户端请求异常
     * @param serviceException 服务端异常
     * @return 异常信息
     */
    public static String extractExceptionMessage(ClientException clientException, ServiceException serviceException) {
        // Produces the same "Client cause:..., Service cause:..." text as OssHelper.
        return OssHelper.extractExceptionMessage(clientException, serviceException);
    }

    /**
     * Loader bytes win over fileBytes: the model's byte array is cached only when there are no
     * loader bytes or saving them returned null. The loader is always called with fileUri, even
     * when the model has only a file path or bytes. If nothing was saved, any existing cache path
     * on the model is left unchanged.
     */
    private static void loadAndSaveBytes(PutRequestModel requestModel) {
        String cachePath = null;
        byte[] bytes = null;
        if (requestModel.getCustomFileLoader() != null) {
            bytes = requestModel.getCustomFileLoader().loadFile(requestModel.getFileUri());
        }
        if (bytes != null && bytes.length > 0) {
            cachePath = FileCacheUtil.save2Cache(requestModel.getContext(), bytes);
        }
        if (cachePath == null && requestModel.getFileBytes() != null && requestModel.getFileBytes().length > 0) {
            cachePath = FileCacheUtil.save2Cache(requestModel.getContext(), requestModel.getFileBytes());
        }
        if (cachePath != null) {
            requestModel.setCachePath(cachePath);
        }
    }

    /**
     * 上传失败
     *
     * @param message         失败提示文案
     * @param requestModel    请求模型
     * @param progressHandler 进度处理回调
     * @param completeListener  任务完成回调
     */
    private static void onUploadFailure(String message, PutRequestModel requestModel, ProgressHandler progressHandler, OssHelper.CompleteListener completeListener) {
        // Deletes the cache file before reporting the failure; the cache path itself stays set on
        // the model.
        if (requestModel.getCachePath() != null) {
            FileCacheUtil.deleteFile(requestModel.getCachePath());
        }
        OssHelper.onUploadFailure(message, requestModel, progressHandler, completeListener);
    }

    /**
     * 上传成功
     *
     * @param result          上传返回结果
     * @param requestModel    请求模型
     * @param progressHandler 进度处理回调
     * @param completeListener  任务完成回调
     * @return ResultData 解析后结果
     */
    private static ResultData onUploadSuccess(CompleteMultipartUploadResult result, PutRequestModel requestModel, ProgressHandler progressHandler, OssHelper.CompleteListener completeListener) {
        // Deletes the file before handing off, so it is removed even when parsing then reports an
        // error in the ResultData.
        if (requestModel.getCachePath() != null) {
            FileCacheUtil.deleteFile(requestModel.getCachePath());
        }
        return OssHelper.onUploadSuccess(result.getServerCallbackReturnBody(), requestModel, progressHandler, completeListener);
    }
}
