/*
 * Picks a list of guide video URLs by the app's distribution region and downloads them in parallel
 * as child coroutines of the calling scope. The function suspends until every download has
 * finished. Because the caller supplies the scope, cancelling that scope also cancels any
 * downloads still pending.
 */
package app.user

import android.util.Log
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 使用Kotlin协程下载所有视频
 */
internal suspend fun CoroutineScope.downloadVideos(manager: FunctionSolnoNorManager) {
    // Non-mainland distributions get the first list and mainland ones get the second; both lists
    // hold eight clips with the topics in the same order.
    val videoUrls = if (!AppConfig.distribution().isMainland()) {
        listOf(
            "https://hk-media.example/app/guide/mobille/AIsegmentation.mp4",
            "https://hk-media.example/app/guide/mobille/faceCutout.mp4",
            "https://hk-media.example/app/guide/mobille/scale.mp4",
            "https://hk-media.example/app/guide/mobille/correctionpen.mp4",
            "https://hk-media.example/app/guide/mobille/beauty.mp4",
            "https://hk-media.example/app/guide/mobille/color.mp4",
            "https://hk-storage.example/app/guide/mobille/watermark.mp4",
            "https://hk-media.example/app/guide/mobille/idphoto.mp4"
        )
    } else {
        listOf(
            "https://sz-storage.example/app/guide/mobille/AIsegmentation.mp4",
            "https://sz-storage.example/app/guide/mobille/faceCutoutCN.mp4",
            "https://hk-media.example/app/guide/mobille/scaleCN.mp4",
            "https://sz-storage.example/app/guide/mobille/correctionpen.mp4",
            "https://sz-storage.example/app/guide/mobille/beautyCN.mp4",
            "https://sz-storage.example/app/guide/mobille/colorCN.mp4",
            "https://sz-storage.example/app/guide/mobille/watermark.mp4 ",
            "https://sz-storage.example/app/guide/mobille/idphotoCN.mp4"
        )
    }
    
    // 并行下载所有视频
    val jobs = videoUrls.map { videoUrl ->
        async {
            // Each URL gets its own async child in this scope, so all the downloads start at once
            // rather than one after another.
            manager.downloadVideo(videoUrl)
        }
    }
    
    // 等待所有下载任务完成
    jobs.awaitAll()
    // If any downloadVideo call throws, awaitAll rethrows that failure and this log line is never
    // reached.
    Log.d("FreeTrialManager", "所有视频下载任务已完成")
}
