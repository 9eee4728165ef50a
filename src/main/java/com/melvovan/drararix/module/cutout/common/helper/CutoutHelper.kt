/*
 * Turns user photos into cut-out layers and loads template layers from downloaded zips. Single
 * images go through uploadImage, getCutoutTaskId, getCutoutResult and compositeImage in that
 * order, each wrapping its failures in an AppException with its own negative code. Batch cut-outs
 * upload five images at a time, queue the returned resource ids in the shared batchItems list,
 * then drain it through processCutout. Templates are unzipped into app storage, parsed from
 * template.json into CutoutLayer lists, and recorded in the database so readTemplateFromCache can
 * rebuild them for five days.
 */
package com.melvovan.drararix.module.cutout.common.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import android.util.Size
import com.pelnemex.common.oss.upload.Region
import com.google.gson.Gson
import com.melvovan.drararix.http.HttpClientManager
import com.melvovan.drararix.lib.base.biz.user.UserManager
import com.melvovan.drararix.lib.base.common.exception.AppException
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.data.TemplateJsonData
import com.melvovan.drararix.module.cutout.db.AppDatabase
import ab.ApiManager
import c3.BitmapLoader
import d3.ImageCompositor
import e1.LogUtils
import h.BatchUploadConfig
import i1.UploadRequest
import ia.ErrorTracker
import j3.UploadConfig
import r0.LocaleUtils
import sa.CutoutImage
import t0.BitmapDownloader
import wa.CutoutResult
import wa.LayerResult
import xa.CreateTaskRequest
import xa.CutoutTaskResult
import xa.TemplateCache
import xa.TemplateResult
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Random
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipInputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Request
import okio.buffer
import okio.sink

class CutoutHelper {

    private val random by lazy { Random() }

    companion object {

        /**
         * Written under the class lock and marked volatile, so getInstance creates at most one
         * helper even when threads race on the first call.
         */
        @Volatile
        private var instance: CutoutHelper? = null

        fun getInstance(): CutoutHelper = instance ?: synchronized(this) {
            instance ?: CutoutHelper().also {
                instance = it
            }
        }
    }

    /**
     * Queue of uploaded items waiting for processCutout. lorroVex clears it at the start, and each
     * chunk's items are removed one by one before the next chunk is uploaded.
     */
    private val batchItems = CopyOnWriteArrayList<TempBatchData>()
    /**
     * Holds the UploadRequest of the most recent batch chunk and is overwritten on every chunk.
     */
    private var request: UploadRequest? = null

    /**
     * Returns a random percentage inside the slice for step index out of total steps. For index 3
     * of 5, max is 60 and min is 40, so the result falls in 40..60. For index 1, min rounds to 0
     * and is replaced by a random value in 1..20, so the result stays within 1..20. Index 0 or
     * less gives 0, and index == total gives exactly 100.
     */
    private fun calculateProgress(index: Int, total: Int = 5): Int {
        if (index < 1) return 0
        if (index == total) return 100
        val max = (index * 1.0f / total * 100f).roundToInt()
        var min = ((index - 1) * 1.0f / total * 100f).roundToInt()
        if (min == 0) {
            min = random.nextInt(max) + 1
        }
        return random.nextInt(max - min + 1) + min
    }

    /**
     * Uploads one image and returns the resource id of the first image in the first result.
     * Failures always leave as an AppException.
     */
    private fun uploadImage(context: Context, uri: Uri?): String {
        try {
            val request = UploadRequest.Builder().apply {
                uri?.let {
                    uris.add(it)
                }
                region = Region.PRODUCTION
                path = "/app/aimage"
                userId = UserManager.getInstance().userId
                config = UploadConfig()
            }.build()
            val imageList = request.upload(context)
            // An empty or missing result list counts as an upload failure and ends up as code -160
            // through the catch below.
            if (imageList == null || imageList.isEmpty()) {
                throw IllegalStateException("Image list is null or empty: ${imageList?.size}")
            }

            imageList[0].error?.let {
                // Server error code 161 becomes -160, and every other server error becomes -161.
                throw AppException(
                    errorCode = if (it.code == 161) {
                        -160
                    } else {
                        -161
                    },
                    msg = it.message ?: ""
                )
            }

            return imageList[0].images[0].resourceId
                ?: throw AppException(-161, msg = "Resource id is null.")
        } catch (e: Exception) {
            // AppExceptions raised above pass through unchanged. Any other exception is wrapped
            // with code -160.
            if (e is AppException) {
                throw e
            } else {
                throw AppException(
                    errorCode = -160,
                    errorMessage = e.message,
                    msg = e.message
                )
            }
        }
    }

