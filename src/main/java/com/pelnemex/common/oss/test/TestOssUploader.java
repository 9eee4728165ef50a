/*
 * Walks through the OssUploader API as sample calls rather than checked tests. It builds uploaders
 * from URI lists, file paths and in-memory data, then configures gateway path, region, token, auth
 * headers, callback parameters, metadata, a file loader and multipart mode. It starts and cancels
 * these uploaders. It also shows the synchronous flow: generate put models, fetch OSS clients,
 * fill each model's bytes, then upload each model. The handlers and loader are stubs, so no
 * results are observed.
 */
package com.pelnemex.common.oss.test;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.pelnemex.common.oss.data.FileData;
import com.pelnemex.common.oss.data.PutRequestModel;
import com.pelnemex.common.oss.data.ResultData;
import com.pelnemex.common.oss.upload.CompleteHandler;
import com.pelnemex.common.oss.upload.FileLoader;
import com.pelnemex.common.oss.upload.OssUploader;
import com.pelnemex.common.oss.upload.ProgressHandler;
import com.pelnemex.common.oss.upload.Region;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestOssUploader {
    /**
     * The stub loader returns a zero-length array, not null, for both the Uri and the path
     * overload.
     */
    private final FileLoader fileLoader = new FileLoader() {
        @Nullable
        @Override
        public byte[] loadFile(@NonNull Uri uri) {
            return new byte[0];
        }

        @Nullable
        @Override
        public byte[] loadFile(@NonNull String filePath) {
            return new byte[0];
        }
    };
    /**
     * Both callbacks are empty, so errors and completion passed to this handler are discarded.
     */
    private final CompleteHandler completeHandler = new CompleteHandler() {
        @Override
        public void onError(int errorCode, @Nullable String message) {

        }

        @Override
        public void onComplete() {

        }
    };
    /**
     * The progress and success callbacks receive an index identifying the item within the batch;
     * all bodies are empty.
     */
    private final ProgressHandler progressHandler = new ProgressHandler() {
        @Override
        public void onProgress(int index, long currentSize, long totalSize) {

        }

        @Override
        public void onFailure(int errCode, @Nullable String message) {

        }

        @Override
        public void onSuccess(int index, @Nullable ResultData data) {

        }
    };

    public void testUpload(Context context, String path) {
        // 测试入参
        ArrayList<String> pathList = new ArrayList<>();
        Uri uri = Uri.parse("");
        ArrayList<Uri> uriList = new ArrayList<>();
        // The second constructor argument is null and the content is a zero-length array.
        FileData fileData = new FileData("123.png", null, new byte[0]);
        ArrayList<FileData> dataList = new ArrayList<>();

        // uriList is still empty here, so this uploader is given no URIs.
        OssUploader uploader = OssUploader.getUriBuilder(uriList)// 创建带uri列表的构造器
                .setGatewayServicePath("/app/letsview") // 网关地址族
                .setGatewayRegion(Region.MAINLAND).build();// 地域信息
        uploader.start(context, progressHandler, completeHandler);// 开始上传
        // The same uploader is started a second time, this time without a completion handler.
        uploader.start(context, progressHandler);// 上传不带完成回调

        // 测试其他入参
        HashMap<String, String> additionalHeaders = new HashMap<>();
        additionalHeaders.put("testHeader1", "testValue1");
        HashMap<String, String> callbackParam = new HashMap<>();
        // OSS custom callback variables use the "x:" key prefix.
        callbackParam.put("x:testKey1", "testValue1");
        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.setHeader("Content-Disposition", "testValue");

        OssUploader.UploadBuilder fileBuilder = OssUploader.getFileBuilder("");// 创建带单个文件路径的构造器
        // 其他构造器的创建方式
        OssUploader.getFileBuilder(pathList);
        // These builders are created and thrown away; only fileBuilder is configured and built.
        OssUploader.getUriBuilder(uri);
        OssUploader.getUriBuilder(uriList);
        OssUploader.getDataBuilder(fileData);
        OssUploader.getDataBuilder(dataList);
        fileBuilder.setGatewayServicePath("/app/gitmind") // 网关地址族
                .setGatewayRegion(Region.MAINLAND) // 地域信息
                .setAuthorizationToken("YOUR_AUTHORIZATION_TOKEN") // 用户token
                .setTaskId("cb8f037b-5a98-348b-91d8-5143dfc724f2") // 任务id
                .addAuthHeaderParam(additionalHeaders) // 自定义授权头部参数，map集合整体传入
                .addAuthHeaderParam("testHeader2", "testValue2") // 单个自定义授权头部参数传入
                .addCallbackParam(callbackParam) // 自定义回调参数，map集合整体传入
                .addCallbackParam("app_version", "v1.2.3") // 单个自定义回调参数传入
                .setCallbackMetadata(objectMetadata); // 设置自定义回调中Object的metadata元数据
        fileBuilder.setCustomFileLoader(fileLoader); // 设置自定义文件加载器
        // Multipart upload is turned off for this builder.
        fileBuilder.enableMultipartUpload(false); // 设置是否启用分片上传
        OssUploader fileUploader = fileBuilder.build();
        fileUploader.start(context, progressHandler, completeHandler);// 开始上传
        // Cancel is called right after start, once with no argument and once with an int.
        fileUploader.cancel(); // 取消上传
        fileUploader.cancel(0);

        // 创建上传器，不设置文件加载器
        OssUploader syncUploader = OssUploader.getBuilder()
                .setGatewayServicePath("/app/letsview")
                .setGatewayRegion(Region.MAINLAND)
                .build();
        ArrayList<String> filePaths = new ArrayList<>();
        filePaths.add("png");
        filePaths.add(".png");
        filePaths.add("jpg");
        // 生成Put请求数据模型
        List<PutRequestModel> putRequestModelList = syncUploader.generatePutRequestModel(context, filePaths);
        try {
            // 获取OSS实例
            List<OSS> ossList = syncUploader.getAuthData(context, putRequestModelList);
            for (PutRequestModel model : putRequestModelList) {
                // 上传之前需要将文件具体内容加载进去
                byte[] bytes = getBitmapData(model.getIndex());
                model.setFileBytes(bytes);
                ResultData data = syncUploader.syncUpload(ossList, model);
                // A non-null result is checked for an error, but the value from getError is
                // discarded.
                if (data != null) {
                    data.getError();
                    // TODO 处理上传错误
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop, so models after the failing one are not uploaded.
            e.printStackTrace();
        }

    }

    /**
     * Returns null for any index.
     */
    private byte[] getBitmapData(int index) {
        // TODO Something to get data of bitmap
        return null;
    }
}
