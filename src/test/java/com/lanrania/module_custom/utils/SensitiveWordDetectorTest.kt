/*
 * These tests run SensitiveWordDetector.detectSensitiveWords against the Robolectric application
 * context and check case-insensitive matching, words that overlap, an omitted industry versus an
 * explicit one, an industry with no list, and whitespace-only text.
 */
package com.lanrania.module_custom.utils

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SensitiveWordDetectorTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun matchesIgnoreCaseAndKeepOverlappingWords() {
        // The text has "no.1" in lower case and the result reports "NO.1", so a match is returned
        // in the word list's spelling. Its position is 4 because 我, 们, 是 and the space fill
        // indexes 0 to 3.
        val byCase = SensitiveWordDetector.detectSensitiveWords(context, "我们是 no.1", 4)
        assertEquals(listOf("NO.1"), byCase.sensitiveWords)
        assertEquals(4, byCase.sensitiveWordDetails.single().position)

        // "最" and "最佳" overlap at 0; each occurrence of "最" is recorded.
        val overlap = SensitiveWordDetector.detectSensitiveWords(context, "最佳，最好", 4)
        // sensitiveWords holds each word once, while sensitiveWordDetails keeps one entry per
        // occurrence. In "最佳，最好" the second 最 is at index 3, after 最, 佳 and the comma.
        assertEquals(listOf("最", "最佳"), overlap.sensitiveWords)
        assertEquals(listOf("最" to 0, "最" to 3, "最佳" to 0),
            overlap.sensitiveWordDetails.map { it.word to it.position })
    }

    @Test
    fun defaultUnknownIndustryAndBlankText() {
        // With no industry argument, 特效治疗 is flagged and 美白祛斑 is not. Industry 1 does flag 美白祛斑,
        // so the default list is not the same as industry 1's list.
        assertTrue(SensitiveWordDetector.detectSensitiveWords(context, "特效治疗").hasSensitiveWord)
        assertFalse(SensitiveWordDetector.detectSensitiveWords(context, "美白祛斑").hasSensitiveWord)
        assertTrue(SensitiveWordDetector.detectSensitiveWords(context, "美白祛斑", 1).hasSensitiveWord)

        // Industry 99 has no list, and even text that the default flags comes back with nothing,
        // so an unknown industry does not fall back to the default list.
        val unknown = SensitiveWordDetector.detectSensitiveWords(context, "特效治疗", 99)
        assertFalse(unknown.hasSensitiveWord)
        assertTrue(unknown.sensitiveWordDetails.isEmpty())

        val blank = SensitiveWordDetector.detectSensitiveWords(context, " \n ")
        assertFalse(blank.hasSensitiveWord)
        assertTrue(blank.sensitiveWords.isEmpty())
    }
}
