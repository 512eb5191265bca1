/*
 * Builds a home screen with two tabs, scripts and folders, that share one RecyclerView. The
 * fragment reads from the app database DAOs into two in-place lists and swaps rvContent's adapter
 * to match the selected tab. initView wires the buttons, adapters and search box. initData seeds a
 * default script once and then loads, and onResume reloads. loadScriptData and performSearch both
 * refill the lists, reassign the adapter and toggle the empty view, using the shared state
 * currentTabIndex, isSearching, currentSearchKeyword and loadJob. Deleting a script, seeding the
 * default script and opening the floating view also update TaiciDbHelper and push the current
 * script through TeleprompterSyncUtils.
 */
package com.lanrania.module_custom.ui

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanrania.lib_base.SwitchConfigUtils
import com.lanrania.lib_base.adapter.ViewBindAdapter
import com.lanrania.lib_base.adapter.bindAdapter
import com.lanrania.lib_base.ext.gone
import com.lanrania.lib_base.ext.visible
import com.lanrania.lib_base.fragment.BaseFragment
import com.lanrania.lib_base.mmkv.MMKVKey
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base.utils.DisUtils
import com.lanrania.module_custom.ad.videofree.AdVideoFreeUtils
import com.lanrania.module_custom.database.AppDatabase
import com.lanrania.module_custom.database.entity.FolderEntity
import com.lanrania.module_custom.database.entity.ScriptEntity
import com.lanrania.module_custom.databinding.FragmentHomeLayoutBinding
import com.lanrania.module_custom.databinding.ItemFolderHomeLayoutBinding
import com.lanrania.module_custom.databinding.ItemScriptContentLayoutBinding
import com.lanrania.module_custom.databinding.ItemTabTitleLayoutBinding
import com.lanrania.module_custom.entity.FolderItem
import com.lanrania.module_custom.entity.ScriptItem
import com.lanrania.module_custom.entity.TabTitleItem
import com.lanrania.module_custom.ui.activity.CreateScriptActivity
import com.lanrania.module_custom.ui.activity.FolderDetailActivity
import com.lanrania.module_custom.ui.activity.MoveFolderActivity
import com.lanrania.module_custom.ui.activity.SensitiveWordActivity
import com.lanrania.module_custom.ui.activity.TextExtractActivity
import com.lanrania.module_custom.ui.activity.UsageGuideActivity
import com.lanrania.module_custom.ui.dialog.CreateFolderDialog
import com.lanrania.module_custom.ui.dialog.DeleteConfirmDialog
import com.lanrania.module_custom.ui.dialog.ScriptOptionsDialog
import com.lanrania.module_custom.utils.TaiciConverter
import com.lanrania.module_custom.utils.TeleprompterSyncUtils
import com.rz.lib_user.UserInfoManger
import com.rz.lib_user.ui.vip.VipActivity
import com.valtaza.teleprompter.lib.TpFloatService
import com.valtaza.teleprompter.lib.db.TaiciDbHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * 首页Fragment
 */
class HomeFragment : BaseFragment<FragmentHomeLayoutBinding>() {

    // 列表适配器
    private var tabTitleAdapter: ViewBindAdapter<TabTitleItem, ItemTabTitleLayoutBinding>? = null
    /**
     * Both content adapters are built on binding.rvContent. Every load assigns rvContent.adapter
     * explicitly, so the adapter on screen follows currentTabIndex and not the order the adapters
     * were initialised in.
     */
    private var scriptContentAdapter: ViewBindAdapter<ScriptItem, ItemScriptContentLayoutBinding>? =
        null
    private var folderAdapter: ViewBindAdapter<FolderItem, ItemFolderHomeLayoutBinding>? = null

    // 数据库相关
    private val database by lazy { AppDatabase.getDatabase(requireContext()) }
    private val scriptDao by lazy { database.scriptDao() }
    private val folderDao by lazy { database.folderDao() }

    // 当前选中的Tab索引
    private var currentTabIndex = 0

    // 搜索相关
    private var searchRunnable: Runnable? = null
    /**
     * While isSearching is true and the keyword is non-empty, loadScriptData reruns the search
     * instead of the full load, so a resume or a refresh after a delete keeps the filtered list.
     */
    private var isSearching = false
    private var currentSearchKeyword = ""

