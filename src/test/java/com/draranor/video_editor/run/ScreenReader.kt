package com.draranor.video_editor.run

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.io.FileOutputStream

/**
 * Reads what an activity shows: Compose semantics text + classic TextViews, in its own window and in
 * the dialogs and popups over it; renders them to PNG.
 */
object ScreenReader {
    /** The activity's window, then the windows (dialogs, popups) it opened, topmost last. */
    fun windows(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val all = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        val decor = activity.window.decorView
        return listOf(decor) + all.filter { it !== decor && it.isAttachedToWindow && it.isShown && owner(it.context) === activity }
    }

    private fun owner(context: Context?): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.let { owner(it.baseContext) }

    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        windows(activity).forEach { collect(it, out) }
        return out
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (v is RootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode, out)
        if (v is TextView && v.visibility == View.VISIBLE) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    private fun walk(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += "[field: $it]" }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[image: $it]" }
        node.children.forEach { walk(it, out) }
    }

    fun screenshot(activity: Activity, file: File): File {
        val windows = windows(activity)
        val root = windows.first()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (window in windows.drop(1)) {
            // A dialog dims what is under it; popups and dialogs sit where the window manager put them.
            val params = window.layoutParams as? WindowManager.LayoutParams ?: continue
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(0x99000000.toInt())
            // Robolectric leaves every window at 0, 0: place it by its gravity, as the window manager does.
            val at = Rect().also { Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, root.width, root.height), it) }
            canvas.save(); canvas.translate(at.left.toFloat(), at.top.toFloat()); window.draw(canvas); canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
