/*
 * Drives an image cutout flow against a backend service and object storage, and loads cutout
 * templates. A caller gets upload credentials and object keys from getConfigDataBatch, uploads
 * images through uploadImageByUriBatch to get resource ids or URLs, and submits a task with
 * createCutoutTask. It then polls getCutoutResult until a mask URL is ready and blends mask and
 * image with compositeImage. Templates come either from a downloaded zip, which downloadTemplate
 * unpacks and records in the database, or from that database row via readTemplateFromCache. The
 * network and upload steps report failures as AppException with a negative code, using -167
 * whenever the cause is a CancellationException.
 */
package com.pelnemex.baselib.common.helper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.util.Size
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.pelnemex.baselib.R
import com.pelnemex.baselib.data.CutSize
import com.pelnemex.baselib.data.CutoutLayer
import com.pelnemex.baselib.data.TemplateJsonData
import com.pelnemex.baselib.db.AppDatabase
import com.pelnemex.baselib.exception.AppException
import com.pelnemex.baselib.network.NetworkManager
import com.pelnemex.baselib.network.getApiService
import com.pelnemex.baselib.provider.ContextProvider
import com.google.gson.Gson
import kotlinx.coroutines.delay
import org.json.JSONObject
import unnamed.AliyunConfigData
import unnamed.AliyunConfigRequest
import unnamed.AppLog
import unnamed.BitmapLoader
import unnamed.ChannelUtils
import unnamed.CutoutResponse
import unnamed.CutoutTaskRequest
import unnamed.CutoutTemplate
import unnamed.ImageCompositor
import unnamed.MaskedBitmap
import unnamed.TemplateCacheEntity
import unnamed.UriUtils
import unnamed.downloadBitmap
import unnamed.getLanguage
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Random
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.zip.ZipInputStream
import kotlin.math.roundToInt

class CutoutHelper {
    /**
     * Created on first use by randomProgress, its only reader.
     */
    private val random = lazy { Random() }

    /**
     * Polls the task status recursively, once a second, while status is 0 or 1. If callTimes
     * starts at 0, calls 0 through 20 may wait and retry, so up to 22 requests are made before
     * call 21 throws.
     */
    suspend fun getCutoutResult(taskId: String, callTimes: Int): CutoutResponse {
        try {
            val cutoutResponse = getApiService().getCutoutTaskResult(taskId)
            when (cutoutResponse.data?.status) {
                0, 1 -> {
                    if (callTimes > 20) {
                        throw IllegalArgumentException("Cutout times more than 20")
                    }
                    delay(1000)
                    return getCutoutResult(taskId, callTimes + 1)
                }

                // Status 2 is the only success, and it still needs a mask URL, because
                // compositeImage downloads the mask from it.
                2 -> {
                    val cutoutResult = cutoutResponse.data!!
                    if (cutoutResult.maskFileUrl == null) {
                        throw IllegalArgumentException("Mask file url is: ${cutoutResult.maskFileUrl}")
                    }
                    return cutoutResult
                }

                else -> throw IllegalArgumentException("Server cutout error, status: ${cutoutResponse.data?.status}")
            }
        } catch (e: Exception) {
            // An AppException from a deeper recursive call passes through as is. Every other
            // failure, including the "more than 20" exception, is wrapped here. -167 marks a
            // cancelled coroutine, for example during delay. Any other failure gets -163.
            if (e is AppException) {
                throw e
            }
            val errorCode = if (e is CancellationException) -167 else -163
            throw AppException(errorCode, "Get task result error: ${e.message}, taskId: $taskId", e.message)
        }
    }

