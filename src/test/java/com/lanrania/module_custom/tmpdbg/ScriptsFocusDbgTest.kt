package com.lanrania.module_custom.tmpdbg

import com.lanrania.module_custom.openEditor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScriptsFocusDbgTest {
    @Test
    fun dbg() {
        val p = openEditor()
        val t = p.binding.etTitle
        println("DBG focus0=${p.currentFocus} title w=${t.width} h=${t.height} layoutValid=${t.isLaidOut} focusable=${t.isFocusable} fitm=${t.isFocusableInTouchMode} inTouch=${t.isInTouchMode} attached=${t.isAttachedToWindow} shown=${t.isShown}")
        val r = t.requestFocus()
        println("DBG req=$r focus1=${p.currentFocus} hasFocus=${t.hasFocus()} isFocused=${t.isFocused}")
        val r2 = p.binding.etScript.requestFocus()
        println("DBG req2=$r2 focus2=${p.currentFocus}")
    }
}