    // The list load in progress. A newer load cancels it, so an older read can't land last.
    private var loadJob: Job? = null

    /**
     * The entry order fixes what currentTabIndex means. Only the first entry starts selected,
     * which matches currentTabIndex = 0. The tab click handler flips the flags in place.
     */
    private val tabList = mutableListOf(
        TabTitleItem("我的台词", true),
        TabTitleItem("我的文件夹", false)
    )

    // 存储当前显示的脚本数据
    private val scriptList = mutableListOf<ScriptItem>()
    // 存储当前显示的文件夹数据
    private val folderList = mutableListOf<FolderItem>()

    override fun createViewBinding(): FragmentHomeLayoutBinding {
        return FragmentHomeLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        // 设置点击事件
        binding.iv1.setOnClickListener {
            // 跳转到创建台词页面（新建模式）
            CreateScriptActivity.start(requireActivity())
        }

        binding.iv2.setOnClickListener {
            // 显示创建文件夹弹窗
            showCreateFolderDialog()
        }

        binding.iv3.setOnClickListener {
            // 打开悬浮提词器
            openFloatingTeleprompter()
        }

        binding.iv4.setOnClickListener {
            // 跳转到提取文字页面
            TextExtractActivity.start(requireActivity())
        }

        binding.iv5.setOnClickListener {
            // 跳转到敏感词页面
            SensitiveWordActivity.start(requireActivity())
        }

        binding.iv6.setOnClickListener {
            // 跳转到使用帮助页面
            UsageGuideActivity.start(requireActivity())
        }

        // initMotivate runs once per view creation, so the VIP button's visibility is not updated
        // again in onResume if the user's VIP state changes.
        initMotivate(binding)
        initTabTitleAdapter(binding)
        initScriptContentAdapter(binding)
        initFolderAdapter(binding)
        initSearchView()
    }

    override fun initData() {
        // 检查并创建默认台词
        lifecycleScope.launch {
            // These run in sequence in one coroutine, so a newly created default script is already
            // in the database when this list load runs, and it cancels onResume's earlier load.
            checkAndCreateDefaultScript()
            loadScriptData()
        }
    }

    /**
     * Reloads whenever the screen comes back from the activities started here, where scripts or
     * folders may have been edited, moved or deleted. An active search is rerun through
     * loadScriptData.
     */
    override fun onResume() {
        super.onResume()
        // 每次回到首页时刷新数据
        lifecycleScope.launch {
            loadScriptData()
        }
    }

    private fun initMotivate(binding: FragmentHomeLayoutBinding) {
        AdVideoFreeUtils.setBtnAdVideoFree(binding.ivVideoAdFree, requireActivity())
        binding.ivGoVip.setOnClickListener {
            VipActivity.start(requireActivity())
        }
        // The VIP button is shown only when the user switch is on and the user is not already VIP.
        // In both other cases it is hidden.
        if (SwitchConfigUtils.isShowUser()) {
            if (UserInfoManger.checkVip()) {
                binding.ivGoVip.gone()
            } else {
                binding.ivGoVip.visible()
            }
        } else {
            binding.ivGoVip.gone()
        }
    }