    /**
     * Asks the server for upload credentials covering one object key per URI. Keys are fresh
     * random UUIDs with a png or jpg extension chosen per URI. They are kept in list order,
     * because uploadImageByUriBatch pairs objectKeys[i] with imageUriList[i].
     */
    suspend fun getConfigDataBatch(uriList: List<Uri>, isHkStorage: Boolean): AliyunConfigData {
        try {
            val objectKeys = uriList.map { uri ->
                "${UUID.randomUUID()}.${if (UriUtils.isPng(ContextProvider.getInstance().getContext(), uri)) "png" else "jpg"}"
            }
            // The second request field is a fixed storage name when isHkStorage is set, and null
            // otherwise.
            val response = getApiService().getOssConfig(
                AliyunConfigRequest(objectKeys,
                    if (isHkStorage) "filehubhkstorage" else null)
            )

            val configData: AliyunConfigData = response.data
                ?: throw Exception("Get aliyun config data null")
            // A count mismatch would break the index pairing with the URI list, so the whole batch
            // fails.
            if (configData.objectKeys.size != objectKeys.size) {
                throw Exception("aliyun Oss batch authorizations fail !!")
            }

            return configData
        } catch (e: Exception) {
            // Cancellation gets -167. Anything else, including both checks above, gets -160.
            val errorCode = if(e is CancellationException) -167 else -160
            throw AppException(errorCode, "Get oss config error: ${e.message}.", e.message)
        }
    }

    /**
     * Single-image form of uploadImageByUriBatch. With only one URI, the batch method rethrows a
     * failed upload as an AppException instead of returning null in the list.
     */
    fun uploadImageByUri(
        configData: AliyunConfigData,
        imageUri: Uri,
        maxSize: Int = 2048,
        useResourceId: Boolean = true
    ): String {
        val uploadResult = uploadImageByUriBatch(configData, arrayListOf(imageUri), maxSize, useResourceId)
        return uploadResult[0] ?: throw AppException(-161, "Upload image error, resource id is null", "Upload image error, resource id is null")
    }

    /**
     * Chooses the default output size by build channel. The one channel string checked gets a
     * 2000x2000 size with a fixed label. Any other channel gets an 800x800 size whose label comes
     * from a string resource.
     */
    fun getCutSize(): CutSize {
        return if (ChannelUtils.getChannel(ContextProvider.getInstance().getContext()) == "chn-googleplay") {
            CutSize(2000, 2000, 0, "2000x2000px", "Etsy", R.drawable.img_etsy)
        } else {
            CutSize(800, 800, 0, "800x800px", ContextProvider.getInstance().getContext().getString(R.string.key_taobao), R.drawable.img_taobao)
        }
    }