    /**
     * Emits one Success or Error per input image, keyed by its position in imageUris, plus a
     * single Completed once every chunk has finished.
     */
    @Synchronized
    fun lorroVex(
        context: Context, imageUris: List<Uri>
    ): Flow<CutoutResult<CutoutImage>> = flow {
        val startTime = System.currentTimeMillis()
        batchItems.clear()

        var completed = 0
        // Counts the five-image chunks by rounding up. For 12 uris this gives 12 / 5 + 1 = 3
        // chunks, sized 5, 5 and 2.
        val totalUploadCount = if (imageUris.size % 5 == 0) {
            imageUris.size / 5
        } else {
            imageUris.size / 5 + 1
        }
        val imageUriListList = imageUris.chunked(5)
        for (l in imageUriListList.indices) {
            // Position of this chunk's first image in imageUris. Adding the in-chunk offset to it
            // gives the global batchIndex.
            val index = l * 5
            val request = UploadRequest.Builder().apply {
                uris.addAll(imageUriListList[l])
                region = Region.PRODUCTION
                path = "/app/aimage"
                userId = UserManager.getInstance().userId
                config = BatchUploadConfig()
            }.build()
            this@CutoutHelper.request = request
            val imageList = request.upload(context)

            // A failed chunk emits one Error for each of its images, and it still counts toward
            // completion so that Completed can fire.
            if (imageList == null || imageList.isEmpty() || imageList[0].error != null) {
                val errorCode: Int
                val errorMessage: String
                if (imageList == null || imageList.isEmpty()) {
                    errorCode = -160
                    errorMessage = "Batch Auth list is null or empty: ${imageList?.size}"
                } else {
                    errorCode = imageList[0].error?.code ?: -160
                    errorMessage = imageList[0].error?.message ?: ""
                }

                for (i in index until index + imageUriListList[l].size) {
                    emit(CutoutResult.Error(errorCode = errorCode, message = errorMessage, batchIndex = i))
                }
                // Completed is emitted only when the last chunk finishes, whether that chunk
                // failed or went through processCutout.
                completed++
                if (completed == totalUploadCount) {
                    emit(CutoutResult.Completed())
                }
                continue
            }

            // Uploaded images are matched to the chunk's uris by position, so image i belongs to
            // imageUris[index + i].
            val tempItems = imageList[0].images.mapIndexed { i, image ->
                TempBatchData(index = index + i, imageUri = imageUris[index + i], resourceId = image.resourceId)
            }
            batchItems.addAll(tempItems)

            // Drains batchItems one item at a time. The third callback runs once the queue is
            // empty, marking this chunk as done.
            processCutout(
                { batchIndex, cutoutImage ->
                    emit(CutoutResult.Success(cutoutImage, batchIndex))
                },
                { batchIndex, appException ->
                    ErrorTracker.instance().report(appException, startTime = startTime)
                    emit(
                        CutoutResult.Error(
                            errorCode = appException.errorCode,
                            message = appException.message ?: "",
                            batchIndex = batchIndex
                        )
                    )
                },
                {
                    completed++
                    if (completed == totalUploadCount) {
                        emit(CutoutResult.Completed())
                    }
                }
            )
        }
    }

