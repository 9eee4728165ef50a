package com.pelnemex.common.oss.upload;

import com.pelnemex.common.oss.data.ResultData;

/** Per-file upload callbacks of OssUploader, delivered on the main looper. */
public interface ProgressHandler {
    void onSuccess(int index, ResultData data);

    void onFailure(int code, String message);

    void onProgress(int index, long currentSize, long totalSize);
}
