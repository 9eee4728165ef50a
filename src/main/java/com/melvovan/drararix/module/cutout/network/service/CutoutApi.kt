/*
 * Declares the two calls of a cutout task under the business Domain-Name header. createCutoutTask
 * posts the request body, and getCutoutResult fetches a result by putting the given taskId into
 * the path.
 */
package com.melvovan.drararix.module.cutout.network.service

import basemodel.ApiResponse
import cutoutmodel.CreateCutoutTaskRequest
import cutoutmodel.CreateCutoutTaskResponse
import cutoutmodel.CutoutResultResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CutoutApi {
    @POST("app/drararix/tasks/segmentation")
    @Headers("Domain-Name: business")
    suspend fun createCutoutTask(
        @Body request: CreateCutoutTaskRequest
    ): ApiResponse<CreateCutoutTaskResponse>

    @GET("app/drararix/tasks/segmentation/{taskId}")
    @Headers("Domain-Name: business")
    suspend fun getCutoutResult(
        @Path("taskId") taskId: String
    ): ApiResponse<CutoutResultResponse>
}
