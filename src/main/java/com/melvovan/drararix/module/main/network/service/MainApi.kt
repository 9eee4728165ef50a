/*
 * Declares a Retrofit service with two suspend calls: a paged fetch of home templates filtered by
 * language, product, image type, app version and area, and a form-encoded request that deletes a
 * user account. Each call sets its own Domain-Name header.
 */
package com.melvovan.drararix.module.main.network.service

import com.melvovan.drararix.module.main.export.data.TemplateItem
import response.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface MainApi {
    /**
     * The caller passes both page and per_page.
     */
    @GET("app/drararix/template/home")
    @Headers("Domain-Name: business")
    suspend fun getTemplateList(
        @Query("language") language: String,
        @Query("product_id") productId: String,
        @Query("image_type") imageType: String,
        @Query("app_version") appVersion: Int,
        @Query("area") area: Int,
        @Query("per_page") pageSize: Int,
        @Query("page") page: Int,
    ): ApiResponse<List<TemplateItem>>

    /**
     * 销户
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "base/passport/v1/api/users/{userId}", hasBody = true)
    @Headers("Domain-Name: account")
    suspend fun deleteAccount(
        @Path("userId") userId: String,
        @Field("password") password: String,
        @Field("product_id") productId: String, //产品id
    ): ApiResponse<Any>
}
