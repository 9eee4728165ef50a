/*
 * Downloads cutout templates as zip archives and unpacks them under the app's external files
 * directory, or the internal files directory when there is none. It then parses template.json with
 * Gson and records the unpacked folder in a database table keyed by category and template id.
 * loadCachedTemplate reads that table back, so a template hits the cache only after
 * downloadTemplate has run for it, and rows older than five days are dropped. The other methods
 * build CutoutLayer objects from a segmentation result, caching its bitmaps to files, and report
 * cutout failures after classifying the network cause and probing a public host.
 */
package app.cutout3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.telephony.TelephonyManager
import appcontext.AppContextHolder
import app.ai.model.ShadowCutoutResult
import analytics2.AnalyticsLogger
import app.bitmap.BitmapCacheHelper
import app.common.util.MediaFiles
import app.cutout4.TemplateCacheEntity
import app.cutout4.TemplateJson
import app.cutout2.CutoutException
import app.http.HttpClient
import app.network.NetworkCacheHelper
import app.result.AppException
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.data.CutoutInfo
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.db.AppDatabase
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import app.cutout4.WatermarkMaterialData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request
import okio.buffer
import okio.sink
import report.ReportBuilder
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.UUID
import java.util.zip.ZipInputStream

/**
 * Desc：抠图业务逻辑辅助类
 *       封装抠图流程的核心逻辑，包括模板下载、缓存管理、图层创建等
 */
class CutoutHelper {
    /**
     * Lazily creates the single shared helper with double-checked locking.
     */
    companion object {
        @Volatile
        private var INSTANCE: CutoutHelper? = null

        val instance: CutoutHelper
            get() = INSTANCE
                ?: synchronized(this) {
                    // Re-checks under the lock, so two threads that both pass the first null check
                    // still create only one helper.
                    INSTANCE ?: CutoutHelper().also { INSTANCE = it }
                }
    }

    /**
     * Fetches the template archive, unzips it and returns the parsed template.json with cacheDir
     * set to its folder. Any failure while downloading becomes an AppException, while unzip, parse
     * and database errors propagate as thrown.
     */
    suspend fun downloadTemplate(
        context: Context,
        template: CutoutTemplate
    ): TemplateJson {
        // A null url is treated like an empty one, so both reject the template before any file
        // work.
        val templateUrl = template.templateUrl ?: ""
        if (templateUrl.isEmpty()) {
            throw IllegalArgumentException("Template url is invalid: $template")
        }

        // The archive is named after the last path segment, so a url ending in "/a/b/t1.zip" is
        // saved as Template/t1.zip.
        val zipFileName = templateUrl.substring(templateUrl.lastIndexOf("/") + 1)
        val rootDir = context.getExternalFilesDir(null)?.absolutePath ?: context.filesDir.absolutePath
        val templateRootDirPath = "$rootDir${File.separator}Template"

        val zipFile = File(templateRootDirPath, zipFileName)
        if (zipFile.parentFile?.exists() == false) {
            zipFile.parentFile?.mkdirs()
        }
        // Any old archive of the same name is removed first, and the write below also opens with
        // append false, so the new bytes replace the old file.
        if (zipFile.exists()) {
            zipFile.delete()
        }

        try {
            val request = Request.Builder().url(templateUrl).build()
            // The call executes synchronously, so it blocks the thread running this coroutine
            // until the response arrives.
            val response = FirebasePerfOkHttpClient.execute(HttpClient.getInstance(null).okHttpClient.newCall(request))

            // response.use closes the response and the inner use closes the file sink, even when
            // writing fails.
            response.use {
                FileOutputStream(zipFile, false).sink().buffer().use { sink ->
                    val body = response.body ?: throw IllegalStateException("Response body is null.")
                    sink.writeAll(body.source())
                }
            }
        } catch (e: Exception) {
            // Every failure in this block, including a null body, is rethrown with only its
            // message, and the original exception is not attached.
            throw AppException(errorLog = "Download file error: ${e.message}")
        }

        val uncompressFileList = mutableListOf<File>()

        // Streams each zip entry into a folder named after the archive without its extension, and
        // collects only regular files into uncompressFileList.
        ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zip ->
            val fileParentDir = zipFile.parentFile

            // For t1.zip this gives t1; a name with no dot makes lastIndexOf return -1, and
            // substring then throws.
            val zipDirName = zipFile.name.substring(0, zipFile.name.lastIndexOf("."))
            val unzipDir = File(fileParentDir, zipDirName)
            if (!unzipDir.exists()) {
                unzipDir.mkdirs()
            }

            val bufferSize = 2048
            val buffer = ByteArray(bufferSize)
            while (true) {
                val entry = zip.nextEntry ?: break
                // Entries naming a parent directory are rejected outright, before the
                // canonical-path check below catches any other path outside unzipDir.
                if (entry.name.contains("../")) {
                    throw IllegalArgumentException("Zip entry name is invalid: ${entry.name}")
                }

                val newFile = File(unzipDir, entry.name)
                val destFilePath = newFile.canonicalPath
                val destDirPath = unzipDir.canonicalPath
                // Canonical paths resolve relative parts, so an entry that would land outside
                // unzipDir fails here; the check is a prefix match on the path string.
                if (!destFilePath.startsWith(destDirPath)) {
                    throw SecurityException("Unzip file path is invalid.")
                }

                val currentFileDir =
                    if (entry.isDirectory) {
                        newFile
                    } else {
                        newFile.parentFile
                    }
                // Creates the entry's directory, or the parent of a file entry, when it is
                // missing; a failed mkdirs aborts the whole unzip.
                if (currentFileDir?.isDirectory == false && !currentFileDir.mkdirs()) {
                    throw FileNotFoundException("Failed create director: ${currentFileDir.absolutePath}")
                }

                if (!entry.isDirectory) {
                    FileOutputStream(newFile).use { outputStream ->
                        while (true) {
                            // zip.read returns bytes of the current entry only and -1 at its end,
                            // so this loop copies exactly one entry per outer iteration, in
                            // 2048-byte chunks.
                            val count = zip.read(buffer)
                            if (count == -1) {
                                break
                            }
                            outputStream.write(buffer, 0, count)
                        }
                    }

                    // Entries without a stored time report -1, so only positive times are applied
                    // to the extracted file.
                    if (entry.time > 0) {
                        newFile.setLastModified(entry.time)
                    }

                    uncompressFileList.add(newFile)
                }
            }
        }

