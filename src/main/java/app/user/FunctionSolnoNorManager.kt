/*
 * Finds a local file for a feature's guide video and downloads it when no usable copy exists.
 * getSolnoNorPath picks a URL from the function type and the mainland distribution flag.
 * getVideoPath maps that URL to a fixed file name under a guide_video directory. downloadVideo
 * writes the response to that path. A file that exists and is non-empty counts as cached, so later
 * calls skip the network. Failures are logged, any partial file is deleted and the caller receives
 * null.
 */
package app.user

import android.util.Log
import appcontext.AppContextHolder
import app.http.request.GetRequestBuilder
import com.pelnemex.common.business.api.AppConfig
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 功能引导视频管理器
 * 负责管理功能引导视频的下载和缓存
 */
class FunctionSolnoNorManager private constructor() {

    companion object {

        @Volatile
        private var instance: FunctionSolnoNorManager? = null

        /**
         * The volatile field plus the recheck inside synchronized yields one shared instance even
         * when first called from several threads at once.
         */
        fun getInstance(): FunctionSolnoNorManager {
            return instance ?: synchronized(this) {
                instance ?: FunctionSolnoNorManager().also { instance = it }
            }
        }

        /**
         * 获取视频存储路径
         */
        fun getVideoPath(videoUrl: String): String {
            val context = AppContextHolder.instance.getContext()
            // The app's external files directory is preferred; when it is null, the internal
            // filesDir is used instead.
            val baseDir = context.getExternalFilesDir(null)?.absolutePath
                ?: context.filesDir.absolutePath
            // The guide_video directory is not created here; downloadVideo creates it just before
            // writing.
            val dir = "$baseDir${File.separator}guide_video"
            // The keys must equal the URLs built in getSolnoNorPath character for character.
            // Both regional URLs of one feature share a single file name, so one cached file
            // serves either region. Any unknown URL falls back to temp.mp4, which all such URLs
            // share.
            val videoName = when (videoUrl) {
                "https://video-hk.example/mobile/AIsegmentation.mp4" -> "cutout.mp4"
                "https://video-cn.example/mobile/AIsegmentation.mp4" -> "cutout.mp4"
                "https://video-hk.example/mobile/color.mp4" -> "colorized.mp4"
                "https://video-cn.example/mobile/colorCN.mp4" -> "colorized.mp4"
                "https://video-hk.example/mobile/scale.mp4" -> "enhance.mp4"
                "https://video-hk.example/mobile/scaleCN.mp4" -> "enhance.mp4"
                "https://video-hk.example/mobile/faceCutout.mp4" -> "face_cutout.mp4"
                "https://video-cn.example/mobile/faceCutoutCN.mp4" -> "face_cutout.mp4"
                "https://video-hkpub.example/mobile/watermark.mp4" -> "ai_retouch.mp4"
                "https://video-cn.example/mobile/watermark.mp4 " -> "ai_retouch.mp4"
                // id photo
                "https://video-hk.example/mobile/idphoto.mp4" -> "id_photo.mp4"
                "https://video-cn.example/mobile/idphotoCN.mp4" -> "id_photo.mp4"
                // beauty photo
                "https://video-cn.example/mobile/beautyCN.mp4" -> "beauty.mp4"
                "https://video-hk.example/mobile/beauty.mp4" -> "beauty.mp4"
                "https://video-hk.example/mobile/correctionpen.mp4" -> "retouch.mp4"
                "https://video-cn.example/mobile/correctionpen.mp4" -> "retouch.mp4"
                else -> "temp.mp4"
            }
            // For example, type 0 outside the mainland resolves to cutout.mp4, giving
            // <base>/guide_video/cutout.mp4.
            return "$dir/$videoName"
        }
    }

