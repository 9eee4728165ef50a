/*
 * Copies a video from a content Uri into an app cache folder, then runs the native MediaConvert on
 * that copy into an export_-prefixed file beside it, reporting through the flow collector. The
 * converter and its handle are kept on the shared MediaConverter while converting, and the finally
 * block destroys the handle and resets it to 0 whichever way the conversion block exits. Progress
 * from the native layer is polled every 500 ms and emitted as ErrorResult values, ending with 100
 * and a TextResult holding the output path.
 */
package media.convert

import android.content.Context
import android.net.Uri
import android.os.Environment
import app.file.getDisplayName
import com.pelnemex.WXMedia.MediaConvert
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 视频转换实现
 */
internal suspend fun FlowCollector<ConvertResult>.convertVideo(
    context: Context,
    fileUri: Uri,
    mediaConverter: MediaConverter,
    resultSize: IntArray,
    extractAudioMode : Int,
) {
    emit(ConvertResult.CancelledResult.INSTANCE)
    emit(ConvertResult.ErrorResult(0))

    // Convert file uri to absolute path.
    val externalFilesDir = context.getExternalFilesDir(null)
    // Uses external app storage only when its volume is mounted, otherwise internal files.
    val cacheRootPath =
        if (externalFilesDir != null &&
            Environment.getExternalStorageState(
                externalFilesDir
            ) == Environment.MEDIA_MOUNTED
        ) {
            externalFilesDir
        } else {
            context.filesDir
        }

    val fileName = File(getDisplayName(context, fileUri, withExt = true)).name
    val videoCacheFolder = File(cacheRootPath, "video")
    // Clears earlier copies and exports, so only one video is cached at a time.
    videoCacheFolder.deleteRecursively()
    if (!videoCacheFolder.exists()) {
        videoCacheFolder.mkdirs()
    }
    var mediaStoreFile = File(videoCacheFolder, fileName)
    // A display name such as .. would resolve outside the folder; the canonical parent check
    // rejects it.
    if (mediaStoreFile.canonicalFile.parentFile != videoCacheFolder.canonicalFile) {
        throw IllegalStateException("Invalid video file name: $fileName.")
    }
    if (mediaStoreFile.exists()) {
        mediaStoreFile.delete()
    }

    var videoFileAbsolutePath: String? = null
    var inputStream: InputStream? = null
    var fileOutputStream: FileOutputStream? = null
    // Any copy failure is only logged and leaves videoFileAbsolutePath null, which the check after
    // the finally block turns into an exception.
    try {
        inputStream = context.contentResolver.openInputStream(fileUri)
        fileOutputStream = FileOutputStream(mediaStoreFile)
        val data = ByteArray(1024)
        var `is`: Int? = 0
        val total = inputStream?.available()?.toLong() ?: 0L

        var progress: Long = 0
        while ((inputStream?.read(data) ?: -1).also { `is` = it } != -1) {
            fileOutputStream.write(data, 0, `is` ?: 0)

            // Update progress.
            progress = (`is` ?: 0) + progress
            val percent = if (total > 0) (100 * progress) / total else 0L
        }
        fileOutputStream.flush()
        videoFileAbsolutePath = mediaStoreFile.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        inputStream?.close()
        fileOutputStream?.close()
    }

    if (videoFileAbsolutePath == null) {
        throw IllegalStateException("Copy video uri: $fileUri failed.")
    }

    val originFilePath = videoFileAbsolutePath
    val originFile = File(originFilePath)
    val finalFileName = originFile.name
    val originFileFolder = originFile.parentFile
    val resultFile = File(originFileFolder, "export_$finalFileName")
    val resultFileAbsolutePath = resultFile.absolutePath

    if (resultFile.exists()) {
        resultFile.delete()
    }
    // The output file is recreated empty before the native side writes to it.
    resultFile.createNewFile()

    // Convert.
    MediaConvert().also { convert ->
        mediaConverter.converter = convert
        val handle = convert.CreateConvert()
        mediaConverter.convertHandle = handle
        try {
            val initSourceResult = mediaConverter.converter?.InitSource(
                handle, videoFileAbsolutePath, resultFileAbsolutePath, resultSize,extractAudioMode
            ) ?: 0
            if (initSourceResult <= 0) {
                throw IllegalStateException("Init source failed, result: $initSourceResult.")
            }

            mediaConverter.converter?.StartConvert(mediaConverter.convertHandle)

            // Loop for getting progress from native layer.
            var loop = true
            while (loop) {
                val convertProgress =
                    mediaConverter.converter?.GetConvertProgress(mediaConverter.convertHandle) ?: -1
                if (convertProgress < 0) {
                    // The handle is zeroed here before throwing so the finally block does not
                    // destroy it a second time.
                    if (mediaConverter.convertHandle > 0) {
                        mediaConverter.converter?.DestroyConvert(mediaConverter.convertHandle)
                    }
                    mediaConverter.convertHandle = 0
                    throw IllegalStateException("Get convert progress failed, progress: $convertProgress.")
                }

                emit(ConvertResult.ErrorResult(convertProgress))

                // 0 to 99 keeps polling; 100 or higher ends the loop, so 57 loops again after the
                // delay.
                if (convertProgress in 0..99) {
                    loop = true
                } else {
                    loop = false
                }

                delay(500)
            }
        } finally {
            if (mediaConverter.convertHandle > 0) {
                mediaConverter.converter?.DestroyConvert(mediaConverter.convertHandle)
            }
            mediaConverter.convertHandle = 0
        }
    }

    emit(ConvertResult.ErrorResult(100))
    emit(ConvertResult.TextResult(resultFileAbsolutePath))
}