        // An archive holding only directories, or nothing at all, ends here.
        if (uncompressFileList.isNullOrEmpty()) {
            throw IllegalStateException("Template file list is null or empty: $uncompressFileList.")
        }

        // The first extracted file named template.json wins, at any depth, and its folder becomes
        // the cache directory.
        val templateJsonFile = uncompressFileList.firstOrNull { it.name == "template.json" }
            ?: throw IllegalStateException("Cannot find template.json.")

        val jsonStr = templateJsonFile.bufferedReader().use {
            it.readText()
        }

        val templateJson = Gson().fromJson(jsonStr, TemplateJson::class.java)

        // The cache key joins the two ids with no separator; category 3 and template 12 give
        // "312".
        val templateId = "${template.categoryId}${template.templateId}"

        val cacheDir = templateJsonFile.parentFile?.absolutePath
            ?: throw IllegalStateException("Cache dir is null.")
        // Stores the folder with the current time, and loadCachedTemplate measures expiry from
        // this timestamp.
        AppDatabase.getInstance().templateDao().insert(
            TemplateCacheEntity(templateId, cacheDir, System.currentTimeMillis())
        )

        templateJson.cacheDir = cacheDir
        return templateJson
    }

    /**
     * Returns the template unpacked by an earlier downloadTemplate, or null when no row exists or
     * the row has expired.
     */
    suspend fun loadCachedTemplate(template: CutoutTemplate): TemplateJson? {
        val templateId = "${template.categoryId}${template.templateId}"

        val cacheInfo = AppDatabase.getInstance().templateDao().findByTemplateId(templateId)
        if (cacheInfo == null) {
            return null
        } else {
            val cacheDir = cacheInfo.cacheDir
            val duration = System.currentTimeMillis() - cacheInfo.updateTime
            // 缓存超过 5 天视为过期
            if (duration > 5 * 24 * 60 * 60 * 1000) {
                // Only the database row is removed, and the unpacked folder stays on disk.
                AppDatabase.getInstance().templateDao().deleteByTemplateId(templateId)
                Logger.d(
                    "CutoutHelper",
                    "New template is expired, delete it: $templateId, templateId: ${template.templateId}"
                )
                return null
            } else {
                // Reads template.json straight from the stored folder; if the file was deleted,
                // the reader throws instead of the method returning null.
                val templateJsonFile = File(cacheDir, "template.json")
                val jsonStr = templateJsonFile.bufferedReader().use {
                    it.readText()
                }

                val templateJson = Gson().fromJson(jsonStr, TemplateJson::class.java)
                templateJson.cacheDir = cacheDir
                return templateJson
            }
        }
    }

    /**
     * Builds either a fresh layer or a copy of originalLayer from a cutout result. The mask,
     * cutout and source bitmaps are written to the bitmap cache, and their paths are stored on the
     * layer.
     */
    fun createCutoutLayer(
        imageUri: Uri,
        shadowResult: ShadowCutoutResult,
        originalLayer: CutoutLayer?,
        layerType: String
    ): CutoutLayer? {
        val context = AppContextHolder.instance.getContext()
        val cutoutResult = shadowResult.cutoutResult

        // A missing mask leaves maskCachePath null rather than failing.
        val maskFilePath = if (cutoutResult.maskBitmap != null) {
            BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), cutoutResult.maskBitmap)
        } else {
            null
        }
        // srcRect is the area in the source image, while cutoutRect places the layer: a cutoutRect
        // starting at (120, 80) gives layerX 120f and layerY 80f.
        val rect = cutoutResult.srcRect
        val cutoutFilePath = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), cutoutResult.cutoutBitmap)
        val offsetRect = cutoutResult.cutoutRect
        val offsetX = offsetRect.left
        val offsetY = offsetRect.top

        // The PNG check only feeds the third argument of cacheBitmap, which receives its negation.
        val isPngImage = MediaFiles.isPngUri(context, imageUri)

        val srcFilePath = cutoutResult.srcBitmap?.let {
            BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), it, !isPngImage)
        }

        // A new layer with a random id is made when there is no original or when its type is
        // neither "cutout" nor "image". Such a layer still inherits the other layer's shadow
        // params when present.
        if (originalLayer == null || (originalLayer.layerType != "cutout" && originalLayer.layerType != "image")) {
            return CutoutLayer(
                layerId = UUID.randomUUID().toString(),
                layerType = layerType,
                layerBitmap = cutoutResult.cutoutBitmap,
                name = "CutoutLayer",
                layerWidth = cutoutResult.cutoutBitmap.width,
                layerHeight = cutoutResult.cutoutBitmap.height,
                layerX = offsetX.toFloat(),
                layerY = offsetY.toFloat(),
                shadowParams = copyShadowParamsNormalized(originalLayer?.shadowParams),
                srcImageCachePath = srcFilePath,
                maskCachePath = maskFilePath,
                cutoutCachePath = cutoutFilePath,
                imageUri = imageUri,
                cutoutInfo = CutoutInfo(
                    srcImageRect = rect,
                    cutoutRect = offsetRect,
                    cutoutType = cutoutResult.cutoutType
                )
            )
        } else {
            // copy() keeps every other field of the original layer. filterInfo is reset to a
            // default FilterInfo, and the layer takes the given layerType.
            return originalLayer.copy(
                layerType = layerType,
                bitmap = cutoutResult.cutoutBitmap,
                layerX = offsetRect.left.toFloat(),
                layerY = offsetRect.top.toFloat(),
                shadowParams = copyShadowParamsNormalized(originalLayer.shadowParams),
                srcImageCachePath = srcFilePath,
                maskCachePath = maskFilePath,
                cutoutCachePath = cutoutFilePath,
                imageUri = imageUri,
                filterInfo = FilterInfo(),
                cutoutInfo = CutoutInfo(
                    srcImageRect = rect,
                    cutoutRect = offsetRect,
                    cutoutType = cutoutResult.cutoutType
                )
            )
        }
    }

    /**
     * Emits the stored watermark materials once, newest first.
     */
    fun loadWatermarkMaterials(): Flow<List<WatermarkMaterialData>> = flow {
        // The flow is cold, so watermarkMaterials runs with this collector only when something
        // collects the flow, and again for each new collector.
        watermarkMaterials(this)
    }

    /**
     * Calls createCutoutLayer with layerType fixed to "cutout", using no original layer unless one
     * is passed.
     */
    fun createCutoutLayerWithDefaults(
        imageUri: Uri,
        shadowResult: ShadowCutoutResult,
        originalLayer: CutoutLayer? = null
    ): CutoutLayer? {
        return createCutoutLayer(
            imageUri,
            shadowResult,
            originalLayer,
            "cutout"
        )
    }

    /**
     * Returns a copy of originalParams with "#" prefixed to its color when missing, so "000000"
     * becomes "#000000". Null input gives the default shadow built from fixed values.
     */
    fun copyShadowParams(originalParams: ShadowParams?): ShadowParams {
        val params = originalParams?.copy()
        if (params != null) {
            if (!params.color.startsWith("#")) {
                params.color = "#${params.color}"
            }
            return params
        }
        return ShadowParams(40F, "#000000", false, 20F, 20F, 40F)
    }

    /**
     * Follows the same steps as copyShadowParams, and createCutoutLayer calls this one in both of
     * its branches.
     */
    fun copyShadowParamsNormalized(originalParams: ShadowParams?): ShadowParams {
        val params = originalParams?.copy()
        if (params != null) {
            if (!params.color.startsWith("#")) {
                params.color = "#${params.color}"
            }
            return params
        }
        return ShadowParams(40F, "#000000", false, 20F, 20F, 40F)
    }

    /**
     * Builds and returns the cutout error report after resolving a public host on the IO
     * dispatcher. For timeouts or refused connections, it also measures network speed to the app's
     * common host.
     */
    suspend fun reportError(
        context: Context,
        startTime: Long,
        reportType: String,
        exception: Throwable
    ): String? {
        // Mainland distributions probe a different public domain; both the chosen domain and its
        // lookup result go into the report.
        val serverDomain = if (AppConfig.distribution().isMainland) "baidu.com" else "google.com"
        val serverResponseInfo = withContext(Dispatchers.IO) {
            hostAddress(serverDomain)
        }

        var exceptionLog: String? = null
        var errorType: String? = null

        // errorType is "0" for an unknown host, "1" for a timeout or refused connection and "2"
        // for any other cause. Exceptions that are not CutoutException leave errorType and exceptionLog
        // null.
        if (exception is CutoutException) {
            // Every CutoutException except one whose errorCode is -1000 bumps the saved request
            // counter.
            if (exception.errorCode != -1000) {
                NetworkCacheHelper.instance.saveRequestCount()
            }

            when (val cause = exception.cause) {
                is UnknownHostException -> {
                    exceptionLog = exception.message
                    errorType = "0"
                }

                is SocketTimeoutException, is ConnectException -> {
                    // Only the host part of the common host URL is passed to networkSpeed, and a
                    // malformed URL throws here.
                    val host = URL(AppConfig.getCommonHost()).host
                    exceptionLog =
                        withContext(Dispatchers.IO) {
                            networkSpeed(host, context)
                        }

                    errorType = "1"
                }

                else -> {
                    errorType = "2"
                    // cause may be null, in which case the log holds the text "null".
                    exceptionLog = cause.toString()
                }
            }
        }

        // isGlobalSwitchOpen is always false here, and isNetworkConnect is true only when the
        // active network reports the internet capability.
        return ReportBuilder.reportCutoutError(
            analytics = AnalyticsLogger.getInstance(),
            throwable = exception,
            pingHost = serverDomain,
            pingResult = serverResponseInfo,
            networkOperatorName = (context.getSystemService(Context.TELEPHONY_SERVICE)
                    as TelephonyManager).networkOperatorName,
            exceptionType = errorType,
            exceptionLog = exceptionLog,
            reportType = reportType,
            mStartTime = startTime,
            isGlobalSwitchOpen = false,
            isNetworkConnect = (context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager).getNetworkCapabilities(
                (context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager).activeNetwork
            )?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        )
    }

    /**
     * Classifies the error the same way as reportError, but passes the report result to onCallback
     * together with the exception instead of returning it.
     */
    suspend fun reportErrorWithCallback(
        context: Context,
        startTime: Long,
        reportType: String?,
        exception: Exception,
        canRetry: Boolean,
        onCallback: (
            errorType: Exception,
            errorCode: String?
        ) -> Any?
    ) {
        val serverDomain = if (AppConfig.distribution().isMainland) "baidu.com" else "google.com"
        val serverResponseInfo: String? = withContext(Dispatchers.IO) {
            hostAddress(serverDomain)
        }

        var operatorName: String? = null
        var exceptionLog: String? = null
        var errorType: String? = null

        if (exception is CutoutException) {
            if (exception.errorCode != -1000) {
                NetworkCacheHelper.instance.saveRequestCount()
            }
            when (val cause = exception.cause) {
                is UnknownHostException -> {
                    errorType = "0"
                    exceptionLog = exception.message
                }

                is SocketTimeoutException, is ConnectException -> {
                    errorType = "1"
                    val host = URL(AppConfig.getCommonHost()).host
                    exceptionLog =
                        withContext(Dispatchers.IO) {
                            networkSpeed(host, context)
                        }
                }

                else -> {
                    errorType = "2"
                    exceptionLog = cause.toString()
                }
            }
        }

        // The operator name is read from TelephonyManager and passed to the report unchanged.
        operatorName = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName
        // Unlike reportError, isNetworkConnect is passed as true whatever the connectivity, and
        // canRetry fills isGlobalSwitchOpen.
        val params = ReportBuilder.reportCutoutError(
            analytics = AnalyticsLogger.getInstance(),
            throwable = exception,
            pingHost = serverDomain,
            pingResult = serverResponseInfo,
            networkOperatorName = operatorName,
            exceptionType = errorType,
            exceptionLog = exceptionLog,
            reportType = reportType,
            mStartTime = startTime,
            isNetworkConnect = true,
            isGlobalSwitchOpen = canRetry
        )
        // The callback's return value is ignored.
        onCallback.invoke(exception, params)
    }
}
