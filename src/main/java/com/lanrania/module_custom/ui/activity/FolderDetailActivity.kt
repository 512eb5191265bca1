/*
 * Lists the scripts stored in one folder and offers per-script actions on them. start() puts the
 * folder id and name into the intent, and initView reads them back, closing the screen if the id
 * is missing. It then binds scriptList to the RecyclerView. initData and onResume both run
 * loadScripts, which refills that shared list from the DAO inside a lifecycleScope coroutine.
 * Tapping a row opens an options dialog whose callbacks lead to confirmed deletion, moving to
 * another folder, a floating teleprompter after overlay permission, or a share chooser.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.lib_base.adapter.ViewBindAdapter
import com.lanrania.lib_base.adapter.bindAdapter
import com.lanrania.module_custom.database.AppDatabase
import com.lanrania.module_custom.databinding.ActivityFolderDetailLayoutBinding
import com.lanrania.module_custom.databinding.ItemScriptContentLayoutBinding
import com.lanrania.module_custom.entity.ScriptItem
import com.lanrania.module_custom.ui.dialog.DeleteConfirmDialog
import com.lanrania.module_custom.ui.dialog.ScriptOptionsDialog
import com.lanrania.module_custom.utils.TaiciConverter
import com.lanrania.module_custom.utils.TeleprompterSyncUtils
import com.valtaza.teleprompter.lib.TpFloatService
import com.valtaza.teleprompter.lib.db.TaiciDbHelper
import kotlinx.coroutines.launch

/**
 * 文件夹详情界面
 * 显示文件夹中的台词列表
 */
class FolderDetailActivity : BaseActivity<ActivityFolderDetailLayoutBinding>() {

