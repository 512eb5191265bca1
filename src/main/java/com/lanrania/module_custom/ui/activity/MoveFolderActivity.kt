/*
 * Lets the user pick a destination folder for one script and moves that script there. The script
 * id comes in as an intent extra set by start. initView checks it and builds the folder list, and
 * initData fills folderList from the database with a script count per folder. Tapping a folder
 * opens a confirmation dialog. Its confirm callback writes a copy of the script with the new
 * folder id to the local database, mirrors it into the teleprompter store, syncs by id, and closes
 * the screen. The adapter and loadFolders share the same mutable folderList.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.lib_base.adapter.BindViewAdapterConfig
import com.lanrania.lib_base.adapter.DefaultDiffCallback
import com.lanrania.lib_base.adapter.ViewBindAdapter
import com.lanrania.module_custom.database.AppDatabase
import com.lanrania.module_custom.databinding.ActivityMoveFolderLayoutBinding
import com.lanrania.module_custom.databinding.ItemFolderLayoutBinding
import com.lanrania.module_custom.ui.dialog.MoveConfirmDialog
import com.lanrania.module_custom.utils.TaiciConverter
import com.lanrania.module_custom.utils.TeleprompterSyncUtils
import com.valtaza.teleprompter.lib.db.TaiciDbHelper
import kotlinx.coroutines.launch

class MoveFolderActivity : BaseActivity<ActivityMoveFolderLayoutBinding>() {

    /**
     * Zero means no id was given. initView finishes the activity in that case, so the rest of the
     * code assumes a nonzero id.
     */
    private var scriptId: Long = 0L
    private var folderAdapter: ViewBindAdapter<FolderItem, ItemFolderLayoutBinding>? = null

    private val database by lazy { AppDatabase.getDatabase(this) }
    private val folderDao by lazy { database.folderDao() }
    private val scriptDao by lazy { database.scriptDao() }

    // 包装数据类
    data class FolderItem(
        val id: Long,
        val name: String,
        val scriptCount: Int
    )

    /**
     * This same instance is handed to submitList once. loadFolders then clears and refills it in
     * place and calls notifyDataSetChanged instead of submitting a new list.
     */
    private val folderList = mutableListOf<FolderItem>()

    override fun createViewBinding(): ActivityMoveFolderLayoutBinding {
        return ActivityMoveFolderLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 沉浸式状态栏
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .init()

        // 获取传递的脚本ID
        scriptId = intent.getLongExtra(EXTRA_SCRIPT_ID, 0L)
        // getLongExtra falls back to 0L, so both a missing extra and an explicit 0 land here. The
        // return skips adapter setup after finish.
        if (scriptId == 0L) {
            ToastUtils.showShort("参数错误")
            finish()
            return
        }

        // 返回按钮
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 初始化适配器
        initFolderAdapter()
    }

    override fun initData() {
        // 加载文件夹列表
        loadFolders()
    }

    private fun initFolderAdapter() {
        val rv = binding.rvFolders
        val config = BindViewAdapterConfig<ItemFolderLayoutBinding, FolderItem>().apply {
            layoutManger = LinearLayoutManager(this@MoveFolderActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // Every row gets zero offsets, so rows sit flush. The lambda is only stored in config
            // here and is attached to the RecyclerView further down.
            addItemDecoration { outRect, _, _, _ ->
                outRect.set(0, 0, 0, 0)
            }
            onBindView { holder, data, position ->
                holder.tvFolderName.text = data.name
                // For example, a scriptCount of 3 shows as "3条台词".
                holder.tvScriptCount.text = "${data.scriptCount}条台词"
            }
            onItemClick { holder, data, position ->
                // 显示确认对话框
                showMoveConfirmDialog(data)
            }
        }

        // The empty view is disabled, so an empty folderList shows a blank list.
        folderAdapter = object : ViewBindAdapter<FolderItem, ItemFolderLayoutBinding>(
            rv, config, isSupportEmpty = false,
            diffCallback = DefaultDiffCallback()
        ) {}.apply { submitList(folderList) }

        // 应用分割线配置
        config.itemDecoration?.let { decoration ->
            if (rv.itemDecorationCount > 0) {
                // Only the decoration at index 0 is removed before the wrapper is added. This
                // keeps the config's offsets from stacking on that one, while any later
                // decorations stay.
                rv.removeItemDecoration(rv.getItemDecorationAt(0))
            }
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Each offset request is forwarded unchanged to the lambda stored in config.
                    decoration(outRect, view, parent, state)
                }
            })
        }
        // If config sets no layout manager, a default vertical LinearLayoutManager built from the
        // RecyclerView's context is used.
        rv.layoutManager = config.layoutManger ?: LinearLayoutManager(rv.context)
        rv.adapter = folderAdapter

        // 处理可能的头部/底部
        config.headerViewBinding?.let { folderAdapter?.addHeader(it) }
        config.footerViewBinding?.let { folderAdapter?.addFooter(it) }
    }

    private fun loadFolders() {
        lifecycleScope.launch {
            try {
                // Each count comes from loading that folder's full script list and taking its
                // size, so this runs one query per folder. With no folders, the list stays empty.
                val folders = folderDao.getAllFoldersList()
                folderList.clear()

                for (folder in folders) {
                    val scripts = scriptDao.getScriptsByFolderIdList(folder.id)
                    folderList.add(
                        FolderItem(
                            id = folder.id,
                            name = folder.name,
                            scriptCount = scripts.size
                        )
                    )
                }

                folderAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("加载文件夹列表失败：${e.message}")
            }
        }
    }

    /**
     * 显示移动确认对话框
     */
    private fun showMoveConfirmDialog(folderItem: FolderItem) {
        val dialog = MoveConfirmDialog().apply {
            setOnMoveConfirmListener(object : MoveConfirmDialog.OnMoveConfirmListener {
                override fun onConfirmMove() {
                    // Only the tapped folder's id is used; its name and count are ignored.
                    moveScriptToFolder(folderItem.id)
                }
            })
        }
        dialog.show(supportFragmentManager, "MoveConfirmDialog")
    }

    private fun moveScriptToFolder(folderId: Long) {
        lifecycleScope.launch {
            try {
                // 获取原始台词记录
                val originalScript = scriptDao.getScriptById(scriptId)
                // If no script matches scriptId, the method stops with a toast and the screen
                // stays open.
                if (originalScript == null) {
                    ToastUtils.showShort("台词不存在")
                    return@launch
                }

                // 创建更新后的台词对象，只更新文件夹ID
                val updatedScript = originalScript.copy(folderId = folderId)

                // 更新数据库
                scriptDao.updateScript(updatedScript)

                // 同步到提词器数据库
                val updatedBean = TaiciConverter.toTaiciBean(updatedScript)
                // The order is local database, then the teleprompter database (using a bean
                // converted from the same updated record), then the sync by id. If a later step
                // throws, the earlier writes remain, the failure toast shows, and the screen stays
                // open.
                TaiciDbHelper.update(updatedBean)

                // 同步到提词器
                TeleprompterSyncUtils.syncToTeleprompter(this@MoveFolderActivity, scriptId)

                ToastUtils.showShort("移动成功")
                // The activity closes only after all three steps succeed.
                finish()
            } catch (e: Exception) {
                ToastUtils.showShort("移动失败：${e.message}")
            }
        }
    }

    companion object {
        /**
         * initView reads this key, and start writes it, so both must use the same string.
         */
        const val EXTRA_SCRIPT_ID = "script_id"

        fun start(activity: FragmentActivity, scriptId: Long) {
            val intent = Intent(activity, MoveFolderActivity::class.java).apply {
                putExtra(EXTRA_SCRIPT_ID, scriptId)
            }
            activity.startActivity(intent)
        }
    }
}
