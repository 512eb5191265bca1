/*
 * Shows a help screen whose body is a fixed guide text with styling applied according to the
 * markers in that text. initView sets up the status bar and the back button, then puts the result
 * of createStyledGuideText into the content TextView. createStyledGuideText reads the text from
 * getUsageGuideText in the companion and styles it in passes: a base color, the main title, 【】
 * section headings, numbered headings, bullet lines, and "Q:" and "A:" lines. Because the passes
 * only look for these markers, editing the text changes its styling.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.fragment.app.FragmentActivity

import com.gyf.immersionbar.ImmersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_custom.databinding.ActivityUsageGuideLayoutBinding

class UsageGuideActivity : BaseActivity<ActivityUsageGuideLayoutBinding>() {

    /**
     * The layout is inflated here with no parent, and the activity's binding is built from it.
     */
    override fun createViewBinding(): ActivityUsageGuideLayoutBinding {
        return ActivityUsageGuideLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Light status bar icons (statusBarDarkFont false) suit the dark page, and
        // fitsSystemWindows false lets the content draw under the status bar.
        ImmersionBar.with(this, false).statusBarDarkFont(false).fitsSystemWindows(false).init()
        
        // The back icon only closes this activity, returning to whatever started it.
        binding.ivBack.setOnClickListener { finish() }
        
        // 设置富文本内容
        binding.tvGuideContent.text = createStyledGuideText()
    }
    
    /**
     * 创建带样式的指南文本
     */
    private fun createStyledGuideText(): SpannableString {
        // The guide text is the one string that every pass searches, and its indices are also used
        // as span positions in spannableString, so the two must stay identical.
        val text = getUsageGuideText()
        // SpannableString keeps its characters fixed but accepts spans, which is all this method
        // needs.
        val spannableString = SpannableString(text)
        
        // 设置主文本颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#E8E8E8")),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 设置主标题样式
        val mainTitle = "悬浮提词器使用指南"
        // The title must match the first line of getUsageGuideText exactly. trimIndent drops the
        // blank first line of the raw string, so the title sits at index 0. If the title is ever
        // missing, indexOf returns -1 and the guard below skips the title styling.
        val mainTitleIndex = text.indexOf(mainTitle)
        if (mainTitleIndex >= 0) {
            // The four spans share one range and style different aspects: background tint, white
            // text, 28dp size (the true flag means dip units) and bold. This overrides the base
            // light-gray color only within the title.
            spannableString.setSpan(
                BackgroundColorSpan(Color.parseColor("#330A84FF")),
                mainTitleIndex,
                mainTitleIndex + mainTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFFFFF")),
                mainTitleIndex,
                mainTitleIndex + mainTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(28, true),
                mainTitleIndex,
                mainTitleIndex + mainTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                mainTitleIndex,
                mainTitleIndex + mainTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        // 设置小标题样式
        val sectionTitlePattern = """【[^】]+】"""
        // The pattern matches a 【, one or more characters other than 】, then the closing 】,
        // brackets included. For example, "【功能介绍】" gives a range from 0 to 5 relative to its
        // start.
        val sectionRegex = Regex(sectionTitlePattern)
        sectionRegex.findAll(text).forEach { matchResult ->
            val startIndex = matchResult.range.first
            // range.last is inclusive, while setSpan takes an exclusive end, so one is added. The
            // same adjustment is made in every pass below.
            val endIndex = matchResult.range.last + 1
            
            spannableString.setSpan(
                BackgroundColorSpan(Color.parseColor("#1A0A84FF")),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#0A84FF")),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(22, true),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        // 设置序号标题样式
        val numberTitlePattern = """\d+\.\s+[^\n]+"""
        // The pattern matches digits, a dot, at least one whitespace character and the rest of the
        // line. Bullet lines start with •, so they never match here.
        val numberRegex = Regex(numberTitlePattern)
        numberRegex.findAll(text).forEach { matchResult ->
            val startIndex = matchResult.range.first
            val endIndex = matchResult.range.last + 1
            
            // 找到序号结束位置（点号）
            val dotIndex = text.indexOf('.', startIndex)
            // Every match starts with at least one digit before the dot, so this holds for each
            // match produced by numberRegex.
            if (dotIndex > startIndex) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF6B6B")),
                    startIndex,
                    dotIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(20, true),
                    startIndex,
                    dotIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    dotIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            
            // 序号内容
            if (dotIndex > 0 && dotIndex < matchResult.range.last) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#D0D0D0")),
                    dotIndex + 1,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(18, true),
                    dotIndex + 1,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        
        // 设置项目符号样式
        val bulletPointPattern = """•\s+[^\n]+"""
        val bulletRegex = Regex(bulletPointPattern)
        // Each "• " line gets a blue, bold, 22dp dot and 18dp light-gray content.
        bulletRegex.findAll(text).forEach { matchResult ->
            val startIndex = matchResult.range.first
            val endIndex = matchResult.range.last + 1
            
            // Only the single bullet character is styled here, so the dot stands out from the text
            // after it.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#5B9FFF")),
                startIndex,
                startIndex + 1, // 只高亮圆点
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(22, true),
                startIndex,
                startIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // 项目符号内容
            if (startIndex + 2 < endIndex) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#D0D0D0")),
                    startIndex + 2, // 跳过圆点和空格
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(18, true),
                    startIndex + 2,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        
        // 设置问题样式
        val questionPattern = """Q:\s+[^\n]+"""
        // Only an ASCII colon after Q matches. Full-width colons such as in "方式一：" are ignored by
        // both this pattern and the indexOf below.
        val questionRegex = Regex(questionPattern)
        questionRegex.findAll(text).forEach { matchResult ->
            val startIndex = matchResult.range.first
            val endIndex = matchResult.range.last + 1
            
            // In a "Q: ..." match the colon sits at startIndex+1, so the label span covers exactly
            // "Q:".
            val colonIndex = text.indexOf(':', startIndex)
            if (colonIndex > startIndex) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#4ECDC4")),
                    startIndex,
                    colonIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(20, true),
                    startIndex,
                    colonIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    colonIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            
            // 问题内容
            if (colonIndex > 0 && colonIndex < matchResult.range.last) {
                // The question text is teal like its label and also gets a translucent teal
                // background, so each question reads as a highlighted band. Answers get no
                // background.
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#4ECDC4")),
                    colonIndex + 1,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    BackgroundColorSpan(Color.parseColor("#1A4ECDC4")),
                    colonIndex + 1,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(18, true),
                    colonIndex + 1,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        
        // 设置回答样式
        val answerPattern = """A:\s+[^\n]+"""
        // This pass works the same way as the question pass, but in gray and without a background.
        // Its match is not anchored to the line start, so any "A: " in the text is styled.
        val answerRegex = Regex(answerPattern)
        answerRegex.findAll(text).forEach { matchResult ->
            val startIndex = matchResult.range.first
            val endIndex = matchResult.range.last + 1
            
            val colonIndex = text.indexOf(':', startIndex)
            if (colonIndex > startIndex) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#B0B0B0")),
                    startIndex,
                    colonIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(20, true),
                    startIndex,
                    colonIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    colonIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            
            // 回答内容
            if (colonIndex > 0 && colonIndex < matchResult.range.last) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#B0B0B0")),
                    colonIndex + 1,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(18, true),
                    colonIndex + 1,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        
        // The spans are attached to the returned string, so the TextView shows them once it is
        // assigned in initView.
        return spannableString
    }

    override fun initData() {

    }

    companion object {
        /**
         * No extras are put in the Intent, and the page reads none, so every launch shows the same
         * content.
         */
        fun start(activity: FragmentActivity) {
            val intent = Intent(activity, UsageGuideActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * 获取悬浮提词器的使用指南文本
         */
        fun getUsageGuideText(): String {
            // The raw string starts at column 0, so trimIndent only drops the blank first and last
            // lines. The markers "【…】", "N. ", "• ", "Q: " and "A: " are what
            // createStyledGuideText styles, so changing them changes the formatting.
            return """
悬浮提词器使用指南

【功能介绍】
爱看提词器是一款专业的提词工具，可以在手机屏幕上以悬浮窗的形式显示台词内容，方便您在拍摄视频、直播或演讲时查看台词，无需频繁切换应用。

【使用步骤】

1. 创建台词
• 在首页点击"创建台词"按钮
• 输入标题和正文内容
• 点击保存按钮保存台词

2. 开启悬浮提词器
• 方式一：在首页点击"悬浮提词器"按钮，系统会自动选择第一个台词开启
• 方式二：在创建或编辑台词页面，点击"开启悬浮提词器"按钮
• 方式三：在台词列表中选择某个台词，点击选项菜单中的"开启悬浮提词器"

3. 授予悬浮窗权限
• 首次使用时，系统会提示您授予悬浮窗权限
• 请按照提示前往系统设置中开启"显示在其他应用的上层"权限
• 不同手机品牌的设置路径可能略有不同，请根据提示操作

4. 使用悬浮提词器
• 悬浮窗会在屏幕上显示台词内容
• 您可以拖动悬浮窗调整位置
• 可以调整字体大小、滚动速度等设置
• 支持暂停/继续滚动功能

【功能特点】

• 悬浮显示：不遮挡其他应用，可随时查看台词
• 自动滚动：支持自动滚动，可调节滚动速度
• 灵活控制：支持暂停、继续、重置等操作
• 多台词管理：支持创建多个台词，随时切换
• 文件夹分类：支持将台词分类到不同文件夹

【注意事项】

1. 权限要求
• 必须授予悬浮窗权限才能正常使用
• 如果权限被关闭，需要重新开启才能使用

2. 性能优化
• 建议在使用前关闭不必要的后台应用
• 如果出现卡顿，可以尝试重启应用

3. 使用建议
• 长时间使用时注意手机电量
• 建议在光线充足的环境下使用，确保清晰可见

【常见问题】

Q: 悬浮窗无法显示？
A: 请检查是否已授予悬浮窗权限，可以在系统设置中查看应用权限。

Q: 如何关闭悬浮窗？
A: 点击悬浮窗上的关闭按钮，或在应用内停止悬浮窗服务。

Q: 如何切换台词？
A: 关闭当前悬浮窗，然后选择其他台词重新开启。

Q: 悬浮窗可以调整大小吗？
A: 可以，通过悬浮窗上的设置按钮可以调整字体大小和窗口大小。

【技术支持】
如有其他问题，请联系客服或查看应用帮助中心。
        """.trimIndent()
        }
    }
}