    /**
     * Downloads a template zip into filesDir/background, unpacks it, builds layers from
     * template.json and records the unpacked paths in the database so readTemplateFromCache can
     * rebuild the template later. For example, a URL ending in /t1.zip is saved as
     * background/t1.zip and unpacked into background/t1.
     */
    @Throws(Exception::class)
    suspend fun downloadTemplate(context: Context, resId: Int, fileUrl: String): CutoutTemplate {
        val templateZipName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1)
        val downloadFileDir = context.filesDir.absolutePath + File.separator + "background"
        val downloadFile = File(downloadFileDir, templateZipName)
        downloadFile.parentFile?.let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }

        // Returns once the zip is written, since the unzip step reads this file next.
        NetworkManager.instance.value.download(fileUrl, downloadFile)

        // Unzip the template next to the zip file, into a folder named after it
        val filePathArray = arrayListOf<File>()
        ZipInputStream(BufferedInputStream(FileInputStream(downloadFile))).use { zipStream ->
            val buffer = ByteArray(2048)
            val unzipDir = File(downloadFile.parentFile, downloadFile.name.substring(0, downloadFile.name.lastIndexOf(".")))
            if (!unzipDir.exists()) {
                unzipDir.mkdirs()
            }
            while (true) {
                val entry = zipStream.nextEntry ?: break
                val entryFile = File(unzipDir, entry.name)
                // Reject entries that would be written outside the unzip directory
                if (!entryFile.canonicalPath.startsWith(unzipDir.canonicalPath)) {
                    throw SecurityException("Unzip file path is invalid.")
                }
                // For a file entry only its parent folder is created here, because a file entry
                // can come before or without an entry for its folder.
                val dir = if (entry.isDirectory) entryFile else entryFile.parentFile
                if (!dir.isDirectory && !dir.mkdirs()) {
                    throw FileNotFoundException("Failed create director: ${dir.absolutePath}")
                }
                if (entry.isDirectory) continue
                FileOutputStream(entryFile).use { output ->
                    while (true) {
                        // read on ZipInputStream returns -1 at the end of the current entry, not
                        // the end of the archive.
                        val read = zipStream.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                    }
                }
                val time = entry.time
                // ZipEntry.getTime returns -1 when no time is stored; such files keep the time
                // they were written.
                if (time > 0) {
                    entryFile.setLastModified(time)
                }
                // Only regular files are collected. Later lookups match by bare file name, so when
                // two folders hold the same name, the first entry wins.
                filePathArray.add(entryFile)
            }
        }

        if (filePathArray.isEmpty()) throw IllegalStateException("Template file list is null or empty: $filePathArray.")
        val templateJsonPath = filePathArray.firstOrNull { it.name == "template.json" }?.absolutePath
            ?: throw IllegalStateException("Cannot find template.json.")

        val jsonStr = File(templateJsonPath).readText()
        val templateJsonData = Gson().fromJson(jsonStr, TemplateJsonData::class.java)

        val templateSize = Size(
            templateJsonData.sizeParams.width,
            templateJsonData.sizeParams.height)

        val layerList = arrayListOf<CutoutLayer>()
        // Stays empty when the background file is not in the zip, and that empty path is what
        // createCutoutLayer receives.
        var bgPath = ""
        templateJsonData.canvasBg.apply {
            bgPath = filePathArray.firstOrNull { it.name == mediaInfo.fileName }?.absolutePath ?: ""
            // The background layer is flagged isTemplateBg and added first, so when present it
            // sits at index 0 before any material layers.
            createCutoutLayer(bgPath)?.let { it ->
                it.isTemplateBg = true
                layerList.add(it)
            }
        }

        val layerPathList = arrayListOf<String>()
        // Materials whose file is missing from the zip are skipped and left out of layerPathList.
        // A null materials list adds no layers here.
        templateJsonData.materials?.forEach { material ->
            val layerPath = filePathArray.firstOrNull { it.name == material.mediaInfo.fileName }?.absolutePath ?: ""
            if (layerPath.isNotEmpty()) {
                layerPathList.add(layerPath)
                material.createCutoutLayer(layerPath)?.let { layer ->
                    layerList.add(layer)
                }
            }
        }
        // A template needs at least one layer, from either the background or a material.
        if (layerList.isEmpty()) throw IllegalArgumentException("Parse layers error.")

        val templateJsonFile = filePathArray.firstOrNull { it.name == "template.json" }
        val jsonPath = templateJsonFile?.absolutePath ?: throw IllegalStateException("Cannot find template.json file in zip")
        // The returned value shadows the resId parameter and is only used in the log line.
        val resId = AppDatabase.getDatabase().templateDao().insert(
            TemplateCacheEntity(resId, downloadFile.absolutePath, bgPath, layerPathList, jsonPath, System.currentTimeMillis())
        )

        // The zip is removed only after the row is written. The unpacked files stay on disk for
        // the cache.
        downloadFile.delete()
        AppLog.info("CutoutHelper", "Insert template to db: $resId")
        return CutoutTemplate(templateSize, layerList)
    }

    /**
     * Loads the original image, downloads the mask with one retry, and returns ImageCompositor's
     * blend of the two. The callback gets the original and mask bitmaps after compositing. A
     * failed mask download keeps its -165 code because AppException is rethrown as is; other
     * failures become -166, or -167 on cancellation.
     */
    fun compositeImage(
        uri: Uri,
        maskFileUrl: String,
        originBitmapCallback: ((Bitmap?, Bitmap) -> Unit)? = null
    ): MaskedBitmap {
        try {
            val originBitmap = BitmapLoader.loadBitmap(uri) ?: throw Exception("Create origin bitmap error")
            var maskBitmap: Bitmap? = maskFileUrl.downloadBitmap()
            if (maskBitmap == null) {
                maskBitmap = maskFileUrl.downloadBitmap()
            }
            if (maskBitmap == null) {
                throw AppException(-165, "Download mask image error, maskFileUrl: $maskFileUrl")
            }
            val compositeBitmap = ImageCompositor.composite(originBitmap, maskBitmap)
            originBitmapCallback?.invoke(originBitmap, maskBitmap)
            return compositeBitmap
        } catch (e: Exception) {
            if (e is AppException) {
                throw e
            } else {
                val errorCode = if (e is CancellationException) -167 else -166
                throw AppException(errorCode,"Composite image error: ${e.message}, maskFileUrl: $maskFileUrl", e.message)
            }
        }
    }

    /**
     * Uploads each image to object storage with the temporary credentials and keys from
     * getConfigDataBatch. Each image is decoded down to maxSize, re-encoded at quality 100 as PNG
     * or JPEG to match its source, and sent with the server callback settings. The callback's JSON
     * reply carries data.resource_id, or data.url when useResourceId is false. The result list is
     * index-aligned with objectKeys.
     */
    fun uploadImageByUriBatch(
        configData: AliyunConfigData,
        imageUriList: List<Uri>,
        maxSize: Int = 2048,
        useResourceId: Boolean = true,
        onError: (Int) -> Unit = {}
    ): ArrayList<String?> {
        try {
            val resourceIdList = arrayListOf<String?>()
            val stsProvider = OSSStsTokenCredentialProvider(
                configData.stsCredentials?.accessKeyId,
                configData.stsCredentials?.accessKeySecret,
                configData.stsCredentials?.securityToken)

            val conf = ClientConfiguration()
            // 连接超时15秒
            conf.connectionTimeout = 15 * 1000
            // socket超时15秒
            conf.socketTimeout = 15 * 1000
            // 最大并发请求数5个
            conf.maxConcurrentRequest = 5
            // 失败后最大重试次数2次
            conf.maxErrorRetry = 2

            val oss = OSSClient(ContextProvider.getInstance().getContext(), configData.endpoint, stsProvider, conf)
            // The loop runs over objectKeys, so imageUriList must hold at least as many entries.
            for (i in configData.objectKeys.indices) {
                try {
                    val imageUri = imageUriList[i]
                    //设置图片的格式
                    val compressFormat = if (UriUtils.isPng(ContextProvider.getInstance().getContext(), imageUri)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                    val bitmap = BitmapLoader.loadBitmap(imageUri, maxSize, true)
                        ?: throw IllegalStateException("Image bitmap is null, imageUri: $imageUri")
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(compressFormat, 100, baos)
                    val bytes = baos.toByteArray()
                    baos.close()
                    // The bitmap is recycled once its bytes are encoded and must not be used after
                    // this.
                    bitmap.recycle()
                    val put = PutObjectRequest(configData.bucket, configData.objectKeys[i], bytes)

                    val callbackMap = HashMap<String, String>()
                    // Missing callback fields are sent as empty strings rather than left out.
                    callbackMap["callbackUrl"] = configData.callback?.callbackUrl ?: ""
                    callbackMap["callbackBody"] = configData.callback?.callbackBody ?: ""
                    callbackMap["callbackBodyType"] = configData.callback?.callbackBodyType ?: ""
                    put.callbackParam = callbackMap

                    //获取请求结果
                    val putResult = oss.putObject(put)
                    val jsonStr = putResult.serverCallbackReturnBody
                    val jsonObj = JSONObject(jsonStr).optJSONObject("data")
                    val resultStr = jsonObj?.optString(if (useResourceId) "resource_id" else "url")

                    if (resultStr.isNullOrEmpty()) {
                        throw IllegalStateException("Get image resource null.")
                    }
                    resourceIdList.add(resultStr)
                } catch (tr: Exception) {
                    onError(i)
                    resourceIdList.add(null)
                    if (imageUriList.size > 1) continue
                    throw tr
                }
            }

            return resourceIdList
        } catch (e: Exception) {
            val errorCode = if (e is CancellationException) -167 else -161
            throw AppException(errorCode, "Upload image error: ${e.message}", e.message)
        }
    }

    /**
     * Submits a cutout task for an uploaded resource and a template file URL, and returns the task
     * id that getCutoutResult polls. The language sent is zh only when getLanguage returns exactly
     * zh; every other language becomes en.
     */
    suspend fun createCutoutTask(resourceId: String, fileUrl: String): String {
        try {
            val templateLang = if(getLanguage() == "zh") "zh" else "en"
            val taskResponse = getApiService().submitTask(
                CutoutTaskRequest(resourceId, fileUrl, templateLang)
            )
            return taskResponse.data?.taskId ?: throw IllegalArgumentException("Get task id is null")
        } catch (e: Exception) {
            val errorCode = if (e is CancellationException) -167 else -162
            throw AppException(errorCode,"Create task error: ${e.message}, resourceId: $resourceId", e.message)
        }
    }

    /**
     * Rebuilds a template from a database row written by downloadTemplate, with no network use.
     * Rows older than 432000000 ms, which is five days, are deleted and give null. A null row, a
     * read or parse failure, or an empty layer list also gives null instead of throwing.
     */
    suspend fun readTemplateFromCache(templateCache: TemplateCacheEntity?): CutoutTemplate? {
        AppLog.info("CutoutHelper", "Read database template: ${templateCache?.resId}")
        templateCache?.let {
            if (System.currentTimeMillis() - it.timestamp > 432000000L) {
                AppDatabase.getDatabase().templateDao().deleteById(it.resId)
                AppLog.info("CutoutHelper", "Template is expired, delete it: ${it.resId}")
                return null
            }
            try {
                //Read template.json
                val jsonStr = File(it.filePath).reader().buffered().use { i ->
                    i.readText()
                }
                val templateJsonData = Gson().fromJson(jsonStr, TemplateJsonData::class.java)
                val templateSize = Size(
                    templateJsonData.sizeParams.width,
                    templateJsonData.sizeParams.height)

                val layerList = arrayListOf<CutoutLayer>()
                templateJsonData.canvasBg.apply {
                    createCutoutLayer(it.bgPath)?.let { layer ->
                        layer.isTemplateBg = true
                        layerList.add(layer)
                    }
                }

                templateJsonData.materials?.forEach { material ->
                    val layerPath = it.layerPaths?.firstOrNull {
                        val fileName = it.substring(it.lastIndexOf("/") + 1)
                        fileName == material.mediaInfo.fileName
                    }
                    material.createCutoutLayer(layerPath)?.let { layer -> layerList.add(layer) }
                }

                if (layerList.isEmpty()) throw IllegalArgumentException("Parse layers error.")
                return CutoutTemplate(templateSize, layerList)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("CutoutHelper", "Read database template error: ${e.message}")
                return null
            }
        }
        return null
    }

    /**
     * Returns a random percentage inside the band for the given step. For step 2 of 6, current is
     * round(33.33)=33 and previous is round(16.67)=17, so the result falls in 17..33. For step 1
     * previous is 0, so the lower bound is itself random: with current 17, min is drawn from 1..17
     * and the result lies between min and 17.
     */
    fun randomProgress(currentStep: Int, totalStep: Int = 6): Int {
        if (currentStep < 1) throw RuntimeException("Matting current step must be greater than or equal to 1")
        val current = (currentStep * 1f / totalStep * 100).roundToInt()
        val previous = ((currentStep - 1) * 1f / totalStep * 100).roundToInt()
        val min = if(previous == 0) random.value.nextInt(current) + 1 else previous
        val max = current
        return random.value.nextInt(max - min + 1) + min
    }

    companion object {
        /**
         * Lazy, synchronized shared instance. The constructor is public too, so separate instances
         * can exist, each with its own Random.
         */
        fun getInstance() = instance
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CutoutHelper() }
    }
}