    /**
     * These keys are shared by start(), which writes the extras, and initView, which reads them.
     */
    companion object {
        const val EXTRA_FOLDER_ID = "folder_id"
        const val EXTRA_FOLDER_NAME = "folder_name"
        
        /**
         * 启动文件夹详情界面
         */
        fun start(activity: FragmentActivity, folderId: Long, folderName: String) {
            val intent = Intent(activity, FolderDetailActivity::class.java).apply {
                putExtra(EXTRA_FOLDER_ID, folderId)
                putExtra(EXTRA_FOLDER_NAME, folderName)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * The database is created lazily on first use, when the activity already exists as a context.
     */
    private val database by lazy { AppDatabase.getDatabase(this) }
    private val scriptDao by lazy { database.scriptDao() }
    
    /**
     * Zero means no folder was passed, because getLongExtra returns 0 when the extra is absent;
     * initView finishes the activity in that case.
     */
    private var folderId: Long = 0
    private var folderName: String = ""

    /**
     * The adapter is built around this one list instance, so loadScripts changes it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private val scriptList = mutableListOf<ScriptItem>()

    /**
     * Stays null until initScriptAdapter runs; loadScripts uses a safe call, so a reload before
     * that only fills the list.
     */
    private var scriptAdapter: ViewBindAdapter<ScriptItem, ItemScriptContentLayoutBinding>? = null

    override fun createViewBinding() = ActivityFolderDetailLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        // 设置界面内容完全覆盖系统区域（状态栏/导航栏）
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .init()

        // 获取传递的参数
        folderId = intent.getLongExtra(EXTRA_FOLDER_ID, 0)
        // A missing name falls back to an empty title rather than failing.
        folderName = intent.getStringExtra(EXTRA_FOLDER_NAME) ?: ""

        // The return matters: finish() alone would not stop initView, and the click listener and
        // adapter would still be set up.
        if (folderId == 0L) {
            ToastUtils.showShort("参数错误")
            finish()
            return
        }

        // 设置标题
        binding.tvTitle.text = folderName

        // 返回按钮点击事件
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 初始化台词RecyclerView
        initScriptAdapter()

    }

    override fun initData() {
        // 从数据库加载台词列表
        loadScripts()
    }

    /**
     * Returning from MoveFolderActivity or the share chooser lands here, so a moved script
     * disappears from this folder's list without any extra callback.
     */
    override fun onResume() {
        super.onResume()
        // 每次回到界面时刷新列表
        loadScripts()
    }

    /**
     * 初始化台词列表适配器
     */
    private fun initScriptAdapter() {
        scriptAdapter = binding.rvScripts.bindAdapter<ScriptItem, ItemScriptContentLayoutBinding>(scriptList) {
            setLayoutManger(LinearLayoutManager(this@FolderDetailActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            })
            // Every item gets zero insets, so rows touch each other.
            addItemDecoration { outRect, _, _, _ ->
                // 不添加间距，保持紧凑
                outRect.set(0, 0, 0, 0)
            }
            onBindView { holder, data, _ ->
                holder.tvScriptName.text = data.name
                // This is the shortened preview built in loadScripts, not the full script content.
                holder.tvScriptDescription.text = data.description
                holder.tvScriptDate.text = data.createTime
            }
            onItemClick { _, data, _ ->
                // 显示台词选项对话框
                showScriptOptionsDialog(data)
            }
        }
    }

    /**
     * 从数据库加载台词列表
     */
    private fun loadScripts() {
        lifecycleScope.launch {
            // If the DAO call throws, the clear below is never reached, so the rows already on
            // screen stay visible next to the error toast.
            try {
                val scripts = scriptDao.getScriptsByFolderIdList(folderId)
                scriptList.clear()
                // The preview keeps the first 50 characters and appends "..." only when something
                // was cut. For example, 120 characters of content become 50 plus "...", while
                // content of exactly 50 characters is shown unchanged.
                scriptList.addAll(scripts.map { scriptEntity ->
                    ScriptItem(
                        id = scriptEntity.id,
                        name = scriptEntity.title,
                        description = scriptEntity.content.take(50) + if (scriptEntity.content.length > 50) "..." else "",
                        createTime = scriptEntity.createTime,
                        folderId = scriptEntity.folderId
                    )
                })
                // A full refresh is used because the whole list is replaced, not single rows.
                scriptAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("加载台词列表失败：${e.message}")
            }
        }
    }

    /**
     * 显示台词选项对话框（删除、移动至文件夹、开启悬浮提词器、分享）
     */
    private fun showScriptOptionsDialog(script: ScriptItem) {
        // A new dialog is built for each tap, and each listener captures the tapped script, so its
        // actions apply to that row only.
        val dialog = ScriptOptionsDialog()
        dialog.setOnDeleteClickListener(object : ScriptOptionsDialog.OnDeleteClickListener {
            override fun onDeleteClick() {
                showDeleteConfirmDialog(script)
            }
        })
        dialog.setOnMoveToFolderClickListener(object : ScriptOptionsDialog.OnMoveToFolderClickListener {
            override fun onMoveToFolderClick() {
                // The move is done in another activity; this screen's list catches up through
                // onResume when it comes back.
                MoveFolderActivity.start(this@FolderDetailActivity, script.id)
            }
        })
        dialog.setOnEnableFloatingClickListener(object : ScriptOptionsDialog.OnEnableFloatingClickListener {
            override fun onEnableFloatingClick() {
                openFloatingTeleprompterForScript(script.id)
            }
        })
        dialog.setOnShareClickListener(object : ScriptOptionsDialog.OnShareClickListener {
            override fun onShareClick() {
                shareScript(script.id)
            }
        })
        dialog.show(supportFragmentManager, "ScriptOptionsDialog")
    }
    
    /**
     * 显示删除确认对话框
     */
    private fun showDeleteConfirmDialog(script: ScriptItem) {
        // Nothing is deleted unless the user confirms in this second dialog.
        val deleteDialog = DeleteConfirmDialog()
        deleteDialog.setOnDeleteConfirmListener(object : DeleteConfirmDialog.OnDeleteConfirmListener {
            override fun onConfirmDelete() {
                deleteScript(script)
            }
        })
        deleteDialog.show(supportFragmentManager, "DeleteConfirmDialog")
    }
    
    /**
     * 删除台词
     */
    private fun deleteScript(scriptItem: ScriptItem) {
        lifecycleScope.launch {
            try {
                // The steps run in order: delete the matching teleprompter entry, delete the
                // script row, show the toast, sync with a null id, then reload. An exception skips
                // the remaining steps but keeps those already done.
                val scriptId = scriptItem.id
                
                // 从ScriptEntity中同步删除TaiciBean
                val scriptEntity = scriptDao.getScriptById(scriptId)
                // The matching teleprompter entry is found from the stored entity, so it must be
                // read before deleteScriptById removes it. If there is no entity or no match, only
                // the script row is deleted.
                if (scriptEntity != null) {
                    // 使用公共方法查找对应的TaiciBean
                    val taiciBean = TaiciConverter.findMatchingTaiciBean(scriptEntity)
                    if (taiciBean != null) {
                        // 批量删除TaiciBean
                        TaiciDbHelper.delete(listOf(taiciBean))
                    }
                }
                
                // 从数据库删除
                scriptDao.deleteScriptById(scriptId)

                // 显示成功提示
                ToastUtils.showShort("删除成功")
                
                // 同步到teleprompter的TaiciBean
                TeleprompterSyncUtils.syncToTeleprompter(this@FolderDetailActivity, null)
                
                // 重新加载列表
                loadScripts()
                
            } catch (e: Exception) {
                ToastUtils.showShort("删除失败：${e.message}")
            }
        }
    }
    
    /**
     * 开启指定台词的悬浮提词器功能
     * @param scriptId 台词ID
     */
    private fun openFloatingTeleprompterForScript(scriptId: Long) {
        // 检查悬浮窗权限
        PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
            // The service is started only after overlay permission is granted; a denial only shows
            // a toast.
            override fun onGranted() {
                startFloatServiceForScript(scriptId)
            }

            override fun onDenied() {
                ToastUtils.showShort("未授予权限")
            }
        })
    }
    