    private fun initTabTitleAdapter(binding: FragmentHomeLayoutBinding) {
        tabTitleAdapter = binding.rvTitle.bindAdapter<TabTitleItem, ItemTabTitleLayoutBinding> {
            layoutManger = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            // Adds a 12dp gap, converted to pixels, to the right of every tab and nothing on the
            // other sides.
            addItemDecoration { outRect, view, parent, state ->
                outRect.set(0, 0, DisUtils.dip2px(requireActivity(), 12f), 0)
            }

            onBindView { binding, item, position ->
                binding.tvTabTitle.text = item.title
                // 通过 isSelected 属性切换选中状态
                binding.tvTabTitle.isSelected = item.isSelected
            }

            // A tap on the tab that is already selected does nothing. Otherwise the old and new
            // flags are flipped in tabList and the whole tab row is redrawn.
            onItemClick { view, item, position ->
                if (currentTabIndex != position) {
                    // 更新选中状态
                    tabList[currentTabIndex].isSelected = false
                    tabList[position].isSelected = true
                    currentTabIndex = position
                    tabTitleAdapter?.notifyDataSetChanged()
                    
                    // 更新搜索框提示文字
                    binding.etSearch.hint = if (position == 0) "搜索台词..." else "搜索文件夹..."
                    
                    // 如果当前有搜索关键字，则按当前关键字搜索新Tab的数据
                    val keyword = binding.etSearch.text.toString().trim()
                    // The search state is rebuilt from the box's current text, so switching tabs
                    // with text typed filters the new tab by it. For example, with "abc" typed,
                    // moving to tab 1 runs folderDao.searchFolders("abc"). With an empty box the
                    // tab's full list is loaded.
                    if (keyword.isNotEmpty()) {
                        isSearching = true
                        currentSearchKeyword = keyword
                        lifecycleScope.launch {
                            performSearch(keyword)
                        }
                    } else {
                        lifecycleScope.launch {
                            loadScriptData()
                        }
                    }
                }
            }
        }

        tabTitleAdapter?.submitList(tabList)
    }

    private fun initScriptContentAdapter(binding: FragmentHomeLayoutBinding) {
        scriptContentAdapter =
            binding.rvContent.bindAdapter<ScriptItem, ItemScriptContentLayoutBinding> {
                layoutManger = LinearLayoutManager(requireContext()).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }

                // Zero insets on every side, so script rows sit with no gap between them.
                addItemDecoration { outRect, view, parent, state ->
                    outRect.set(0, 0, 0, 0)
                }

                // The arrow listener is set again on every bind and captures this bind's item, so
                // a recycled row opens the options for the script it currently shows.
                onBindView { binding, item, position ->
                    binding.tvScriptName.text = item.name
                    binding.tvScriptDescription.text = item.description
                    binding.tvScriptDate.text = item.createTime
                    
                    // 点击小箭头显示选项菜单
                    binding.ivArrow.setOnClickListener {
                        showScriptOptionsDialog(item)
                    }
                }

                // Tapping the row opens the editor for this script's id, while the arrow opens the
                // options dialog. The iv1 button opens the same activity without an id.
                onItemClick { view, item, position ->
                    // 跳转到修改台词页面
                    CreateScriptActivity.start(requireActivity(), item.id)
                }
            }

