/*
 * Each call reads and parses the asset again with Gson; nothing is cached.
 */
package com.lanrania.module_custom.api

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.lanrania.module_custom.model.TemplateCategory
import com.lanrania.module_custom.model.TemplateModel

/**
 * 话术模板数据来源：读取 assets/templates.json 中的模板分类
 */
object TemplateApiServiceFactory {

    private const val ASSETS_FILE_NAME = "templates.json"

    /**
     * 本地模板，按分类顺序展开为一个列表
     */
    fun getLocalTemplates(): List<TemplateModel> {
        val json = ResourceUtils.readAssets2String(ASSETS_FILE_NAME)
        // getListType supplies List<TemplateCategory> as the target type, which a plain class
        // token could not express.
        val categories: List<TemplateCategory> =
            GsonUtils.fromJson(json, GsonUtils.getListType(TemplateCategory::class.java))
        return categories.flatMap { it.templates }
    }
}
