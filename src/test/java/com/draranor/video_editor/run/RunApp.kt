package com.draranor.video_editor.run

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app in Robolectric from the command line:
 *   mvn -q test-compile exec:exec@run [-Dapp.activity=com.draranor.video_editor.activity.MainActivity] [-Dapp.png=target/screen.png]
 * Without app.activity it starts the launcher activity of the manifest (MAIN/LAUNCHER).
 * Prints the text on screen and writes a PNG of the window.
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore().run(Request.method(AppSession::class.java, "run"))
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Not a test (no *Test name, so surefire leaves it alone): the Robolectric session that RunApp drives. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSession {
    @Test
    fun run() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ServiceHost.registerManifestServices(context)
        val requested = System.getProperty("app.activity").orEmpty()
        val intent = if (requested.isNotEmpty()) Intent().setClassName(context, requested)
            else context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: error("no MAIN/LAUNCHER activity in the manifest")
        var activity = start(intent)
        // Follow the activities the app starts by itself (the splash starts MainActivity after its
        // delay): let the main looper run past the delay, then start whatever was asked for.
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(FOLLOW_DELAY)
            val next = shadowOf(activity).nextStartedActivity ?: break
            if (next.component == null) break
            activity = start(next)
        }
        ShadowLooper.idleMainLooper()
        println("== ${activity.javaClass.name} (${activity.title})")
        ScreenReader.texts(activity).forEach { println("  $it") }
        val png = File(System.getProperty("app.png", "target/screen.png"))
        ScreenReader.screenshot(activity, png)
        println("== screenshot: ${png.absolutePath}")
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        println("== start ${cls.name}")
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    companion object {
        /** Longer than the splash's delay (1 s). */
        val FOLLOW_DELAY: Duration = Duration.ofMillis(1500)
    }
}