    /**
     * 异步下载视频，若已存在则直接返回路径
     * @param videoUrl 视频地址
     * @return 视频本地路径或null
     */
    suspend fun downloadVideo(videoUrl: String): String? {
        // Any exception below, including the error raised for a failed status or a missing body,
        // reaches the catch block, which turns it into null.
        return try {
            val videoPath = getVideoPath(videoUrl)
            val videoFile = File(videoPath)
            // Any existing non-empty file counts as cached here. No request is made in
            // that case.
            if (videoFile.exists() && videoFile.length() > 0) {
                Log.d("FreeTrialManager", "Video already exists: $videoUrl")
                return videoFile.absolutePath
            }
            // The request and the file write run on Dispatchers.IO. The block's last value, the
            // absolute path, becomes the function's result.
            withContext(Dispatchers.IO) {
                val response = GetRequestBuilder().url(videoUrl).build().execute()
                // A failed response is closed before error throws IllegalStateException, so it is
                // released before the catch block runs.
                if (!response.isSuccessful) {
                    response.close()
                    error("Unexpected response status for $videoUrl")
                }
                // body!! throws when the response has no body. use closes the stream whether
                // copying ends normally or fails.
                val inputStream = response.body!!.byteStream()
                inputStream.use { inputStream ->
                    videoFile.parentFile?.takeIf { !it.exists() }?.mkdirs()
                    // FileOutputStream creates the file or truncates an existing one. Its parent
                    // directory was created on the line above if it was missing.
                    FileOutputStream(videoFile).use { fileOutputStream ->
                        inputStream.copyTo(fileOutputStream)
                        Log.d("FreeTrialManager", "Video downloaded successfully: $videoUrl")
                    }
                    videoFile.absolutePath
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("FreeTrialManager", "Download video failed: $videoUrl, message: ${e.message}")
            // 删除下载失败的文件
            val videoPath = getVideoPath(videoUrl)
            val videoFile = File(videoPath)
            // Deleting the partly written file keeps it from passing the exists-and-non-empty
            // cache check on the next call.
            if (videoFile.exists()) {
                videoFile.delete()
                Log.d("FreeTrialManager", "Video deleted due to download failure: $videoUrl")
            }
            null
        }
    }

    /**
     * 获取引导视频资源本地路径，若无则下载
     * @param functionType 功能类型
     * @return 视频本地路径或null
     */
    suspend fun getSolnoNorPath(functionType: Int): String? {
        // Each supported type chooses between two URLs by AppConfig.distribution().isMainland().
        // The chosen string is used as a key in getVideoPath.
        val videoUrl = when (functionType) {
            0 -> if (!AppConfig.distribution()
                    .isMainland()
            ) "https://video-hk.example/mobile/AIsegmentation.mp4" else "https://video-cn.example/mobile/AIsegmentation.mp4"
            20 -> if (!AppConfig.distribution()
                    .isMainland()
            ) "https://video-hkpub.example/mobile/watermark.mp4" else "https://video-cn.example/mobile/watermark.mp4 "
            16 -> if (!AppConfig.distribution()
                    .isMainland()
            ) "https://video-hk.example/mobile/color.mp4" else "https://video-cn.example/mobile/colorCN.mp4"
            2 -> if (!AppConfig.distribution()
                    .isMainland()
            ) "https://video-hk.example/mobile/scale.mp4" else "https://video-hk.example/mobile/scaleCN.mp4"
            4 -> if (!AppConfig.distribution()
                    .isMainland()
            ) "https://video-hk.example/mobile/correctionpen.mp4" else "https://video-cn.example/mobile/correctionpen.mp4"
            5 -> if (!AppConfig.distribution()
                    .isMainland()
            ) "https://video-hk.example/mobile/idphoto.mp4" else "https://video-cn.example/mobile/idphotoCN.mp4"
            19 -> if (!AppConfig.distribution()
                    .isMainland()
            ) "https://video-hk.example/mobile/beauty.mp4" else "https://video-cn.example/mobile/beautyCN.mp4"
            21 -> if (!AppConfig.distribution()
                    .isMainland()
            ) "https://video-hk.example/mobile/faceCutout.mp4" else "https://video-cn.example/mobile/faceCutoutCN.mp4"
            else -> ""
        }

        // Only types 0, 2, 4, 5, 16, 19, 20 and 21 have a URL. Any other value yields an empty
        // string, so null is returned without touching disk or network.
        if (videoUrl.isEmpty()) {
            return null
        }
        val videoPath = getVideoPath(videoUrl)
        val videoFile = File(videoPath)
        // This is the same check downloadVideo makes; a cached file is returned here before that
        // method is entered.
        if (videoFile.exists() && videoFile.length() > 0) {
            return videoPath
        }

        // 下载视频
        val newvideoPath = downloadVideo(videoUrl)
        // downloadVideo returns null on any failure. The extra exists check means only a path
        // whose file is present is returned, and null otherwise.
        if (newvideoPath != null && newvideoPath.isNotEmpty()) {
            // 检查文件是否真实存在
            val file = File(newvideoPath)
            if (file.exists()) {
                return newvideoPath
            }
        }
        return null
    }
}
