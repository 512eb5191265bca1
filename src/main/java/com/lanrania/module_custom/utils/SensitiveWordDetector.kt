/*
 * Loads an industry word list from the app's assets and checks text against one industry's words.
 * Every public lookup goes through loadIndustriesFromAssets, so the first call reads and parses
 * the file and later calls reuse the parsed object until clearCache runs. detectSensitiveWords
 * picks an industry (id 4 when none is given) and searches for each of its words without regard to
 * case. It returns the distinct words found together with every occurrence and its position. Every
 * failure path logs the problem and returns an empty result, so callers never get an exception
 * from these methods.
 */
package com.lanrania.module_custom.utils

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lanrania.module_custom.model.IndustriesData
import com.lanrania.module_custom.model.Industry
import com.lanrania.module_custom.model.SensitiveWord
import com.lanrania.module_custom.model.SensitiveWordDetail
import com.lanrania.module_custom.model.SensitiveWordResult
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 敏感词检测器
 * 用于从industries.json文件中加载敏感词库并进行检测
 */
object SensitiveWordDetector {
    private const val TAG = "SensitiveWordDetector"
    private const val ASSETS_FILE_NAME = "industries.json"
    
    // 缓存加载的数据
    private var cachedIndustriesData: IndustriesData? = null
    
    /**
     * 从assets加载行业数据
     */
    fun loadIndustriesFromAssets(context: Context): IndustriesData? {
        return try {
            // This return leaves the function at once with the cached object, skipping the file
            // read.
            if (cachedIndustriesData != null) {
                return cachedIndustriesData
            }
            
            val inputStream = context.assets.open(ASSETS_FILE_NAME)
            val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
            val stringBuilder = StringBuilder()
            var line: String?
            
            while (reader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            
            reader.close()
            inputStream.close()
            
            val jsonString = stringBuilder.toString()
            // A parse error is caught below, and the cache stays null.
            cachedIndustriesData = GsonUtils.fromJson(jsonString, IndustriesData::class.java)
            
            LogUtils.d(TAG, "成功加载行业词库，共${cachedIndustriesData?.industries?.size}个行业")
            cachedIndustriesData
        } catch (e: Exception) {
            LogUtils.e(TAG, "加载行业词库失败: ${e.message}", e)
            null
        }
    }
    
    /**
     * 获取所有行业列表
     */
    fun getAllIndustries(context: Context): List<Industry> {
        val data = loadIndustriesFromAssets(context)
        // A failed load and an empty file give the same empty list.
        return data?.industries ?: emptyList()
    }
    
    /**
     * 根据行业ID获取敏感词列表
     */
    fun getSensitiveWordsByIndustry(context: Context, industryId: Int): List<SensitiveWord> {
        val data = loadIndustriesFromAssets(context)
        // The first industry with the id wins. An unknown id and a failed load both give an empty
        // list.
        return data?.industries?.find { it.id == industryId }?.words ?: emptyList()
    }
    
    /**
     * 检测文本中的敏感词（支持指定行业ID）
     * @param context 上下文
     * @param text 要检测的文本
     * @param industryId 行业ID，如果为null则使用默认行业(id=4)
     */
    fun detectSensitiveWords(context: Context, text: String, industryId: Int? = null): SensitiveWordResult {
        // Text that is empty or only whitespace returns before the assets are touched, so a first
        // call with blank text does not fill the cache.
        if (text.isBlank()) {
            return SensitiveWordResult(
                hasSensitiveWord = false,
                sensitiveWords = emptyList(),
                sensitiveWordDetails = emptyList()
            )
        }
        
        try {
            val data = loadIndustriesFromAssets(context)
            if (data == null) {
                LogUtils.e(TAG, "行业数据加载失败，无法进行检测")
                return SensitiveWordResult(
                    hasSensitiveWord = false,
                    sensitiveWords = emptyList(),
                    sensitiveWordDetails = emptyList()
                )
            }
            
            // 获取要检测的行业ID，默认使用ID为4的行业
            val targetIndustryId = industryId ?: 4
            
            // 找到指定行业
            val targetIndustry = data.industries.find { it.id == targetIndustryId }
            // An unknown id gives a no-hit result, not an error, so callers cannot tell it apart
            // from clean text.
            if (targetIndustry == null) {
                LogUtils.e(TAG, "未找到ID为${targetIndustryId} 的行业")
                return SensitiveWordResult(
                    hasSensitiveWord = false,
                    sensitiveWords = emptyList(),
                    sensitiveWordDetails = emptyList()
                )
            }
            
            // 只获取指定行业的敏感词
            val sensitiveWords = targetIndustry.words.toMutableList()
            
            if (sensitiveWords.isEmpty()) {
                LogUtils.d(TAG, "没有敏感词需要检测")
                return SensitiveWordResult(
                    hasSensitiveWord = false,
                    sensitiveWords = emptyList(),
                    sensitiveWordDetails = emptyList()
                )
            }
            
            // 检测逻辑：去重单词统计，但记录所有出现
            val detectedWords = mutableSetOf<String>() // 去重的单词列表
            // Entries are grouped by word in word-list order, with positions rising within each
            // word.
            val allDetailedResults = mutableListOf<SensitiveWordDetail>() // 所有出现记录
            
            // 对每个敏感词进行检测
            sensitiveWords.forEach { sensitiveWord ->
                val wordText = sensitiveWord.word
                
                // 使用indexOf方法查找所有出现位置
                var startIndex = 0
                while (true) {
                    // Because the next search starts one character later, overlapping hits are
                    // counted. For the word "aa" in "aaa", there are hits at 0 and 1, then -1 at
                    // 2, which gives two details and one distinct word.
                    startIndex = text.indexOf(wordText, startIndex, ignoreCase = true)
                    if (startIndex == -1) break
                    
                    // 记录到去重列表
                    detectedWords.add(wordText)
                    
                    // 记录所有出现详情
                    allDetailedResults.add(
                        SensitiveWordDetail(
                            word = wordText,
                            type = sensitiveWord.type,
                            position = startIndex
                        )
                    )
                    
                    // 移动到下一个起始位置（允许重叠匹配）
                    startIndex++
                }
            }
            
            // This is derived from the set, so it is true exactly when the detail list is
            // non-empty.
            val hasSensitiveWords = detectedWords.isNotEmpty()
            
            // 调试日志
            LogUtils.d(TAG, "检测完成，文本长度：${text.length}，检测到敏感词数量：${detectedWords.size}，出现次数：${allDetailedResults.size}")
            
            // mutableSetOf keeps insertion order, so the distinct list follows the order in which
            // words were first detected.
            return SensitiveWordResult(
                hasSensitiveWord = hasSensitiveWords,
                sensitiveWords = detectedWords.toList(),
                sensitiveWordDetails = allDetailedResults
            )
        } catch (e: Exception) {
            LogUtils.e(TAG, "敏感词检测异常: ${e.message}", e)
            return SensitiveWordResult(
                hasSensitiveWord = false,
                sensitiveWords = emptyList(),
                sensitiveWordDetails = emptyList()
            )
        }
    }
    
    /**
     * 清除缓存
     */
    fun clearCache() {
        // The next lookup reads and parses the asset file again.
        cachedIndustriesData = null
        LogUtils.d(TAG, "已清除行业词库缓存")
    }
}
