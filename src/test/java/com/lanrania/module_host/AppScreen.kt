package com.lanrania.module_host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.lanrania.module_custom.texts
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not a test of its own (surefire's default names leave it out): starts the
 * app from the manifest's launcher activity with the OCR stand-in on 127.0.0.1, follows the activities it
 * opens, prints the visible text of the screen it ends on and saves app/target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppScreen {

    @Test
    fun show() {
        val server = tianapi.TianApiStubServer.start(18089)
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: android.app.Activity? = null
        while (intent != null) {
            val type = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
            activity = Robolectric.buildActivity(type, intent).setup().get()
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(100) }
            intent = shadowOf(app).nextStartedActivity
        }
        val root = activity!!.window.decorView
        println("== ${activity.javaClass.simpleName} ==")
        root.texts().forEach(::println)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.stop(0)
    }
}