    @Throws(AppException::class)
    fun compositeImage(
        imageUri: Uri, maskFileUrl: String?
    ): CutoutImage {
        // Loads the original image, downloads the mask, and merges them into a CutoutImage. Both
        // source bitmaps are recycled after compositing.
        return try {
            val bitmapLoader = BitmapLoader.getInstance()
            val bitmapOrigin = bitmapLoader.loadBitmap(imageUri)
                ?: throw Exception("Create origin bitmap error")
            // The mask download is tried a second time if the first attempt returns null. If both
            // fail, the call throws code -165.
            var bitmapMask = BitmapDownloader.download(maskFileUrl)
            if (bitmapMask == null) {
                bitmapMask = BitmapDownloader.download(maskFileUrl)
            }
            if (bitmapMask == null) {
                throw AppException(-165, "Download mask image error, maskFileUrl: $maskFileUrl")
            }
            val cutoutImage = ImageCompositor.instance.composite(bitmapOrigin, bitmapMask)
            bitmapOrigin.recycle()
            bitmapMask.recycle()
            cutoutImage
        } catch (e: Exception) {
            if (e is AppException) {
                throw e
            }
            // Coroutine cancellation surfaces as this exception type and is reported as -167.
            // Other failures are reported as -166.
            val errorCode = if (e is CancellationException) {
                -167
            } else {
                -166
            }
            throw AppException(errorCode, "Composite image error: ${e.message}, maskFileUrl: $maskFileUrl", msg = e.message)
        }
    }

