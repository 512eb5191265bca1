/*
 * Shows one template that arrives as JSON and lets the user copy its content to the clipboard. The
 * launcher serializes the model with GsonUtils. initView parses it back, shows a toast and closes
 * if that fails, and otherwise fills the title, category and content views. When the screen is
 * started with shouldFinishParent, a successful copy also returns the original JSON with RESULT_OK
 * and closes, which is the result HotTemplateListActivity waits for.
 */
package com.lanrania.module_custom.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_custom.databinding.ActivityTemplateDetailLayoutBinding
import com.lanrania.module_custom.model.TemplateModel

/**
 * 模板详情Activity
 */
class TemplateDetailActivity : BaseActivity<ActivityTemplateDetailLayoutBinding>() {

    /**
     * Stays null when the extra is missing or fails to parse. In that case initView finishes
     * before any listener is set.
     */
    private var template: TemplateModel? = null
    private var shouldFinishParent = false

    companion object {
        const val EXTRA_TEMPLATE = "template"
        const val EXTRA_SHOULD_FINISH_PARENT = "should_finish_parent"
        const val RESULT_CODE_TEMPLATE_SELECTED = 1002

        fun start(activity: FragmentActivity, template: TemplateModel) {
            val intent = Intent(activity, TemplateDetailActivity::class.java)
            // 使用GsonUtils序列化模板数据
            val templateJson = GsonUtils.toJson(template)
            intent.putExtra(EXTRA_TEMPLATE, templateJson)
            activity.startActivity(intent)
        }

        /**
         * shouldFinishParent defaults to false, so callers that omit it get a copy button that
         * leaves this screen open.
         */
        fun startForResult(activity: FragmentActivity, template: TemplateModel, requestCode: Int, shouldFinishParent: Boolean = false) {
            val intent = Intent(activity, TemplateDetailActivity::class.java)
            // 使用GsonUtils序列化模板数据
            val templateJson = GsonUtils.toJson(template)
            intent.putExtra(EXTRA_TEMPLATE, templateJson)
            intent.putExtra(EXTRA_SHOULD_FINISH_PARENT, shouldFinishParent)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun createViewBinding(): ActivityTemplateDetailLayoutBinding {
        return ActivityTemplateDetailLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 设置沉浸式状态栏
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(false)
        immersionBar.fitsSystemWindows(false)
        immersionBar.init()

        // 从Intent获取模板数据
        val templateJson = intent.getStringExtra(EXTRA_TEMPLATE)
        templateJson?.let {
            try {
                // 使用GsonUtils反序列化模板数据
                template = GsonUtils.fromJson(it, TemplateModel::class.java)
            } catch (e: Exception) {
                template = null
            }
        }

        // 从Intent获取是否需要关闭父页面的标志
        shouldFinishParent = intent.getBooleanExtra(EXTRA_SHOULD_FINISH_PARENT, false)

        // The return is needed because finish() alone would not stop the rest of initView from
        // running. It skips the back-button and copy-button wiring.
        if (template == null) {
            ToastUtils.showShort("模板数据错误")
            finish()
            return
        }

        // 设置返回按钮
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 设置模板数据
        binding.tvTemplateTitle.text = template?.title ?: ""
        binding.tvCategory.text = template?.category ?: ""
        binding.tvContent.text = template?.content ?: ""

        // 设置复制按钮
        binding.tvCopy.setOnClickListener {
            // When content is null, the button does nothing: no copy, no toast and no result.
            template?.content?.let {
                copyToClipboard(it)
                ToastUtils.showShort("已复制到剪贴板")
                if (shouldFinishParent) {
                    // Returns the incoming extra string unchanged rather than re-serializing
                    // template.
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_TEMPLATE, intent.getStringExtra(EXTRA_TEMPLATE)))
                    finish()
                }
            }
        }
    }

    override fun initData() {
        // 模板数据已经在initView中设置完成
    }
    
    /**
     * 复制到剪贴板
     */
    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip; pasting uses the text.
        val clip = ClipData.newPlainText("模板内容", text)
        clipboard.setPrimaryClip(clip)
    }
}
