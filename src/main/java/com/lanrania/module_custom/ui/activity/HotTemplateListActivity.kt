/*
 * Shows a searchable list of templates and passes the one the user picks back to the screen that
 * opened it. initView builds the adapter, then loadTemplates fills allTemplates. Every edit of the
 * search box runs filterTemplates, which rebuilds filteredTemplates from allTemplates and hands it
 * to the adapter. A tapped row opens TemplateDetailActivity for a result. When that screen returns
 * RESULT_OK with template JSON, this screen forwards the same JSON as its own result and closes.
 */
package com.lanrania.module_custom.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_custom.api.TemplateApiServiceFactory
import com.lanrania.module_custom.databinding.ActivityHotTemplateListLayoutBinding
import com.lanrania.module_custom.databinding.ItemTemplateBinding
import com.lanrania.module_custom.model.TemplateModel

/**
 * 热门模板列表Activity
 */
class HotTemplateListActivity : BaseActivity<ActivityHotTemplateListLayoutBinding>() {

    private lateinit var adapter: TemplateListAdapter

    /**
     * The full list as loaded. Filtering always starts from it, so widening a query after
     * narrowing it brings the hidden rows back.
     */
    private var allTemplates: List<TemplateModel> = emptyList()
    /**
     * What the adapter currently shows. It equals allTemplates whenever the query is empty.
     */
    private var filteredTemplates: List<TemplateModel> = emptyList()

    companion object {
        const val EXTRA_TEMPLATE = "template"
        const val RESULT_CODE_TEMPLATE_SELECTED = 1001
        private const val REQUEST_CODE_DETAIL = 1001

        // A plain launch, so the caller never receives the chosen template.
        fun start(activity: FragmentActivity) {
            val intent = Intent(activity, HotTemplateListActivity::class.java)
            activity.startActivity(intent)
        }

        // The caller receives EXTRA_TEMPLATE JSON under RESULT_CODE_TEMPLATE_SELECTED once a
        // template is chosen.
        fun startForResult(activity: FragmentActivity, requestCode: Int) {
            val intent = Intent(activity, HotTemplateListActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun createViewBinding(): ActivityHotTemplateListLayoutBinding {
        return ActivityHotTemplateListLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 设置沉浸式状态栏
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(false)
        immersionBar.fitsSystemWindows(false)
        immersionBar.init()

        // 返回按钮
        binding.ivBack.setOnClickListener { finish() }

        // 搜索框监听
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The query is trimmed, so a query of only spaces counts as empty and restores the
                // full list. A null Editable is treated the same way.
                val query = s?.toString()?.trim() ?: ""
                filterTemplates(query)
                // 显示/隐藏清除按钮
                binding.ivClear.visibility = if (query.isNotEmpty()) View.VISIBLE else View.GONE
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // 清除按钮
        binding.ivClear.setOnClickListener {
            // Setting empty text fires afterTextChanged, which resets the filter and hides this
            // clear button.
            binding.etSearch.setText("")
            binding.etSearch.clearFocus()
        }

        // 初始化RecyclerView
        binding.rvTemplates.layoutManager = LinearLayoutManager(this)
        // The adapter must exist before loadTemplates runs, because loadTemplates and
        // filterTemplates reach it through a lateinit field. It starts with the still-empty
        // filtered list. shouldFinishParent = true makes the detail screen return the template
        // once it has been copied.
        adapter = TemplateListAdapter(filteredTemplates) { template ->
            // 跳转到模板详情页面，传递模板数据
            TemplateDetailActivity.startForResult(this, template, REQUEST_CODE_DETAIL, shouldFinishParent = true)
        }
        binding.rvTemplates.adapter = adapter

        // 加载模板
        loadTemplates()
    }

    override fun initData() {
        // 数据加载已经在initView中完成
    }
    
    /**
     * 加载模板数据
     */
    private fun loadTemplates() {
        try {
            // If loading throws, the catch leaves both lists and the empty-state view unchanged.
            allTemplates = TemplateApiServiceFactory.getLocalTemplates()
            filteredTemplates = allTemplates
            adapter.updateTemplates(filteredTemplates)

            // 显示/隐藏空状态
            binding.tvEmpty.visibility = if (filteredTemplates.isEmpty()) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据关键字过滤模板
     */
    private fun filterTemplates(query: String) {
        // For example, the query "ab" keeps a template titled "Abc" because matching ignores case.
        // A template with a null description can still match on its title or category.
        filteredTemplates = if (query.isEmpty()) {
            allTemplates
        } else {
            allTemplates.filter { template ->
                template.title.contains(query, ignoreCase = true) ||
                template.category.contains(query, ignoreCase = true) ||
                (template.description?.contains(query, ignoreCase = true) == true)
            }
        }
        adapter.updateTemplates(filteredTemplates)
        binding.tvEmpty.visibility = if (filteredTemplates.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a detail screen started with REQUEST_CODE_DETAIL that returned RESULT_OK with data
        // is handled. Leaving that screen with its back button keeps this list open.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            // 将选中的模板数据回传给上一页面
            val templateJson = data.getStringExtra(TemplateDetailActivity.EXTRA_TEMPLATE)
            templateJson?.let {
                try {
                    // The JSON is parsed before it is forwarded. If parsing throws, no result is
                    // set and this screen stays open. The caller receives the original string, not
                    // a re-serialized model.
                    val template = GsonUtils.fromJson(it, TemplateModel::class.java)
                    val resultIntent = Intent()
                    resultIntent.putExtra(EXTRA_TEMPLATE, it)
                    setResult(RESULT_CODE_TEMPLATE_SELECTED, resultIntent)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 模板列表适配器
     */
    private class TemplateListAdapter(
        private var templates: List<TemplateModel>,
        private val onItemClick: (TemplateModel) -> Unit
    ) : RecyclerView.Adapter<TemplateListAdapter.TemplateViewHolder>() {

        /**
         * Replaces the list reference and redraws every row. No per-item difference is computed.
         */
        fun updateTemplates(newTemplates: List<TemplateModel>) {
            templates = newTemplates
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
            val binding = ItemTemplateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TemplateViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
            // position is bounded by getItemCount, so it indexes the list most recently passed to
            // updateTemplates.
            val template = templates[position]
            holder.bind(template)
        }

        override fun getItemCount(): Int = templates.size

        inner class TemplateViewHolder(private val binding: ItemTemplateBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Runs each time a recycled row is rebound, so the click listener is reset to capture
             * the template now shown. A null description shows the fallback prompt instead.
             */
            fun bind(template: TemplateModel) {
                binding.tvTemplateTitle.text = template.title
                binding.tvCategory.text = template.category
                // 显示描述信息
                binding.tvDescription.text = template.description ?: "点击查看详情"

                binding.root.setOnClickListener {
                    onItemClick(template)
                }
            }
        }
    }
}
