/*
 * Copies every script row from the Room database into the TpSettingManager singleton, working in a
 * coroutine on the IO dispatcher. syncToTeleprompter reads the rows and maps each one through
 * convertToTaiciBean. It passes the list to setAllTaiciList, which writes it by reflection under a
 * fixed set of candidate field and method names, and then it may set the selected entry. Errors
 * are printed and swallowed, so the caller gets no result and no sign of success.
 */
package com.lanrania.module_custom.utils

import android.content.Context
import com.lanrania.module_custom.database.AppDatabase
import com.lanrania.module_custom.database.entity.ScriptEntity
import com.valtaza.teleprompter.lib.TpSettingManager
import com.valtaza.teleprompter.lib.db.TaiciBean
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 数据同步工具类
 * 
 * 将Room数据库中的剧本数据同步到小时稿系统（TpSettingManager）中。
 */
object TeleprompterSyncUtils {

    /**
     * 将Room数据库中的所有剧本同步到小时稿系统
     * 
     * @param context 应用上下文
     * @param selectedScriptId 当前选中的剧本ID（可选）
     */
    fun syncToTeleprompter(context: Context, selectedScriptId: Long? = null) {
        // 在后台线程执行同步操作
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val scriptDao = AppDatabase.getDatabase(context).scriptDao()
                
                // 获取Room数据库中的所有剧本
                val allScripts = scriptDao.getAllScriptsIncludeFoldersList()
                
                // 转换为小时稿的TaiciBean格式
                val taiciBeans = allScripts.map { script -> convertToTaiciBean(script) }
                
                // 获取小时稿的TpSettingManager实例
                val tpManager = TpSettingManager.getInstance()
                
                // 使用反射设置数据
                setAllTaiciList(tpManager, taiciBeans)
                
                // 设置选中的剧本
                if (selectedScriptId != null) {
                    // The selected row is fetched and converted a second time, so selTaiciBean
                    // gets a new TaiciBean, not the matching object in the list; an id with no row
                    // leaves selTaiciBean unchanged.
                    val selectedScript = scriptDao.getScriptById(selectedScriptId)
                    if (selectedScript != null) {
                        tpManager.selTaiciBean = convertToTaiciBean(selectedScript)
                    }
                }
                
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * 将ScriptEntity转换为TaiciBean
     * 
     * @param scriptEntity Room数据库中的剧本实体
     * @return 小时稿的TaiciBean对象
     */
    private fun convertToTaiciBean(scriptEntity: ScriptEntity): TaiciBean {
        val taiciBean = TaiciBean()
        taiciBean.title = scriptEntity.title
        taiciBean.content = scriptEntity.content
        
        // 解析创建时间
        try {
            // createTime must match this pattern from its first character; a parse failure or any
            // other exception here falls back to the current time in milliseconds, so every bean
            // gets a timestamp.
            val dateFormat = SimpleDateFormat("yyyy年MM月dd日HH:mm:ss", Locale.getDefault())
            val date = dateFormat.parse(scriptEntity.createTime)
            taiciBean.createTime = date?.time ?: System.currentTimeMillis()
        } catch (e: Exception) {
            taiciBean.createTime = System.currentTimeMillis()
        }
        
        return taiciBean
    }
    
    /**
     * 使用反射设置TpSettingManager中的全部台词列表数据
     * 
     * @param settingManager TpSettingManager实例
     * @param allTaiciList 要设置的台词列表
     */
    private fun setAllTaiciList(settingManager: TpSettingManager, allTaiciList: List<TaiciBean>) {
        try {
            val clazz = settingManager.javaClass
            
            // 尝试多个可能的字段名
            val possibleFieldNames = listOf("allTaiciList", "taiciList", "allList", "list")
            
            // Names are tried in order and the first field found is written directly, bypassing
            // any setter; getDeclaredField only sees fields declared on the runtime class itself,
            // not inherited ones.
            for (fieldName in possibleFieldNames) {
                try {
                    val field = clazz.getDeclaredField(fieldName)
                    field.isAccessible = true
                    // Only NoSuchFieldException moves on to the next name; any other failure, such
                    // as a type mismatch, jumps to the outer catch and no method name is tried.
                    field.set(settingManager, allTaiciList)
                    return
                } catch (e: NoSuchFieldException) {
                    // 继续尝试下一个字段名
                }
            }
            
            // 尝试方法名
            val possibleMethodNames = listOf("setAllTaiciList", "setTaiciList", "setAllList", "setList")
            
            for (methodName in possibleMethodNames) {
                try {
                    // getMethod finds public methods only and needs a parameter declared exactly
                    // as java.util.List; if no name matches, the list is left unset without any
                    // error.
                    val method = clazz.getMethod(methodName, List::class.java)
                    method.invoke(settingManager, allTaiciList)
                    return
                } catch (e: Exception) {
                    // 继续尝试下一个方法名
                }
            }
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
}
