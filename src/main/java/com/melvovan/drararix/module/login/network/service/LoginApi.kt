/*
 * Declares the Retrofit suspend endpoints the login module uses on the account service: reset a
 * password, request a verification code, and check whether an e-mail is registered. Each request
 * carries the same Domain-Name header and a product id, and each result comes back wrapped in
 * ApiResult.
 */
package com.melvovan.drararix.module.login.network.service

import account.EmailCheckResponse
import result.ApiResult
import result.EmptyResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface LoginApi {
    @Headers("Domain-Name: account")
    @FormUrlEncoded
    @PUT("base/passport/v1/api/users/password")
    suspend fun resetPassword(
        @Field("email") email: String,
        @Field("password") newPassword: String,
        @Field("captcha") code: String,
        @Field("product_id") productId: String,
        @Field("language") lang: String,
    ): ApiResult<EmptyResponse>

    @Headers("Domain-Name: account")
    @FormUrlEncoded
    @POST("base/passport/v1/api/captcha")
    suspend fun getVerificationCode(
        @Field("email") email: String,
        @Field("product_id") productId: String,
        @Field("scene") scene: String,
        @Field("language") lang: String,
    ): ApiResult<Any>

    /**
     * This GET sends its parameters as query strings, so it needs no form encoding, and its result
     * type allows a null body.
     */
    @Headers("Domain-Name: account")
    @GET("base/passport/v1/api/validation")
    suspend fun checkEmailRegister(
        @Query("email") email: String,
        @Query("product_id") productId: String,
    ): ApiResult<EmailCheckResponse?>
}
