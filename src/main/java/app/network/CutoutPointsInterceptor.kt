/*
 * Keeps locally cached free-trial counters in step with server task endpoints. Requests whose URL
 * matches none of FreeTrialManager's path prefixes pass through untouched. For matching requests
 * it first makes sure trial info is loaded, then proceeds, and on HTTP 200 it reads the body
 * without consuming it. Depending on the endpoint path, a JSON status of 200 with data.state 1
 * decrements one counter, while a specific error status asks the manager to request trial points
 * again. When no exception is thrown, the response goes back as received.
 */
package app.network

import app.user.FreeTrialManager
import app.user.UserManager
import app.kv.KvStore
import router.Router as FunctionRouter
import com.melvovan.drararix.module.cutout.export.router.provider.CutoutService
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import java.nio.charset.Charset

class CutoutPointsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val instance = FreeTrialManager.getInstance()
        // This is set when any prefix occurs in the URL; matching is case-sensitive because
        // ignoreCase is false.
        var flag = false
        for (pathPrefix in instance.pathPrefixes) {
            if (url.contains(pathPrefix, false)) {
                flag = true
                break
            }
        }
        if (!flag) {
            return chain.proceed(request)
        }

        // Trial info is loaded on the first matching request, and later requests reuse the cached
        // object.
        if (instance.freeTrialInfo == null) {
            // A null from CutoutService aborts the request with IllegalArgumentException before
            // anything is sent.
            val freeTrialManager = FunctionRouter.get(CutoutService::class.java).getFreeTrial()
                ?: throw IllegalArgumentException("Get free trial points error")
            FreeTrialManager.getInstance().freeTrialInfo = freeTrialManager.apply {
                // The key is per user and overrides the service's value; for example, user 42
                // reads key_lighton_points_42 and gets 3 when it is unset.
                val key = "key_lighton_points_" + UserManager.getInstance().userId
                lightenLoginNum = KvStore.getInstance().getInt(key, 3)
            }
        }

        // The request is sent only after trial info has been ensured, so the decrements below
        // normally find an info object.
        val response = chain.proceed(request)

        // Only HTTP 200 responses are inspected, and other codes leave the counters alone.
        if (response.code == 200) {
            val manager = FreeTrialManager.getInstance()
            val httpUrl = request.url
            val body: ResponseBody? = response.body
            // Reading from a clone of the source buffer leaves the original body unconsumed for
            // the caller; a null body throws NullPointerException here.
            val source = body!!.source()
            val buffer = source.buffer
            val result = buffer.clone().readString(Charset.forName("UTF-8"))
            val path = httpUrl.toString()
            // Endpoints are checked in order and the first matching branch wins; each branch
            // covers both the login and anonymous variants where both are listed.
            if (path.contains(
                    "app/drararix/tasks/app-login/segmentation-query/",
                    false
                ) || path.contains(
                    "app/drararix/tasks/app-anonymity/segmentation-query/",
                    false
                )
            ) {
                // An empty body skips parsing; otherwise, a body that is not JSON or lacks status
                // throws JSONException out of intercept.
                if (result.isNotEmpty()) {
                    val jsonObject = JSONObject(result)
                    val status = jsonObject.getInt("status")
                    // Status 15039 triggers a new trial-point request instead of a decrement.
                    if (status == 15039) {
                        manager.requestFreeTrialPoint()
                    } else {
                        if (status == 200) {
                            // The body is parsed a second time; a missing data object throws,
                            // while a missing state reads as 0 and skips the decrement.
                            if (JSONObject(result).getJSONObject("data")
                                    .optInt("state") == 1
                            ) {
                                val freeTrialInfo = manager.freeTrialInfo
                                if (freeTrialInfo != null) {
                                    // This decrements the shared info object, so each successful
                                    // query lowers the count by one; for example, 2 becomes 1.
                                    freeTrialInfo.segmentationLoginNum--
                                }
                            }
                        }
                    }
                }
            } else if (path.contains(
                    "app/drararix/tasks/app-login/scale-query/",
                    false
                ) || path.contains(
                    "app/drararix/tasks/app-anonymity/scale-query/",
                    false
                )
            ) {
                if (result.isNotEmpty()) {
                    val jsonObject = JSONObject(result)
                    val status = jsonObject.getInt("status")
                    // Scale endpoints follow the same status rules and then choose a counter by
                    // request origin.
                    if (status == 15039) {
                        manager.requestFreeTrialPoint()
                    } else {
                        if (status == 200) {
                            if (JSONObject(result).getJSONObject("data")
                                    .optInt("state") == 1
                            ) {
                                val from = "from"
                                // A from value of scale-restoration spends
                                // colorizationScaleFreeNum, while any other value or no value
                                // spends scaleLoginNum.
                                if (httpUrl.queryParameter(from) == "scale-restoration") {
                                    val freeTrialInfo =
                                        manager.freeTrialInfo
                                    if (freeTrialInfo != null) {
                                        freeTrialInfo.colorizationScaleFreeNum = freeTrialInfo.colorizationScaleFreeNum - 1
                                    }
                                } else {
                                    val freeTrialInfo =
                                        manager.freeTrialInfo
                                    if (freeTrialInfo != null) {
                                        freeTrialInfo.scaleLoginNum = freeTrialInfo.scaleLoginNum - 1
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (path.contains(
                    "app/drararix/tasks/app-login/watermarks-query/image/",
                    false
                ) || path.contains(
                    "app/drararix/tasks/app-anonymity/watermarks-query/image/",
                    false
                )
            ) {
                if (result.isNotEmpty()) {
                    val jsonObject = JSONObject(result)
                    val status = jsonObject.getInt("status")
                    // Watermark image queries use the same rules and spend waterLoginNum.
                    if (status == 15039) {
                        manager.requestFreeTrialPoint()
                    } else {
                        if (status == 200) {
                            if (JSONObject(result).getJSONObject("data")
                                    .optInt("state") == 1
                            ) {
                                val freeTrialInfo = manager.freeTrialInfo
                                if (freeTrialInfo != null) {
                                    freeTrialInfo.waterLoginNum = freeTrialInfo.waterLoginNum - 1
                                }
                            }
                        }
                    }
                }
            } else if (path.contains(
                    "app/drararix/tasks/app-login/background-query",
                    false
                ) || path.contains(
                    "app/drararix/tasks/app-login/external/hair-generator", false
                ) || path.contains(
                    "app/drararix/tasks/app-login/auto-watermark-image-query", false
                )
            ) {
                // These three endpoints react only to status 15546 and never decrement a counter.
                if (result.isNotEmpty()) {
                    val jsonObject = JSONObject(result)
                    val status = jsonObject.getInt("status")
                    if (status == 15546) {
                        manager.requestFreeTrialPoint()
                    }
                }
            } else if (path.contains(
                    "app/drararix/tasks/app-login/external/flux-image-edit", false
                )
            ) {
                if (result.isNotEmpty()) {
                    val jsonObject = JSONObject(result)
                    val status = jsonObject.getInt("status")
                    if (status == 15039) {
                        manager.requestFreeTrialPoint()
                    } else {
                        // This follows the segmentation flow but spends
                        // externalImageEditScaleFreeNum.
                        if (status == 200) {
                            if (JSONObject(result).getJSONObject("data")
                                    .optInt("state") == 1
                            ) {
                                val freeTrialInfo = manager.freeTrialInfo
                                if (freeTrialInfo != null) {
                                    freeTrialInfo.externalImageEditScaleFreeNum = freeTrialInfo.externalImageEditScaleFreeNum - 1
                                }
                            }
                        }
                    }
                }
            } else if (path.contains(
                    "app/drararix/tasks/app-login/image-messages-tasks", false
                )
            ) {
                if (result.isNotEmpty()) {
                    val jsonObject = JSONObject(result)
                    val status = jsonObject.getInt("status")
                    // Here, status 200 with state 1 spends designerFluxGifNum, and 15546 rather
                    // than 15039 re-requests points; other statuses do nothing.
                    when (status) {
                        200 -> {
                            if (JSONObject(result).getJSONObject("data").optInt("state") == 1) {
                                val freeTrialInfo = manager.freeTrialInfo
                                if (freeTrialInfo != null) {
                                    freeTrialInfo.designerFluxGifNum = freeTrialInfo.designerFluxGifNum - 1
                                }
                            }
                        }

                        15546 -> {
                            manager.requestFreeTrialPoint()
                        }
                    }
                }
            }
        }

        // Counters may have changed, but the response itself goes back unmodified.
        return response
    }
}
