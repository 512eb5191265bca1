/*
 * Converts between ScriptEntity, which stores its creation time as text in a fixed Chinese date
 * pattern, and TaiciBean, which stores it as epoch milliseconds. The pattern keeps only whole
 * seconds, so a time converted to text and back loses its milliseconds. findMatchingTaiciBean
 * turns an entity into a bean and looks for an equal bean in the list exposed as LiveData by
 * TaiciDbHelper. That list is read on the main thread and, when no value is present yet, the code
 * waits for the first one.
 */
package com.lanrania.module_custom.utils

import androidx.lifecycle.Observer
import com.lanrania.module_custom.database.entity.ScriptEntity
import com.valtaza.teleprompter.lib.db.TaiciBean
import com.valtaza.teleprompter.lib.db.TaiciDbHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * TaiciBean 转换工具类
 */
object TaiciConverter {
    
    /**
     * 将 ScriptEntity 转换为 TaiciBean
     * @param scriptEntity 自定义脚本实体
     * @return TaiciBean 对象
     */
    fun toTaiciBean(scriptEntity: ScriptEntity): TaiciBean {
        return TaiciBean().apply {
            title = scriptEntity.title
            content = scriptEntity.content
            // 将字符串时间转换为时间戳
            createTime = try {
                // 尝试解析时间字符串，格式为：yyyy年MM月dd日HH:mm:ss
                val sdf = SimpleDateFormat("yyyy年MM月dd日HH:mm:ss", Locale.getDefault())
                // Parsing uses the device's default time zone and locale. A string that cannot be
                // parsed falls back to the current time, so each call on a bad string gives a
                // different timestamp.
                val date = sdf.parse(scriptEntity.createTime)
                date?.time ?: System.currentTimeMillis()
            } catch (e: Exception) {
                // 解析失败时使用当前时间
                System.currentTimeMillis()
            }
        }
    }
    
    /**
     * 格式化时间为目标格式的字符串
     * @return 格式化的时间字符串，格式为：yyyy年MM月dd日HH:mm:ss
     */
    fun formatCurrentTime(): String {
        // The pattern matches the one toTaiciBean parses, so this output can be converted back.
        val sdf = SimpleDateFormat("yyyy年MM月dd日HH:mm:ss", Locale.getDefault())
        return sdf.format(Date())
    }
    
    /**
     * 将 TaiciBean 转换为 ScriptEntity
     * @param taiciBean 台词实体
     * @param id 数据库记录ID，默认为0（新记录）
     * @param folderId 文件夹ID，默认为null（未分类）
     * @return ScriptEntity 对象
     */
    fun toScriptEntity(taiciBean: TaiciBean, id: Long = 0, folderId: Long? = null): ScriptEntity {
        // A null title or content becomes an empty string. The milliseconds are formatted in the
        // default time zone and truncated to whole seconds.
        return ScriptEntity(
            id = id,
            title = taiciBean.title ?: "",
            content = taiciBean.content ?: "",
            createTime = SimpleDateFormat("yyyy年MM月dd日HH:mm:ss", Locale.getDefault())
                .format(Date(taiciBean.createTime)),
            folderId = folderId
        )
    }
    
    
    
    /**
     * 查找与 ScriptEntity 对应的 TaiciBean（通过 title、content 和 createTime 匹配）
     * @param scriptEntity 自定义脚本实体
     * @return 匹配的 TaiciBean，如果没找到则返回 null
     */
    suspend fun findMatchingTaiciBean(scriptEntity: ScriptEntity): TaiciBean? {
        return withContext(Dispatchers.IO) {
            try {
                // 获取当前的 TaiciBean 列表
                val taiciBeans = getTaiciBeansValue()
                
                // 从 ScriptEntity 生成完整的 TaiciBean
                val compositeTaiciBean = toTaiciBean(scriptEntity)
                
                // 通过比较所有字段查找完全匹配的记录
                taiciBeans.find { taiciBean ->
                    taiciBean.title == compositeTaiciBean.title &&
                    taiciBean.content == compositeTaiciBean.content &&
                    taiciBean.createTime == compositeTaiciBean.createTime
                }
            } catch (e: Exception) {
                // 如果获取数据失败，返回 null
                e.printStackTrace()
                // A failed fetch also gives null, so callers see it the same as no match.
                null
            }
        }
    }
    
    /**
     * 安全地获取 LiveData 的值
     * 使用协程确保在合适的线程上执行
     */
    private suspend fun getTaiciBeansValue(): List<TaiciBean> {
        // LiveData observers must be added on the main thread, hence the switch to Main even
        // though the caller runs on IO.
        return withContext(Dispatchers.Main) {
            // 获取 LiveData
            val liveData = TaiciDbHelper.getTaiciBeans()
            
            // 尝试直接获取值，如果不为null则直接返回
            liveData.value?.let { return@withContext it }
            
            // 如果值为null，使用挂起函数等待
            // 创建一个挂起函数来等待 LiveData 的值
            suspendCancellableCoroutine<List<TaiciBean>> { continuation ->
                // 创建一个观察者
                var observer: Observer<List<TaiciBean>>? = null
                // The observer is declared first as a nullable var so the lambda can refer to
                // itself and unsubscribe after the first value, which resumes the coroutine only
                // once.
                observer = Observer<List<TaiciBean>> { value ->
                    // 移除观察者以避免内存泄漏
                    observer?.let { liveData.removeObserver(it) }
                    // 恢复协程并返回值
                    continuation.resume(value)
                }
                
                // 开始观察 LiveData
                liveData.observeForever(observer)
                
                // 如果协程被取消，确保移除观察者
                continuation.invokeOnCancellation {
                    // If the caller is cancelled before a value arrives, the observer is removed
                    // here, because the first-value path never runs.
                    observer?.let { liveData.removeObserver(it) }
                }
            }
        }
    }
}