    /**
     * Draws a shadow bitmap, stores it in BitmapCache under its hash code, and returns shadow
     * settings that carry that hash.
     */
    fun buildShadow(sourceBitmap: Bitmap, params: ShadowParams?): ShadowParams {
        val color: String
        var shadowColor = Color.BLACK
        if (params != null) {
            // Colours are accepted with or without a leading '#'. If the colour is empty or fails
            // to parse, the shadow stays black.
            if (params.color.isNotEmpty()) {
                color = if (!params.color.startsWith("#")) "#${params.color}" else params.color
                if (color.isNotEmpty()) {
                    try {
                        shadowColor = Color.parseColor(color)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Scale the source bitmap down before creating the shadow.
        var bitmap = sourceBitmap
        // Scales the longer side down to 400 px. An 800x600 source gets a scale of 400 / 800 = 0.5
        // and becomes 400x300. Sources of 400x400 or smaller are used as they are.
        if (sourceBitmap.width > 400 || sourceBitmap.height > 400) {
            val scale = 400 * 1.0f /
                    if (sourceBitmap.width > sourceBitmap.height) sourceBitmap.width else sourceBitmap.height
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, true)
        }

        // Create shadow bitmap
        val shadowBitmap = ImageCompositor.instance.createShadow(bitmap, shadowColor, 50)
        // Only the scaled copy made here is recycled. The caller's bitmap is left alone.
        if (bitmap != sourceBitmap) {
            bitmap.recycle()
        }

        val bitmapCache = BitmapCache.getInstance()
        // The hash code is the key later code uses to find this bitmap in the cache.
        val shadowHash = shadowBitmap.hashCode()
        bitmapCache.bitmaps.put(shadowHash, shadowBitmap)

        // Copies the incoming params rather than changing them, and stores the colour with a
        // leading '#'. With no params, fixed default values are used together with the new hash.
        return params?.copy()?.apply {
            shadowBitmapHash = shadowHash
            if (!this.color.startsWith("#")) {
                this.color = "#${this.color}"
            }
        } ?: ShadowParams(40.0f, "#000000", false, 20.0f, 20.0f, 40.0f, shadowHash)
    }

    /**
     * Runs the single-image pipeline and emits progress after each of its five steps, then emits
     * one Success layer. On failure it emits an Error followed by a progress of 0.
     */
    fun cutoutSingleImage(
        context: Context, imageUri: Uri, shadowParams: ShadowParams?, createShadow: Boolean
    ): Flow<LayerResult<CutoutLayer>> = flow {
        val startTime = System.currentTimeMillis()
        try {
            emit(LayerResult.Progress(calculateProgress(1)))
            val resourceId = uploadImage(context, imageUri)
            emit(LayerResult.Progress(calculateProgress(2)))
            val taskId = getCutoutTaskId(resourceId, "")
            emit(LayerResult.Progress(calculateProgress(3)))
            val cutoutResult = getCutoutResult(taskId, 1)
            emit(LayerResult.Progress(calculateProgress(4)))
            val cutoutImage = compositeImage(imageUri, cutoutResult.maskFileUrl)
            emit(LayerResult.Progress(calculateProgress(5)))

            val rect = cutoutImage.rect
            // The layer's size and offset come from the rect of the composited result, not from
            // the full source image.
            val layer = CutoutLayer(
                type = "cutout",
                bitmap = cutoutImage.bitmap,
                path = "CutoutLayer",
                width = rect.width(),
                height = rect.height(),
                offsetX = rect.left,
                offsetY = rect.top,
                shadowParams = if (createShadow) buildShadow(cutoutImage.bitmap, shadowParams) else null
            )

            emit(LayerResult.Success(layer))
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d("CutoutHelper", "Cutout error: ${e.message}")
            ErrorTracker.instance().report(e, startTime = startTime)
            // Codes set by earlier steps are kept. Any other exception is reported as -168.
            val errorCode = if (e is AppException) {
                e.errorCode
            } else {
                -168
            }
            emit(LayerResult.Error(errorCode = errorCode, errorMessage = e.message))
            emit(LayerResult.Progress(calculateProgress(0)))
        }
    }

    /**
     * Downloads a template zip, unzips it, builds its layers, and caches the file paths in the
     * database under sizeType before returning the layers.
     */
    suspend fun downloadTemplate(context: Context, sizeType: Int, zipUrl: String): TemplateResult {
        // The zip is saved under filesDir/background with the URL's last path segment as its name.
        // For example, ".../t/abc.zip" is stored as abc.zip.
        val fileName = zipUrl.substring(zipUrl.lastIndexOf("/") + 1)
        val backgroundDir = context.filesDir.absolutePath + File.separator + "background"
        val zipFile = File(backgroundDir, fileName)
        if (zipFile.parentFile?.exists() == false) {
            zipFile.parentFile?.mkdirs()
        }

        // download file
        try {
            val request = Request.Builder().url(zipUrl).build()
            HttpClientManager.getInstance().okHttpClient.value.newCall(request).execute().use { response ->
                zipFile.sink().buffer().use { sink ->
                    sink.writeAll((response.body ?: throw IllegalStateException("Response body is null.")).source())
                }
            }
        } catch (e: Exception) {
            // Every download failure, including a null body, is reported as code -1.
            throw AppException(errorCode = -1, msg = "Download file error: ${e.message}")
        }

        // unzip file
        val fileList: MutableList<File> = mutableListOf()
        val buffer = ByteArray(1024 * 2)
        ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zis ->
            val toPath = zipFile.parentFile
            // Entries are extracted into a folder named after the zip up to its last dot, so
            // abc.zip unpacks into background/abc.
            val unzipDir = File(toPath, zipFile.name.substring(0, zipFile.name.lastIndexOf(".")))
            if (unzipDir.exists().not()) {
                unzipDir.mkdirs()
            }
            while (true) {
                val entry = zis.nextEntry ?: break
                val file = File(unzipDir, entry.name)
                val filePath = file.canonicalPath
                val unzipDirPath = unzipDir.canonicalPath
                // Compares canonical paths, so an entry name containing ".." or similar that would
                // resolve outside unzipDir throws before anything is written.
                if (filePath != unzipDirPath && !filePath.startsWith(unzipDirPath + File.separator)) {
                    throw SecurityException("Unzip file path is invalid.")
                }
                // Makes sure a directory entry's own folder, or a file's parent folder, exists
                // before writing. It throws if the folder cannot be created.
                val fileDir = if (entry.isDirectory) file else file.parentFile
                if (!(fileDir.isDirectory || fileDir.mkdirs())) {
                    throw FileNotFoundException("Failed create director: ${fileDir.absolutePath}")
                }
                if (entry.isDirectory) {
                    continue
                }
                FileOutputStream(file).use { fos ->
                    while (true) {
                        val count = zis.read(buffer)
                        if (count == -1) {
                            break
                        }
                        fos.write(buffer, 0, count)
                    }
                }
                // The entry's stored time is applied only when it is positive, because ZipEntry
                // reports -1 when no time is recorded.
                val lastModified = entry.time
                if (lastModified > 0) {
                    file.setLastModified(lastModified)
                }
                // Only regular files are collected. All later lookups match against these files by
                // name.
                fileList.add(file)
            }
        }
        if (fileList.isEmpty()) {
            throw IllegalStateException("Template file list is null or empty: $fileList.")
        }

        // parse template json file
        val file = fileList.firstOrNull { it.name == "template.json" }
            ?: throw IllegalStateException("Cannot find template.json.")
        val json = FileInputStream(file).bufferedReader().use { it.readText() }
        val templateJson = Gson().fromJson(json, TemplateJsonData::class.java)
        val size = Size(templateJson.sizeParams.w, templateJson.sizeParams.h)

        val layerList = mutableListOf<CutoutLayer>()
        val usedFileList = mutableListOf<String>()

        // background layer
        val bgLayer = templateJson.canvasBg
        // A missing background file gives an empty path. Whether a layer is still produced then
        // depends on toCutoutLayer.
        val backgroundFile = fileList.firstOrNull { it.name == bgLayer.mediaInfo.cutoutPath }
        val backgroundPath = backgroundFile?.absolutePath ?: ""
        bgLayer.toCutoutLayer(backgroundPath)?.let {
            // Mark as the template background layer
            it.templateBg = true
            layerList.add(it)
        }

        // other layers
        templateJson.materials?.forEach {
            val materialFile = fileList.firstOrNull { file -> file.name == it.mediaInfo.cutoutPath }
            val materialFilePath = materialFile?.absolutePath ?: ""
            // Materials whose file is not in the zip are skipped and are not recorded in the
            // cache.
            if (materialFilePath.isNotEmpty()) {
                usedFileList.add(materialFilePath)
                it.toCutoutLayer(materialFilePath)?.let { cutoutLayer ->
                    layerList.add(cutoutLayer)
                }
            }
        }

        // The template is rejected when neither the background nor any material produced a layer.
        if (layerList.isEmpty()) {
            throw IllegalArgumentException("Parse layers error.")
        }

        // Cache template json file to database
        val path = fileList.firstOrNull { it.name == "template.json" }?.absolutePath
            ?: throw IllegalStateException("Cannot find template.json file in zip")
        // The cache row is keyed by sizeType, so the same value identifies it when reading from
        // and deleting from the database.
        val cache = TemplateCache(
            id = sizeType,
            folderPath = zipFile.absolutePath,
            bgPath = backgroundPath,
            materialPaths = usedFileList,
            jsonPath = path,
            cacheTime = System.currentTimeMillis()
        )
        // The database row is written before the zip is deleted. The extracted files it points to
        // stay on disk.
        val insertTemplate = AppDatabase.getInstance().templateDao().insertTemplate(cache)
        // delete zip file
        zipFile.delete()
        LogUtils.d("CutoutHelper", "Insert template to db: $insertTemplate")
        return TemplateResult(size, layerList)
    }

    @Throws(AppException::class)
    suspend fun getCutoutTaskId(resourceId: String?, url: String): String {
        try {
            val createTaskRequest = CreateTaskRequest(
                resourceId = resourceId,
                url = url,
                language = if (LocaleUtils.getLanguage() == "zh") "zh" else "en"
            )
            val createTaskResponse = ApiManager.getInstance().cutoutApi.createTask(createTaskRequest)
            return createTaskResponse.data?.taskId ?: throw IllegalArgumentException("Get task id is null")
        } catch (e: Exception) {
            // Cancellation maps to -167. Any other failure, including a missing task id, maps to
            // -162.
            val errorCode = if (e is CancellationException) {
                -167
            } else {
                -162
            }
            throw AppException(errorCode, "Create task error: ${e.message}, resourceId: $resourceId", msg = e.message)
        }
    }

    @Throws(AppException::class)
    suspend fun getCutoutResult(taskId: String, times: Int): CutoutTaskResult {
        try {
            val resultResponse = ApiManager.getInstance().cutoutApi.getCutoutResult(taskId)
            val result = resultResponse.data

            return when (result?.status) {
                // Status 0 or 1 means the task is still pending. Since the check is times > 20, a
                // call with times 21 still pending throws, so there are at most 21 requests and 20
                // one-second waits.
                0, 1 -> {
                    if (times > 20) {
                        throw IllegalArgumentException("Cutout times more than 20")
                    }
                    delay(1000)
                    getCutoutResult(taskId, times + 1)
                }

                // Status 2 means the task is done, and it is accepted only when a mask URL is
                // present.
                2 -> {
                    val maskFileUrl = result!!.maskFileUrl
                    if (maskFileUrl == null) {
                        throw IllegalArgumentException("Mask file url is: ${result.maskFileUrl}")
                    }
                    result
                }

                else -> {
                    // Any other status, or a missing response body, is treated as a server
                    // failure.
                    throw IllegalArgumentException("Server cutout error, status: ${result?.status}")
                }
            }
        } catch (e: Exception) {
            // An AppException from a deeper polling call passes up unchanged, so a timeout keeps
            // the -163 code it was given where it was first wrapped.
            if (e is AppException) {
                throw e
            }
            val errorCode = if (e is CancellationException) {
                -167
            } else {
                -163
            }
            throw AppException(errorCode, "Get task result error: ${e.message}, taskId: $taskId", msg = e.message)
        }
    }

    /**
     * Processes the head of batchItems, reports the result through onSuccess or onError, removes
     * the head, and calls itself until the queue is empty. onFinished runs exactly once, when the
     * queue becomes empty.
     */
    suspend fun processCutout(
        onSuccess: suspend (batchIndex: Int, cutoutImage: CutoutImage) -> Unit,
        onError: suspend (batchIndex: Int, appException: AppException) -> Unit,
        onFinished: suspend () -> Unit
    ) {
        if (batchItems.isEmpty()) {
            onFinished()
            return
        }
        val tempBatchData = batchItems.first()
        // Only AppException is caught here. Any other exception leaves the method and leaves the
        // item in the queue.
        try {
            val taskId = getCutoutTaskId(tempBatchData.resourceId, "")
            val cutoutResult = getCutoutResult(taskId, 1)
            val cutoutImage = compositeImage(tempBatchData.imageUri, cutoutResult.maskFileUrl)
            onSuccess(tempBatchData.index, cutoutImage)
        } catch (ae: AppException) {
            onError(tempBatchData.index, ae)
        }
        // The item is removed only after its callback has run, so the recursive call moves on to
        // the next item.
        batchItems.remove(tempBatchData)
        processCutout(onSuccess, onError, onFinished)
    }


    /**
     * One uploaded image waiting for cut-out. Here index is the image's position in the caller's
     * original uri list.
     */
    data class TempBatchData(
        val index: Int,
        val imageUri: Uri,
        val resourceId: String?
    )

    /**
     * Rebuilds a template from a database row. It returns null when the row is missing, expired,
     * unreadable or yields no layers.
     */
    suspend fun readTemplateFromCache(cache: TemplateCache?): TemplateResult? {
        LogUtils.d("CutoutHelper", "Read database template: ${cache?.id}")
        if (cache == null) return null

        // Template has expired (more than 5 days)
        if (System.currentTimeMillis() - cache.cacheTime > 5 * 24 * 3600 * 1000L) {
            AppDatabase.getInstance().templateDao().deleteTemplate(cache.id)
            LogUtils.d("CutoutHelper", "Template is expired, delete it: ${cache.id}")
            return null
        }

        val json = try {
            FileInputStream(File(cache.jsonPath)).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("CutoutHelper", "Read database template error: ${e.message}")
            return null
        }

        try {
            val templateJson = Gson().fromJson(json, TemplateJsonData::class.java)
            val size = Size(templateJson.sizeParams.w, templateJson.sizeParams.h)

            val layerList = mutableListOf<CutoutLayer>()

            // background layer
            val bgLayer = templateJson.canvasBg
            bgLayer.toCutoutLayer(cache.bgPath)?.let {
                // Mark as the template background layer
                it.templateBg = true
                layerList.add(it)
            }

            // other layers
            templateJson.materials?.forEach {
                // Each material is matched to a stored path by comparing the text after the last
                // '/' with its cutoutPath. Materials with no match pass a null path to
                // toCutoutLayer.
                val path = cache.materialPaths?.firstOrNull { path -> path.substring(path.lastIndexOf("/") + 1) == it.mediaInfo.cutoutPath }
                it.toCutoutLayer(path)?.let { cutoutLayer ->
                    layerList.add(cutoutLayer)
                }
            }

            if (layerList.isEmpty()) {
                throw IllegalArgumentException("Parse layers error.")
            }
            return TemplateResult(size, layerList)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("CutoutHelper", "Read database template error: ${e.message}")
        }

        return null
    }
}
