/*
 * Connects the OSS SDK's progress callback for multipart uploads to the app's ProgressHandler. The
 * adapter keeps the handler and request model given at construction. On each progress event it
 * passes them on, together with the SDK's request and byte counts, to
 * OssMultipartHelper.notifySyncMultipartProgress.
 */
package com.pelnemex.common.oss.helper;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.pelnemex.common.oss.data.PutRequestModel;
import com.pelnemex.common.oss.upload.ProgressHandler;

public final class MultipartProgressAdapter implements OSSProgressCallback {
    private final ProgressHandler progressHandler;
    private final PutRequestModel requestModel;

    public MultipartProgressAdapter(ProgressHandler progressHandler, PutRequestModel requestModel) {
        this.progressHandler = progressHandler;
        this.requestModel = requestModel;
    }

    @Override // com.alibaba.sdk.android.oss.callback.OSSProgressCallback
    public void onProgress(Object obj, long currentSize, long totalSize) {
        // The SDK's request object must be a MultipartUploadRequest, or this cast throws
        // ClassCastException.
        MultipartUploadRequest multipartUploadRequest = (MultipartUploadRequest) obj;
        OssMultipartHelper.notifySyncMultipartProgress(this.progressHandler, this.requestModel, multipartUploadRequest, currentSize, totalSize);
    }
}
