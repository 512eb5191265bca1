package com.lanrania.module_custom.api

/**
 * 通用响应体泛型（兼容接口返回的结构）
 * @param T 业务数据类型
 */
data class TianApiResponse<T>(
    val code: Int,          // 错误码
    val msg: String,        // 提示信息
    val result: T           // 业务数据
)
