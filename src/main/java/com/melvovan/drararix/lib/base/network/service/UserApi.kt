/*
 * Declares the Retrofit endpoints for account login and VIP status. Each method sends a
 * Domain-Name header next to its path: account for login, vip for the rest.
 */
package com.melvovan.drararix.lib.base.network.service

import basemodel.ApiResponse
import basemodel.DeductVipRequest
import basemodel.DeductVipResponse
import basemodel.LoginResponse
import basemodel.VipInfoRequest
import basemodel.VipInfoResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserApi {

    @FormUrlEncoded
    @POST("base/passport/v1/api/login")
    @Headers("Domain-Name: account")
    suspend fun login(
        @FieldMap fields: Map<String, String>
    ): ApiResponse<LoginResponse>

    /**
     * Posts the same form as login but returns a Retrofit Call, so it can run outside a coroutine
     * through execute or enqueue.
     */
    @FormUrlEncoded
    @POST("base/passport/v1/api/login")
    @Headers("Domain-Name: account")
    fun syncLogin(
        @FieldMap fields: Map<String, String>
    ): Call<ApiResponse<LoginResponse>>

    @POST("base/vip/client/authorizations")
    @Headers("Domain-Name: vip")
    suspend fun getVipInfo(
        @Body request: VipInfoRequest
    ): ApiResponse<VipInfoResponse>

    /**
     * Uses PUT instead of POST and sends the request object as the body.
     */
    @PUT("base/vip/client/activations/deduct")
    @Headers("Domain-Name: vip")
    suspend fun deductVip(
        @Body request: DeductVipRequest
    ): ApiResponse<DeductVipResponse>

}
