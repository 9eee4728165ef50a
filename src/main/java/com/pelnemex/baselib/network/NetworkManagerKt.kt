/*
 * Builds the app's ApiService once, on first access, using the shared manager's OkHttp client and
 * a Gson converter. The created proxy is stored in the manager's service cache under the
 * interface's canonical name.
 */
@file:JvmName("NetworkManagerKt")

package com.pelnemex.baselib.network

import com.google.gson.GsonBuilder
import kotlin.LazyThreadSafetyMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiService

/**
 * 获取到接口
 */
val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    val manager = NetworkManager.instance
    val retrofitBuilder = Retrofit.Builder().baseUrl("https://w.host.example/").client(manager.getOkHttpClient())
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
    val retrofit = retrofitBuilder.build()
    // 优先从缓存池取，没有再创建并放入缓存池
    var service = manager.services[ApiService::class.java.canonicalName]
    if (service == null) {
        service = retrofit.create(ApiService::class.java)
        manager.services[ApiService::class.java.canonicalName] = service as Any
    }
    service as ApiService
}