    /**
     * 同步指定台词到teleprompter并启动悬浮服务
     * @param scriptId 台词ID
     */
    private fun startFloatServiceForScript(scriptId: Long) {
        // The script is synced before the service starts, so the floating window receives this
        // script's content.
        lifecycleScope.launch {
            try {
                // 1. 同步台词到teleprompter
                TeleprompterSyncUtils.syncToTeleprompter(this@FolderDetailActivity, scriptId)
                
                // 2. 启动悬浮窗服务
                TpFloatService.start(this@FolderDetailActivity)
                
                ToastUtils.showShort("悬浮提词器已开启")
            } catch (e: Exception) {
                ToastUtils.showShort("开启悬浮提词器失败：${e.message}")
                e.printStackTrace()
            }
        }
    }
    
    /**
     * 分享台词
     * @param scriptId 台词ID
     */
    private fun shareScript(scriptId: Long) {
        lifecycleScope.launch {
            try {
                // 获取台词详情
                val scriptEntity = scriptDao.getScriptById(scriptId)
                // The script may have been deleted since the list was loaded, so a missing row
                // ends the share attempt with a message.
                if (scriptEntity == null) {
                    ToastUtils.showShort("台词不存在")
                    return@launch
                }
                
                // 创建分享文本
                val shareText = "${scriptEntity.title}\n\n${scriptEntity.content}"
                
                // 创建分享意图
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareText)
                    putExtra(Intent.EXTRA_SUBJECT, scriptEntity.title)
                }
                
                // 显示分享选择器
                val chooserIntent = Intent.createChooser(shareIntent, "分享台词")
                // A chooser is used so the user picks which app receives the plain-text share.
                startActivity(chooserIntent)
                
            } catch (e: Exception) {
                ToastUtils.showShort("分享失败：${e.message}")
                e.printStackTrace()
            }
        }
    }

}
