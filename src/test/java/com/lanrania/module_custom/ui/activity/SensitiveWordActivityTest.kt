/*
 * Exercises the sensitive-word checker through its screen and its two dialogs. Each test starts
 * the activity the way a caller would, by capturing the intent that startWithContent builds. It
 * then clicks confirm and waits for the result card before reading the highlight and click spans
 * left in the text box. The file also declares the idle and rowWithText helpers, which
 * HotTemplateTest uses too.
 */
package com.lanrania.module_custom.ui.activity

import android.os.Looper
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.module_custom.R
import com.lanrania.module_custom.rows
import com.lanrania.module_custom.toast
import com.lanrania.module_custom.waitUntil
import com.lanrania.module_custom.ui.dialog.IndustrySelectionDialog
import com.lanrania.module_custom.ui.dialog.SensitiveWordDetailDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SensitiveWordActivityTest {

    private fun open(content: String): SensitiveWordActivity {
        // A plain FragmentActivity serves only as the caller, so the intent startWithContent
        // builds can be captured and replayed.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SensitiveWordActivity.startWithContent(caller, content)
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(SensitiveWordActivity::class.java, intent).setup().get()
    }

    private fun detect(activity: SensitiveWordActivity) {
        activity.binding.tvConfirm.performClick()
        // Detection finishes asynchronously, and the result card becoming visible marks that it is
        // done.
        waitUntil { activity.binding.clResultCard.visibility == View.VISIBLE }
    }

    @Test
    fun detectHighlightsWordsAndShowsCard() {
        val activity = open("这是最好的产品，全网第一")
        // Before any choice, the industry shown is the default one.
        assertEquals("通用", activity.binding.tvIndustry.text.toString())
        detect(activity)

        assertEquals("检测到敏感词", activity.binding.tvResultTitle.text.toString())
        assertEquals("共检测到 2 个敏感词", activity.binding.tvResultInfo.text.toString())
        val text = activity.binding.etContent.text as Spanned
        // Each highlighted word carries a background color span, and its span range is mapped back
        // to the word it covers.
        val marked = text.getSpans(0, text.length, BackgroundColorSpan::class.java)
            .map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(setOf("最", "第一"), marked.toSet())
    }

    @Test
    fun tappingAWordOpensItsDetail() {
        val activity = open("全网第一")
        detect(activity)
        val text = activity.binding.etContent.text as Spanned
        // "第一" is the only match, so exactly one click span exists. Calling it directly stands in
        // for a tap on the word.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(activity.binding.etContent)
        idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("SensitiveWordDetailDialog") as SensitiveWordDetailDialog
        val view = dialog.requireView()
        assertEquals("第一", view.findViewById<TextView>(R.id.tvWord)!!.text.toString())
        // The detail dialog shows the tapped word together with its category.
        assertEquals("绝对化用语", view.findViewById<TextView>(R.id.tvType)!!.text.toString())
    }

    @Test
    fun replaceTurnsWordsIntoStars() {
        val activity = open("这是最好的产品，全网第一")
        detect(activity)
        activity.binding.btnReplace.performClick()
        idle()

        // Each matched character becomes one star, so the text keeps its length: "最" becomes "*"
        // and "第一" becomes "**".
        assertEquals("这是*好的产品，全网**", activity.binding.etContent.text.toString())
        // Replacing hides the result card, since the earlier result no longer matches the text.
        assertEquals(View.GONE, activity.binding.clResultCard.visibility)

        // Leading spaces are kept, and the words found are still where the box has them.
        val padded = open("  全网第一")
        detect(padded)
        padded.binding.btnReplace.performClick()
        idle()
        assertEquals("  全网**", padded.binding.etContent.text.toString())
    }

    @Test
    fun typingMovesTheCursorOnAndRefocusKeepsTheResultUntilTheTextChanges() {
        val activity = open("全网第一")
        val box = activity.binding.etContent
        box.setSelection(2)
        "很好".forEach { box.text.insert(box.selectionStart, it.toString()) }
        assertEquals("全网很好第一", box.text.toString())

        detect(activity)
        box.clearFocus()
        // Losing and regaining focus must not clear the result: the card and the single highlight
        // for "第一" both remain.
        box.requestFocus()
        idle()
        assertEquals(View.VISIBLE, activity.binding.clResultCard.visibility)
        assertEquals(1, (box.text as Spanned).getSpans(0, box.length(), BackgroundColorSpan::class.java).size)
        // Any edit to the text hides the result card.
        box.text.append("！")
        assertEquals(View.GONE, activity.binding.clResultCard.visibility)
    }

    @Test
    fun pickedIndustryDrivesDetection() {
        val activity = open("美白祛斑")
        activity.binding.tvIndustry.performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("IndustrySelectionDialog") as IndustrySelectionDialog
        // The industry is chosen by tapping its row in the selection dialog's list.
        dialog.requireView().findViewById<RecyclerView>(R.id.rvIndustries)!!.rowWithText("美妆护肤").performClick()
        idle()

        assertEquals("美妆护肤", activity.binding.tvIndustry.text.toString())
        detect(activity)
        // With this industry, the text "美白祛斑" yields 2 matches.
        assertEquals("共检测到 2 个敏感词", activity.binding.tvResultInfo.text.toString())
    }

    @Test
    fun emptyInputIsRefused() {
        // Whitespace-only text counts as empty: a toast asks for input, and no result card is
        // shown.
        val activity = open("   ")
        activity.binding.tvConfirm.performClick()
        idle()

        assertEquals("请输入要检测的文本内容", toast())
        assertEquals(View.GONE, activity.binding.clResultCard.visibility)
    }
}

/**
 * Runs every task already due on the main looper without moving its clock forward.
 */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lays the list out and returns the row showing [text]. */
internal fun RecyclerView.rowWithText(text: String): View = rows().first { row ->
    ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
}
