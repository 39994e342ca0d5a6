package com.draranor.video_editor.run

import android.content.ComponentName
import android.content.Context
import android.view.Choreographer
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.ContinuationInterceptor

/**
 * The compose rule's host activity (ComponentActivity) is not in the app's manifest: this registers
 * it first. Use it as the rule before createComposeRule().
 */
class ComposeHostRule : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(
            ComponentName(context, ComponentActivity::class.java)
        )
        letComposeFramesRun()
    }
}

/**
 * Compose's main dispatcher keeps the choreographer it first met; a frame still scheduled when an earlier test ended
 * is dropped with that test's looper, and the flags left set stop every later frame. This clears them.
 */
fun letComposeFramesRun() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    dispatcher.javaClass.declaredFields.filter { it.type == Boolean::class.javaPrimitiveType }
        .forEach { it.isAccessible = true; it.setBoolean(dispatcher, false) }
    Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }.setBoolean(dispatcher.choreographer, false)
}
