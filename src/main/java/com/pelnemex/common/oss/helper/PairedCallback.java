/*
 * Adapts one pair of objects to four callback interfaces, and the meaning of first and second
 * depends on which method is called. As a progress callback it forwards multipart progress to
 * OssMultipartHelper with a handler and a request model. As a result callback it reports to an
 * UploadCallback, and as a progress listener it fans one event out to two listeners. As a task it
 * loads an UploadRequest from a holder's store. Each instance must be built for the role it is
 * used in, because the other methods would throw ClassCastException on the fields.
 */
package com.pelnemex.common.oss.helper;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.pelnemex.common.oss.data.PutRequestModel;
import com.pelnemex.common.oss.upload.ProgressHandler;

import progress.ProgressEvent;
import progress.ProgressApi.ProgressListener;

import constants.AppConstants;

import task.TaskCallable;

import response.ResponseResult;

import request.UploadRequest;

import worker.UploadTaskHolder;

import callback.UploadCallback;

import result.ResultApi.ResultCallback;

public final class PairedCallback implements OSSProgressCallback, ResultCallback, ProgressListener, TaskCallable {
    public final Object first;
    public final Object second;

    public PairedCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.alibaba.sdk.android.oss.callback.OSSProgressCallback
    public final void onProgress(Object request, long currentSize, long totalSize) {
        OssMultipartHelper.notifyAsyncMultipartProgress((ProgressHandler) this.first, (PutRequestModel) this.second, (MultipartUploadRequest) request, currentSize, totalSize);
    }

    @Override // result.ResultApi.ResultCallback
    public final void onResult(Exception exc) {
        UploadCallback uploadCallback = (UploadCallback) this.first;
        ResponseResult responseResult = (ResponseResult) this.second;
        // A non-null exception is reported as failure; otherwise the response stored at
        // construction is passed on, not anything computed here.
        if (exc != null) {
            uploadCallback.onFailure(exc);
            return;
        }
        uploadCallback.onSuccess(responseResult);
    }

    @Override // progress.ProgressApi.ProgressListener
    public final void forwardProgress(ProgressEvent event) {
        ProgressListener progressListener = (ProgressListener) this.first;
        ProgressListener progressListener2 = (ProgressListener) this.second;
        int code = AppConstants.DEFAULT_CODE;
        // The same event goes to first and then to second; if first throws, second is not called.
        progressListener.forwardProgress(event);
        progressListener2.forwardProgress(event);
    }

    @Override // task.TaskCallable
    public final Object execute() {
        // Runs the store lookup on the calling thread and returns its result unchanged.
        return ((UploadTaskHolder) this.first).store.load((UploadRequest) this.second);
    }
}
