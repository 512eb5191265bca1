/*
 * Lazily builds one shared TianApiService on the first read of apiService. It uses Gson for JSON
 * and an OkHttp client with 30-second read and connect timeouts and header-level logging.
 */
package com.lanrania.module_custom.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TianApiServiceFactory {

    private const val BASE_URL = "https://apis.tianapi.com/"

    /**
     * The tianapi.baseUrl system property overrides the base URL, and BASE_URL applies only when
     * that property is unset.
     */
    val apiService: TianApiService by lazy {
        // 创建Retrofit实例
        Retrofit.Builder()
            .client(createClientBuilder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("tianapi.baseUrl", BASE_URL))
            .build()
            .create(TianApiService::class.java)
    }

    private fun createClientBuilder(): OkHttpClient.Builder {

        // 网络请求log打印拦截器（不打印请求体，避免泄露开发者秘钥）
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS

        // 30 * 1000L milliseconds is 30 seconds for each timeout.
        return OkHttpClient.Builder()
            .readTimeout(30 * 1000L, TimeUnit.MILLISECONDS) // 设置读取超时时间
            .connectTimeout(30 * 1000L, TimeUnit.MILLISECONDS) // 设置连接超时时间
            .addInterceptor(interceptor) // 添加日志拦截器
    }
}
