/*
 * Checks the template picker end to end, and the template list's search. The first test walks
 * three activities that start each other for a result. It then hands each result back by hand with
 * receiveResult, innermost first, so the editor finally receives the template text. The second
 * test types queries into the list's search box and counts the rows its adapter holds.
 */
package com.lanrania.module_custom.ui.activity

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotTemplateTest {

    @Test
    fun pickedTemplateIsInsertedIntoTheScript() {
        val create = Robolectric.buildActivity(CreateScriptActivity::class.java).setup().get()
        idle()
        // Focus is moved to the body first, because the picked template text is expected to be
        // inserted into the focused body.
        create.binding.etScript.requestFocus() // the user's cursor is in the body
        create.binding.tvTemplate.performClick()
        // The editor started the template list for a result. Its intent is reused to build the
        // list activity.
        val toList = shadowOf(create).nextStartedActivityForResult

        val list = Robolectric.buildActivity(HotTemplateListActivity::class.java, toList.intent).setup().get()
        list.binding.rvTemplates.rowWithText("工作汇报").performClick()
        val toDetail = shadowOf(list).nextStartedActivityForResult

        val detail = Robolectric.buildActivity(TemplateDetailActivity::class.java, toDetail.intent).setup().get()
        assertEquals("工作汇报", detail.binding.tvTemplateTitle.text.toString())
        detail.binding.tvCopy.performClick()
        // Copying finishes the detail page and leaves its result for the list to receive.
        assertTrue(detail.isFinishing)

        // The detail's result code and data go to the list first. The list then finishes, passing
        // the template on in its own result.
        shadowOf(list).receiveResult(toDetail.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        assertTrue(list.isFinishing)
        shadowOf(create).receiveResult(toList.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        idle()

        // Only the start of the body is checked, which is where the template text now sits.
        assertTrue(create.binding.etScript.text.toString().startsWith("各位领导、同事，下面我从进展"))
    }

    @Test
    fun searchFiltersByTitleCategoryAndDescription() {
        val list = Robolectric.buildActivity(HotTemplateListActivity::class.java).setup().get()
        fun shownFor(query: String): Int {
            list.binding.etSearch.setText(query)
            return list.binding.rvTemplates.adapter!!.itemCount
        }

        // An empty query shows all 5 templates.
        assertEquals(5, shownFor(""))
        // The query "VLOG" matches a title whatever its letter case.
        assertEquals(1, shownFor("VLOG"))        // title, any case
        assertEquals(2, shownFor("短视频口播"))   // category
        assertEquals(1, shownFor("暖场"))        // description
        // The clear icon is shown whenever the query is not empty.
        assertEquals(View.VISIBLE, list.binding.ivClear.visibility)
        assertEquals(0, shownFor("不存在的模板"))
        assertEquals(View.VISIBLE, list.binding.tvEmpty.visibility)

        // Clearing the query restores the full list and hides both the empty message and the clear
        // icon.
        list.binding.ivClear.performClick()
        assertEquals(5, list.binding.rvTemplates.adapter!!.itemCount)
        assertEquals(View.GONE, list.binding.tvEmpty.visibility)
        assertEquals(View.GONE, list.binding.ivClear.visibility)
    }
}
