package com.lanrania.module_custom.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 天行API网络请求接口
 */
interface TianApiService {
    /**
     * 通用图片文字识别（OCR）接口
     * @param key 开发者秘钥
     * @param img 图片Base64码（可选）
     * @param imgurl 图片链接（可选）
     * @return 结构化的OCR文字识别结果
     */
    @FormUrlEncoded
    @POST("ocrimg/index")
    suspend fun ocrImage(
        @Field("key") key: String,
        @Field("img") img: String? = null,
        @Field("imgurl") imgurl: String? = null
    ): TianApiResponse<TianOcrResult>
}
