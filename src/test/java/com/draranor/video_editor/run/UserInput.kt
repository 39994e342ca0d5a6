package com.draranor.video_editor.run

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What a user does on screen, in the activity's window or a dialog over it: tap, long-press, type, back, swipe. */
object UserInput {
    /** Something on screen: a Compose node or a View, and its centre in its window. */
    private class Target(val window: View, val node: SemanticsNode?, val view: View?, val x: Float, val y: Float)

    /**
     * Waits [ms] as a user does: real time passes for the background work, and the main looper runs beside it;
     * [activity]'s window is drawn each step, as a device draws its frames (Compose lays out when it draws).
     */
    fun waitFor(ms: Long, activity: Activity? = null) = repeat((ms / 50).toInt()) {
        Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        activity?.window?.decorView?.takeIf { it.width > 0 && it.height > 0 }?.let { root -> root.draw(android.graphics.Canvas(frame(root.width, root.height))) }
    }

    /** Runs the main looper beside the background work until [done], or until [seconds] have passed (the caller checks the outcome). */
    fun until(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private var frameBitmap: android.graphics.Bitmap? = null
    private fun frame(width: Int, height: Int) = frameBitmap?.takeIf { it.width == width && it.height == height }
        ?: android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888).also { frameBitmap = it }

    /**
     * The user's answer in the system's permission dialog ([results]: 0 allowed, -1 denied), handed to [activity] as
     * Android hands it: the request is closed first (dispatchRequestPermissionsResult), so a later request is shown again.
     */
    fun answerPermissions(activity: Activity, asked: org.robolectric.shadows.ShadowActivity.PermissionsRequest, results: IntArray) {
        Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.setBoolean(activity, false)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results)
    }

    fun tap(activity: Activity, label: String) = press(activity, label, SemanticsActions.OnClick, View::performClick, 0)

    fun longPress(activity: Activity, label: String) =
        press(activity, label, SemanticsActions.OnLongClick, View::performLongClick, 1000)

    private fun press(activity: Activity, label: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>,
                      click: (View) -> Boolean, holdMs: Long) {
        val target = find(activity, label)
        generateSequence(target.node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(action)?.action }
            ?.let { it(); return }
        // a row of a list (a menu's popup, for one) is tapped through its list, as a touch would
        if (holdMs == 0L) generateSequence(target.view) { it.parent as? View }.firstOrNull { it.parent is AdapterView<*> }?.let { row ->
            val list = row.parent as AdapterView<*>
            val position = list.getPositionForView(row)
            if (position >= 0) { list.performItemClick(row, position, list.getItemIdAtPosition(position)); return }
        }
        generateSequence(target.view) { it.parent as? View }.firstOrNull { if (holdMs > 0) it.isLongClickable else it.isClickable }
            ?.let { click(it); return }
        touch(target.window, listOf(target.x to target.y), holdMs)
    }

    /** Taps the activity's window at x, y pixels (as in the screenshot): an icon without a label. */
    fun tapAt(activity: Activity, x: Float, y: Float) = touch(activity.window.decorView, listOf(x to y), 0)

    /** Drags from the centre of [label] (of the screen when it is empty, or the pixel X,Y) by dx, dy pixels, after a hold of [holdMs]. */
    fun swipe(activity: Activity, label: String, dx: Float, dy: Float, holdMs: Long = 0) {
        val at = label.split(',').mapNotNull(String::toFloatOrNull).takeIf { it.size == 2 }
        val target = if (label.isEmpty()) activity.window.decorView.let { Target(it, null, it, it.width / 2f, it.height / 2f) }
            else if (at != null) activity.window.decorView.let { Target(it, null, it, at[0], at[1]) } else find(activity, label)
        touch(target.window, (0..10).map { target.x + dx * it / 10 to target.y + dy * it / 10 }, holdMs)
    }

    /** Types at the end of the focused text field, or else of the first one. */
    fun type(activity: Activity, text: String) {
        for (window in ScreenReader.windows(activity).reversed()) {
            val fields = views(window).filterIsInstance<RootForTest>()
                .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.filter { SemanticsActions.SetText in it.config }
            val node = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull()
            if (node != null) {
                val old = node.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()
                node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(old + text)); return
            }
            val field = (activity.currentFocus as? EditText)?.takeIf { it.rootView === window } ?: views(window).filterIsInstance<EditText>().firstOrNull()
            if (field != null) { field.requestFocus(); field.append(text); return }
        }
        error("no text field on screen")
    }

    /**
     * Back: a dialog or popup over the activity gets the back key; else the activity's back
     * (Compose holds on to the key while one of its nodes has focus outside touch mode).
     */
    fun back(activity: Activity) {
        val window = ScreenReader.windows(activity).last()
        @Suppress("DEPRECATION")
        if (window === activity.window.decorView) activity.onBackPressed()
        else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
    }

    private fun find(activity: Activity, label: String): Target {
        val all = ScreenReader.windows(activity).reversed().flatMap(::targets)
        return (all.firstOrNull { (labels, _) -> label in labels }
            ?: all.firstOrNull { (labels, _) -> labels.any { it.contains(label, ignoreCase = true) } })?.second
            ?: error("nothing on screen shows \"$label\"")
    }

    private fun targets(window: View): List<Pair<List<String>, Target>> {
        val out = mutableListOf<Pair<List<String>, Target>>()
        for (view in views(window)) {
            if (view is RootForTest) for (node in nodes(view.semanticsOwner.rootSemanticsNode)) {
                val labels = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
                val at = IntArray(2).also(view::getLocationInWindow)
                val centre = node.boundsInRoot.center
                if (labels.isNotEmpty()) out += labels to Target(window, node, null, at[0] + centre.x, at[1] + centre.y)
            }
            val labels = listOfNotNull((view as? TextView)?.text?.toString(), view.contentDescription?.toString())
            if (labels.isNotEmpty() && view.isShown) {
                val at = IntArray(2).also(view::getLocationInWindow)
                out += labels to Target(window, null, view, at[0] + view.width / 2f, at[1] + view.height / 2f)
            }
        }
        return out
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun touch(window: View, points: List<Pair<Float, Float>>, holdMs: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, point: Pair<Float, Float>) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, point.first, point.second, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            window.dispatchTouchEvent(event)
            event.recycle()
            looper.idle()
        }
        send(MotionEvent.ACTION_DOWN, points.first())
        waitFor(holdMs)
        for (point in points.drop(1)) { looper.idleFor(Duration.ofMillis(16)); send(MotionEvent.ACTION_MOVE, point) }
        send(MotionEvent.ACTION_UP, points.last())
    }
}