        scriptContentAdapter?.submitList(scriptList)
    }

    private fun initFolderAdapter(binding: FragmentHomeLayoutBinding) {
        folderAdapter =
            binding.rvContent.bindAdapter<FolderItem, ItemFolderHomeLayoutBinding> {
                layoutManger = LinearLayoutManager(requireContext()).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }

                // Zero insets on every side, so folder rows sit with no gap between them.
                addItemDecoration { outRect, view, parent, state ->
                    outRect.set(0, 0, 0, 0)
                }

                onBindView { binding, item, position ->
                    binding.tvFolderName.text = item.name
                    // scriptCount is fixed when the list is loaded, so it changes only on the next
                    // load or search.
                    binding.tvScriptCount.text = "${item.scriptCount}条台词"
                }

                onItemClick { view, item, position ->
                    // 进入文件夹详情页面
                    FolderDetailActivity.start(requireActivity(), item.id, item.name)
                }
            }

        folderAdapter?.submitList(folderList)
    }
    
    /**
     * 显示台词操作选项对话框
     */
    private fun showScriptOptionsDialog(scriptItem: ScriptItem) {
        // A new dialog is built on each tap, and every listener captures the scriptItem from the
        // row that was tapped.
        val dialog = ScriptOptionsDialog()
        
        // 设置删除按钮点击事件
        dialog.setOnDeleteClickListener(object : ScriptOptionsDialog.OnDeleteClickListener {
            override fun onDeleteClick() {
                // 显示二次确认弹窗
                showDeleteConfirmDialog(scriptItem)
            }
        })

        dialog.setOnMoveToFolderClickListener(object : ScriptOptionsDialog.OnMoveToFolderClickListener {
            override fun onMoveToFolderClick() {
                // 跳转到移动文件夹页面
                MoveFolderActivity.start(requireActivity(), scriptItem.id)
            }
        })
        
        // 设置开启悬浮提词器按钮点击事件
        dialog.setOnEnableFloatingClickListener(object : ScriptOptionsDialog.OnEnableFloatingClickListener {
            override fun onEnableFloatingClick() {
                // 打开悬浮提词器并传递当前台词ID以定位
                openFloatingTeleprompterForScript(scriptItem.id)
            }
        })
        
        // 设置分享按钮点击事件
        dialog.setOnShareClickListener(object : ScriptOptionsDialog.OnShareClickListener {
            override fun onShareClick() {
                // 分享台词
                shareScript(scriptItem.id)
            }
        })
        
        // 显示对话框
        dialog.show(parentFragmentManager, "ScriptOptionsDialog")
    }
    
    /**
     * 显示删除确认对话框
     */
    private fun showDeleteConfirmDialog(scriptItem: ScriptItem) {
        // The script is deleted only from the confirm callback. Dismissing this dialog leaves
        // everything unchanged.
        val dialog = DeleteConfirmDialog()

        // 设置确定删除监听器
        dialog.setOnDeleteConfirmListener(object : DeleteConfirmDialog.OnDeleteConfirmListener {
            override fun onConfirmDelete() {
                // 执行删除操作
                deleteScript(scriptItem)
            }
        })

        // 显示对话框
        dialog.show(parentFragmentManager, "DeleteConfirmDialog")
    }
    
    /**
     * 删除台词
     */
    private fun deleteScript(scriptItem: ScriptItem) {
        // Everything runs in one try block, so a failure at any step stops the later ones and
        // shows the error message in a toast.
        lifecycleScope.launch {
            try {
                // 1. 获取脚本实体并删除对应的台词记录
                val entity = scriptDao.getScriptById(scriptItem.id)
                if (entity != null) {
                    // The matching teleprompter record is looked up from the entity before the
                    // script row is deleted. If no entity or no matching bean is found, that step
                    // is skipped but the script row is still deleted.
                    val taiciBean = TaiciConverter.findMatchingTaiciBean(entity)
                    if (taiciBean != null) {
                        TaiciDbHelper.delete(listOf(taiciBean))
                    }
                }
                
                // 2. 从数据库删除脚本
                scriptDao.deleteScriptById(scriptItem.id)
                
                ToastUtils.showShort("删除成功")
                
                // 3. 同步到提词器
                TeleprompterSyncUtils.syncToTeleprompter(requireContext(), null)
                
                // 4. 刷新列表
                loadScriptData()
            } catch (e: Exception) {
                ToastUtils.showShort("删除失败：${e.message}")
            }
        }
    }
    
    /**
     * 分享台词
     */
    private fun shareScript(scriptId: Long) {
        lifecycleScope.launch {
            try {
                // The script is read again from the database instead of using the ScriptItem,
                // whose description holds at most 50 characters, so the full content is shared.
                val entity = scriptDao.getScriptById(scriptId)
                if (entity == null) {
                    ToastUtils.showShort("台词不存在")
                    return@launch
                }
                
                // 使用系统分享功能
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    // The shared text is the title, a blank line, then the whole content. For a
                    // script titled T with content C, it is "T\n\nC".
                    putExtra(Intent.EXTRA_TEXT, "${entity.title}\n\n${entity.content}")
                    putExtra(Intent.EXTRA_SUBJECT, entity.title)
                }
                // createChooser shows the app picker on every share, titled 分享台词.
                startActivity(Intent.createChooser(shareIntent, "分享台词"))
            } catch (e: Exception) {
                ToastUtils.showShort("分享失败：${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * 显示创建文件夹弹窗
     */
    private fun showCreateFolderDialog() {
        val dialog = CreateFolderDialog()

        // 设置创建文件夹监听器
        dialog.setOnFolderCreatedListener(object : CreateFolderDialog.OnFolderCreatedListener {
            override fun onFolderCreated(folderName: String) {
                // 处理文件夹创建逻辑
                createFolder(folderName)
            }
        })

        // 显示对话框
        dialog.show(parentFragmentManager, "CreateFolderDialog")
    }

    /**
     * 创建文件夹
     */
    private fun createFolder(folderName: String) {
        // The creation time is taken when the dialog reports the name, before the insert coroutine
        // starts.
        val currentTime = formatCurrentTime()
        val folder = FolderEntity(
            name = folderName,
            createTime = currentTime
        )
        
        lifecycleScope.launch {
            try {
                folderDao.insertFolder(folder)
                ToastUtils.showShort("创建成功")
                
                // 如果当前在文件夹Tab，刷新列表
                if (currentTabIndex == 1) {
                    loadScriptData()
                }
            } catch (e: Exception) {
                ToastUtils.showShort("创建失败：${e.message}")
            }
        }
    }

    /**
     * 格式化当前时间
     * @return 格式化的时间字符串
     */
    private fun formatCurrentTime(): String {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // pattern gives zero-padded year, month and day, each followed by 年, 月 or 日, then 24-hour
        // time with no space between.
        val sdf = SimpleDateFormat("yyyy年MM月dd日HH:mm:ss", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * 加载脚本数据
     */
    private suspend fun loadScriptData() {
        // loadScriptData is a suspend function, so currentCoroutineContext().job is the caller's
        // whole launched coroutine. Cancelling the previous one also stops anything that coroutine
        // would have run after its call here.
        loadJob?.cancel()
        loadJob = currentCoroutineContext().job
        try {
            // 如果正在搜索，重新执行搜索
            if (isSearching && currentSearchKeyword.isNotEmpty()) {
                performSearch(currentSearchKeyword)
                return
            }
            
            if (currentTabIndex == 0) {
                // 加载台词列表
                val scripts = scriptDao.getAllScriptsList()
                scriptList.clear()
                scriptList.addAll(scripts.map { script ->
                    // 将content转换为content的前50个字符
                    val shortContent = if (script.content.length > 50) {
                        script.content.substring(0, 50) + "..."
                    } else {
                        script.content
                    }
                    ScriptItem(
                        id = script.id,
                        name = script.title,
                        description = shortContent,
                        createTime = script.createTime,
                        folderId = script.folderId
                    )
                })
                // 切换到台词adapter
                binding.rvContent.adapter = scriptContentAdapter
                scriptContentAdapter?.notifyDataSetChanged()
                
                // 显示/隐藏空数据页面
                updateEmptyDataVisibility(scriptList.isEmpty())
            } else {
                // 加载文件夹列表
                val folders = folderDao.getAllFoldersList()
                // The counts are read before the shown list is touched, so it is never left
                // cleared while a query suspends, and a load that overlaps another can't add twice.
                val folderItems = folders.map { folder ->
                    // 获取每个文件夹中的台词数量
                    val scriptCount = scriptDao.getScriptsByFolderIdList(folder.id).size
                    FolderItem(
                        id = folder.id,
                        name = folder.name,
                        scriptCount = scriptCount
                    )
                }
                folderList.clear()
                folderList.addAll(folderItems)
                // 切换到文件夹adapter
                binding.rvContent.adapter = folderAdapter
                folderAdapter?.notifyDataSetChanged()
                
                // 显示/隐藏空数据页面（针对文件夹）
                updateEmptyDataVisibility(folderList.isEmpty())
            }
        } catch (e: Exception) {
            // A cancelled load ends silently because a newer load has replaced it. Any other error
            // is only printed, and the shown lists are left as they were.
            if (e !is CancellationException) e.printStackTrace()
        }
    }
    
    /**
     * 初始化搜索框
     */
    private fun initSearchView() {
        // 监听输入框文本变化
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input trims to empty, so it clears the search just like an empty
                // box.
                val keyword = s?.toString()?.trim() ?: ""
                if (keyword.isEmpty()) {
                    binding.ivClearSearch.visibility = View.GONE
                    isSearching = false
                    currentSearchKeyword = ""
                    // Clearing the text reloads the full list at once, without the 300 ms delay
                    // used while typing.
                    lifecycleScope.launch {
                        loadScriptData()
                    }
                } else {
                    binding.ivClearSearch.visibility = View.VISIBLE
                    isSearching = true
                    currentSearchKeyword = keyword
                    // The search state is set on every keystroke, but the query itself waits for
                    // the debounce.
                    performSearchDelayed(keyword)
                }
            }
        })
        
        // 清除按钮点击事件
        binding.ivClearSearch.setOnClickListener {
            // setText("") fires the watcher's empty branch, which already resets the search state
            // and launches a load. The load launched below then cancels that one through loadJob.
            binding.etSearch.setText("")
            // 清除后重新加载所有数据
            isSearching = false
            currentSearchKeyword = ""
            binding.ivClearSearch.visibility = View.GONE
            lifecycleScope.launch {
                loadScriptData()
            }
        }
        
        // 键盘搜索键监听
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                val keyword = binding.etSearch.text.toString().trim()
                if (keyword.isNotEmpty()) {
                    lifecycleScope.launch {
                        performSearch(keyword)
                    }
                }
                // 隐藏键盘
                val imm = requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
                true
            } else {
                false
            }
        }
    }
    
    /**
     * 延迟执行搜索（用于输入时）
     */
    private fun performSearchDelayed(keyword: String) {
        // Removes the previous pending runnable and posts a new one 300 ms later on the root view.
        // Typing "a", "ab", "abc" within 300 ms of each other runs only the search for "abc".
        searchRunnable?.let { binding.root.removeCallbacks(it) }
        
        searchRunnable = Runnable {
            lifecycleScope.launch {
                performSearch(keyword)
            }
        }
        
        binding.root.postDelayed(searchRunnable!!, 300)
    }
    
    /**
     * 执行搜索
     */
    private suspend fun performSearch(keyword: String) {
        try {
            if (currentTabIndex == 0) {
                // 搜索台词
                val scripts = scriptDao.searchScripts(keyword)
                scriptList.clear()
                scriptList.addAll(scripts.map { script ->
                    ScriptItem(
                        id = script.id,
                        name = script.title,
                        description = script.content.take(50) + if (script.content.length > 50) "..." else "",
                        createTime = script.createTime,
                        folderId = script.folderId
                    )
                })
                binding.rvContent.adapter = scriptContentAdapter
                scriptContentAdapter?.notifyDataSetChanged()
                
                // 显示/隐藏空数据页面
                updateEmptyDataVisibility(scriptList.isEmpty())
            } else {
                // 搜索文件夹
                val folders = folderDao.searchFolders(keyword)
                val folderItems = folders.map { folder ->
                    val scriptCount = scriptDao.getScriptsByFolderIdList(folder.id).size
                    FolderItem(
                        id = folder.id,
                        name = folder.name,
                        scriptCount = scriptCount
                    )
                }
                folderList.clear()
                folderList.addAll(folderItems)
                binding.rvContent.adapter = folderAdapter
                folderAdapter?.notifyDataSetChanged()
                
                // 显示/隐藏空数据页面
                updateEmptyDataVisibility(folderList.isEmpty())
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the enclosing coroutine stops and loadScriptData can
            // absorb it. Other errors are printed and shown in a toast, and the lists keep their
            // previous contents.
            if (e is CancellationException) throw e
            e.printStackTrace()
            ToastUtils.showShort("搜索失败：${e.message}")
        }
    }
    
    /**
     * 更新空数据页面可见性
     */
    private fun updateEmptyDataVisibility(isEmpty: Boolean) {
        binding.clEmptyData.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.rvContent.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
    
    /**
     * 打开悬浮提词器
     */
    private fun openFloatingTeleprompter() {
        // 先申请悬浮窗权限
        PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // 权限已授予，启动悬浮窗服务
                startFloatService()
            }

            override fun onDenied() {
                // 权限被拒绝
                ToastUtils.showShort("未授予权限")
            }
        })
    }
    
    /**
     * 打开指定台词的悬浮提词器
     */
    private fun openFloatingTeleprompterForScript(scriptId: Long) {
        // 先申请悬浮窗权限
        PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
            // Same flow as openFloatingTeleprompter, except the granted path passes the chosen
            // script's id on so the teleprompter shows that script.
            override fun onGranted() {
                // 权限已授予，启动悬浮窗服务并定位到指定台词
                startFloatServiceForScript(scriptId)
            }

            override fun onDenied() {
                // 权限被拒绝
                ToastUtils.showShort("未授予权限")
            }
        })
    }
    
    /**
     * 启动悬浮窗服务
     */
    private fun startFloatService() {
        // Element 0 of the DAO's list is used as the script to show, so which script appears
        // depends on the order that query returns. An empty list shows a toast and starts no
        // service.
        lifecycleScope.launch {
            try {
                // 1. 从数据库加载所有台词，取第一个作为默认台词
                val allScriptsIncludeFolders = scriptDao.getAllScriptsIncludeFoldersList()
                
                if (allScriptsIncludeFolders.isEmpty()) {
                    ToastUtils.showShort("请先创建台词")
                    return@launch
                }
                
                val firstScript = allScriptsIncludeFolders[0]
                
                // 2. 同步到提词器系统
                TeleprompterSyncUtils.syncToTeleprompter(
                    requireContext(),
                    firstScript.id
                )
                
                // 3. 启动悬浮窗服务
                TpFloatService.start(requireContext())
                ToastUtils.showShort("悬浮提词器已开启")
            } catch (e: Exception) {
                ToastUtils.showShort("开启悬浮提词器失败：${e.message}")
                e.printStackTrace()
            }
        }
    }
    
    /**
     * 启动指定台词的悬浮窗服务
     */
    private fun startFloatServiceForScript(scriptId: Long) {
        // The list is used only to check that at least one script exists. The given scriptId is
        // synced without checking that it appears in that list.
        lifecycleScope.launch {
            try {
                // 1. 检查是否有台词
                val allScriptsIncludeFolders = scriptDao.getAllScriptsIncludeFoldersList()
                
                if (allScriptsIncludeFolders.isEmpty()) {
                    ToastUtils.showShort("请先创建台词")
                    return@launch
                }
                
                // 2. 同步到提词器系统，并传递当前台词ID
                TeleprompterSyncUtils.syncToTeleprompter(
                    requireContext(),
                    scriptId
                )
                
                // 3. 启动悬浮窗服务
                TpFloatService.start(requireContext())
                ToastUtils.showShort("悬浮提词器已开启")
            } catch (e: Exception) {
                ToastUtils.showShort("开启悬浮提词器失败：${e.message}")
                e.printStackTrace()
            }
        }
    }
    
    /**
     * 检查并创建默认台词
     * 仅在尚未创建过时创建，使用MMKV标记是否已创建
     */
    private suspend fun checkAndCreateDefaultScript() {
        // The MMKV flag is saved only at the end of each path. If the insert succeeds but a later
        // step throws, the next run finds existing scripts, sets the flag and does not add a
        // second default script.
        try {
            // 检查是否已经创建过默认台词
            val isDefaultCreated = MMKVUtils.get<Boolean>(MMKVKey.DEFAULT_SCRIPT_CREATED, false)
            
            if (isDefaultCreated) {
                return // 已经创建过，不再创建
            }
            
            // 检查数据库中是否已有台词
            val existingScripts = scriptDao.getAllScriptsIncludeFoldersList()
            // A database that already has scripts never gets the default script, and the flag is
            // set so this check is skipped from then on.
            if (existingScripts.isNotEmpty()) {
                // 已有台词，标记为已创建
                MMKVUtils.save(MMKVKey.DEFAULT_SCRIPT_CREATED, true)
                return
            }
            
            // 读取使用帮助页面的内容
            val usageGuideContent = UsageGuideActivity.getUsageGuideText()
            val currentTime = formatCurrentTime()
            
            // 创建默认台词
            val defaultScript = ScriptEntity(
                title = "如何使用爱看提词器",
                content = usageGuideContent,
                createTime = currentTime,
                folderId = null
            )
            
            // 插入到数据库
            val scriptId = scriptDao.insertScript(defaultScript)
            
            // 同步到TaiciDbHelper
            val taiciBean = TaiciConverter.toTaiciBean(defaultScript)
            TaiciDbHelper.insert(taiciBean)
            
            // 同步到提词器系统（设置为当前台词）
            TeleprompterSyncUtils.syncToTeleprompter(requireContext(), scriptId)
            
            // 标记为已创建
            MMKVUtils.save(MMKVKey.DEFAULT_SCRIPT_CREATED, true)
        } catch (e: Exception) {
            // The failure is only printed. initData's coroutine goes on to loadScriptData either
            // way, so the list still loads.
            e.printStackTrace()
            // 创建默认台词失败不影响应用正常使用
        }
    }


}
