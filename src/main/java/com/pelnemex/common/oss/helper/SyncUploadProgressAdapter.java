/*
 * Connects the OSS SDK's progress callback for single put-object uploads to the app's
 * ProgressHandler. The handler and request model are fixed at construction. Each progress event
 * forwards them, with the SDK's request and byte counts, to OssHelper.notifySyncProgress.
 */
package com.pelnemex.common.oss.helper;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.pelnemex.common.oss.data.PutRequestModel;
import com.pelnemex.common.oss.upload.ProgressHandler;

// 独立类，负责进度回调
public final class SyncUploadProgressAdapter implements OSSProgressCallback {
    private final ProgressHandler progressHandler;
    private final PutRequestModel requestModel;

    public SyncUploadProgressAdapter(ProgressHandler progressHandler, PutRequestModel requestModel) {
        this.progressHandler = progressHandler;
        this.requestModel = requestModel;
    }

    @Override // com.alibaba.sdk.android.oss.callback.OSSProgressCallback
    public void onProgress(Object obj, long currentSize, long totalSize) {
        // The SDK's request object must be a PutObjectRequest, or this cast throws
        // ClassCastException.
        PutObjectRequest putObjectRequest = (PutObjectRequest) obj;
        OssHelper.notifySyncProgress(this.progressHandler, this.requestModel, putObjectRequest, currentSize, totalSize);
    }
}
