/*
 * Implements CutoutService as the ARouter provider at /cutout/CutoutService. getFreeTrial sends a
 * GET request with the product id to the free-trials path on the TaskApiClient host. It then
 * parses the reply into a FreeTrialPoint. requestFreeTrial runs an
 * UploadWatermarkRecordsContinuation on the IO dispatcher.
 */
package com.melvovan.drararix.module.cutout.provider

import android.content.Context
import app.cutout.remote.UploadWatermarkRecordsContinuation
import app.api.TaskApiClient
import app.cutout.api.ApiResponseHandlerA
import app.trial.FreeTrialPoint
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.cutout.export.router.provider.CutoutService
import app.http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ResponseParser
import okhttp3.Response

@Route(path = "/cutout/CutoutService")
class CutoutServiceImpl : CutoutService {

    override fun init(context: Context?) = Unit

    override fun getFreeTrial(): FreeTrialPoint {
        val apiClient = TaskApiClient()
        val params: LinkedHashMap<String, String?> = linkedMapOf(
            "product_id" to AppConfig.meta().proId
        )
        val path = "/app/drararix/mobile/free-trials"
        val baseUrl = apiClient.getHostUrl()
        val serviceUrl = baseUrl + path
        // execute() runs synchronously, so the calling thread waits for the network reply.
        val response: Response =
            HttpClient.get()
                .setUrl(serviceUrl)
                .setHeaders(apiClient.getHeader())
                .setParams(apiClient.combineParams(params))
                .build().execute()
        // The cast throws if the parser returns null or another type.
        return ResponseParser.parse(
            response,
            FreeTrialPoint::class.java,
            ApiResponseHandlerA(apiClient)
        ) as FreeTrialPoint
    }

    override suspend fun requestFreeTrial(params: Map<String, Any>) =
        withContext(Dispatchers.IO) {
            // Builds the continuation with the given params and invokes it. Its result becomes
            // this function's return value.
            UploadWatermarkRecordsContinuation(params)()
        }
}
