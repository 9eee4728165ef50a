package com.pelnemex.common.oss.upload;

/** End of an asynchronous OssUploader run, delivered on the main looper. */
public interface CompleteHandler {
    void onComplete();

    void onError(int code, String message);
}
