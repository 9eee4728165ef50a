/*
 * Bundles three untyped arguments and an integer selector into one Runnable, so either of two jobs
 * can be handed to an executor; run() casts the arguments by position according to kind.
 */
package com.pelnemex.common.oss.upload;

import android.content.Context;

import dispatch.RequestDispatcher;
import message.ConfigData;
import message.MessageRequest;
import message.ResponseCallback;
import app.perf.PerfLogger;

public final  class TaskRunnable implements Runnable {
    /**
     * Zero selects the uploader branch; any other value, including negatives, takes the
     * request-dispatch branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public  TaskRunnable(Object first, Object second, Object third,int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // 后台执行OssUploader上传
                OssUploader.runAsyncExecute((OssUploader) this.first, (Context) this.second, (CompleteHandler) this.third);
                break;
            default:
                // This branch expects first, second and third to be a RequestDispatcher,
                // ConfigData and ResponseCallback; any other types throw ClassCastException here.
                RequestDispatcher dispatcher = (RequestDispatcher) this.first;
                ConfigData config = (ConfigData) this.second;
                ResponseCallback callback = (ResponseCallback) this.third;
                PerfLogger logger = RequestDispatcher.logger;
                MessageRequest.Builder builder = MessageRequest.newBuilder();
                builder.prepare();
                // The config is written into the builder's message before dispatch, so the
                // dispatched request carries it.
                MessageRequest.setConfig(builder.message, config);
                dispatcher.dispatch(builder, callback);
        }
    }

}
