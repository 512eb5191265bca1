package com.lanrania.lib_base.mmkv

import com.tencent.mmkv.MMKV

/**
 * Typed get/save on the default MMKV store. The type of the default value (or of the saved
 * value) picks the stored type, so a key must be read with the type it was saved with.
 */
object MMKVUtils {

    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    fun save(key: String, value: Any) {
        when (value) {
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            else -> throw IllegalArgumentException("Unsupported MMKV value type: ${value.javaClass.name}")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T): T {
        val value: Any? = when (defaultValue) {
            is Boolean -> mmkv.decodeBool(key, defaultValue)
            is Int -> mmkv.decodeInt(key, defaultValue)
            is Long -> mmkv.decodeLong(key, defaultValue)
            is Float -> mmkv.decodeFloat(key, defaultValue)
            is Double -> mmkv.decodeDouble(key, defaultValue)
            is String -> mmkv.decodeString(key, defaultValue)
            else -> throw IllegalArgumentException("Unsupported MMKV default type for key $key")
        }
        return value as T
    }
}
