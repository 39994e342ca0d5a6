package com.draranor.video_editor.run

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app in Robolectric from the command line:
 *   mvn -q test-compile exec:exec@run [-Dapp.activity=<class>] [-Dapp.png=target/screen.png]
 *       [-Dapp.media=DIR] [-Dapp.share=FILE,...] [-Dapp.server=DIR] [-Dapp.steps="tap:New Project;wait:500;back"]
 *       [-Dapp.grant=PERMISSION,...] [-Dapp.deny=PERMISSION,...]
 * Without app.activity it starts the launcher activity of the manifest (MAIN/LAUNCHER).
 * app.media puts the files of DIR on the device as a user's media before the start; app.share
 * shares each file with the app (ACTION_SEND) as another app would, instead of the launcher start.
 * app.steps: tap:X, longpress:X (X = text or content description), type:TEXT, back,
 * swipe:X:DX:DY (X may be empty: the screen's centre; or X,Y pixels), longswipe:X:DX:DY (held first), wait:MS, separated by ';'. Activities the
 * app starts are followed. After the start and after each step it prints the text on screen, the
 * app's log lines at warning level and above and the notifications it posted, and writes a PNG
 * of the screen (app.png, then screen-1.png, screen-2.png ... beside it).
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
    private val context: Application = ApplicationProvider.getApplicationContext()
    /** The activities that run, as Android's back stack: the top one is shown. */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val top get() = stack.last().get()
    private var logsShown = 0
    private var toastsShown = 0
    private val notificationsShown = mutableSetOf<String>()
    private val permissionsAnswered = mutableSetOf<Any>()
    /** An activity started for a result: who asked, and with which intent. */
    private val resultTo = mutableMapOf<ActivityController<out Activity>, Pair<ActivityController<out Activity>, Intent>>()

    @Test
    fun run() {
        // frames come each 16 ms of the clock, as a display's vsync: a popup polls its position every frame, which
        // with Robolectric's default (a vsync at once, the clock moved on) would keep the looper busy for ever
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        ServiceHost.registerManifestServices(context)
        DeviceMedia.install(context)
        // app.server=DIR (or any value: the stand-in's own data) starts the asset server stand-in and points the app at it.
        val server = property("app.server")?.takeUnless { it.startsWith("http") }?.let { dir ->
            assetserver.AssetServer(File(dir).takeIf { it.isDirectory } ?: assetserver.AssetServer.ownData).start().also {
                System.setProperty("app.server", it.url)
                println("== asset server stand-in: ${it.url} (${it.data})")
            }
        }
        // permissions the user granted before (in the system settings)
        property("app.grant")?.split(',')?.let { shadowOf(context).grantPermissions(*it.toTypedArray()) }
        property("app.media")?.let { dir -> File(dir).listFiles()!!.filter { it.isFile }.sorted().forEach { DeviceMedia.add(context, it) } }
        val shares = property("app.share")?.split(',')?.map(::File).orEmpty()
        if (shares.isEmpty()) {
            val requested = property("app.activity")
            start(if (requested != null) Intent().setClassName(context, requested)
                else context.packageManager.getLaunchIntentForPackage(context.packageName) ?: error("no MAIN/LAUNCHER activity in the manifest"))
            follow()
        }
        for (file in shares) {
            val share = Intent(Intent.ACTION_SEND).setType(DeviceMedia.mimeOf(file, "video"))
                .putExtra(Intent.EXTRA_STREAM, DeviceMedia.add(context, file)).setPackage(context.packageName)
            val handler = context.packageManager.resolveActivity(share, 0)?.activityInfo ?: error("no activity of the app takes $share")
            start(share.setClassName(context, handler.name))
            follow()
        }
        val png = File(System.getProperty("app.png", "target/screen.png"))
        report(png)
        property("app.steps")?.split(';')?.map(String::trim)?.filter(String::isNotEmpty)?.forEachIndexed { i, step ->
            println("== step ${i + 1}: $step")
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> UserInput.tap(top, arg)
                "tapat" -> arg.split(',').let { UserInput.tapAt(top, it[0].toFloat(), it[1].toFloat()) }
                "longpress" -> UserInput.longPress(top, arg)
                "type" -> UserInput.type(top, arg)
                "back" -> UserInput.back(top)
                "swipe" -> arg.split(':').let { UserInput.swipe(top, it[0], it[1].toFloat(), it[2].toFloat()) }
                "longswipe" -> arg.split(':').let { UserInput.swipe(top, it[0], it[1].toFloat(), it[2].toFloat(), 1000) }
                // every activity closes and the launcher starts again; the app's files stay, as after a restart
                "restart" -> { stack.reversed().forEach { it.pause().stop().destroy() }; stack.clear(); start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!) }
                "wait" -> UserInput.waitFor(arg.toLong(), top)
                // the asset server stand-in forgets the tokens it issued, as when they expire
                "expire" -> server!!.expireTokens()
                else -> error("unknown step \"$step\"")
            }
            follow()
            report(File(png.parentFile, "${png.nameWithoutExtension}-${i + 1}.png"))
        }
    }

    /** An intent's extras, sorted by key, arrays as lists. */
    private fun describe(extras: Bundle?): Map<String, Any?> = extras?.let {
        it.keySet().sorted().associateWith { key ->
            when (val value = @Suppress("DEPRECATION") it.get(key)) {
                is LongArray -> value.toList(); is IntArray -> value.toList(); is Array<*> -> value.toList(); else -> value
            }
        }
    }.orEmpty()

    private fun property(name: String) = System.getProperty(name)?.takeIf { it.isNotBlank() }

    /** Starts an activity as Android would: a singleTask or singleTop one that runs gets the intent. */
    private fun start(intent: Intent) {
        val info = context.packageManager.getActivityInfo(intent.component!!, 0)
        println("== start ${info.name} ${describe(intent.extras)}")
        val running = stack.indexOfLast { it.get().javaClass.name == info.name }
        val reuse = running >= 0 && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE ||
            info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && running == stack.lastIndex)
        if (reuse) {
            while (stack.lastIndex > running) stack.removeLast().pause().stop().destroy()
            stack.last().pause().newIntent(intent).resume()
            return
        }
        stack.lastOrNull()?.takeUnless { it.get().isFinishing }?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<out Activity>
        stack += Robolectric.buildActivity(cls, intent).setup().visible()
    }

    /** Runs what the app posted, starts the activities and services it asked for, drops the finished activities. */
    private fun follow() {
        val looper = shadowOf(Looper.getMainLooper())
        while (true) {
            // Longer than the splash's delay (1 s).
            looper.idleFor(Duration.ofMillis(1500))
            // a permission the app asks for is allowed, as the user taps "Allow"
            stack.lastOrNull()?.get()?.let { activity ->
                val asked = shadowOf(activity).lastRequestedPermission ?: return@let
                if (!permissionsAnswered.add(asked)) return@let
                // ... or denied, as the user taps "Don't allow", for those named in app.deny
                val denied = property("app.deny")?.split(',').orEmpty()
                val results = IntArray(asked.requestedPermissions.size) { if (asked.requestedPermissions[it] in denied) -1 else 0 }
                shadowOf(context).grantPermissions(*asked.requestedPermissions.filterNot { it in denied }.toTypedArray())
                println("== permission ${if (results.any { it != 0 }) "denied" else "allowed"}: ${asked.requestedPermissions.joinToString()}")
                UserInput.answerPermissions(activity, asked, results)
                // the app draws its answer (and loads what it was let read) as the system dialog closes
                UserInput.waitFor(1000)
            }
            generateSequence { shadowOf(context).nextStartedService }.forEach(ServiceHost::startCommand)
            val next = shadowOf(context).nextStartedActivity
            // MediaStore's delete confirmation: the user taps "Allow"
            if (next?.action == DeviceMedia.DELETE_REQUEST) {
                println("== delete request allowed: ${next.clipData!!.let { c -> (0 until c.itemCount).map { c.getItemAt(it).uri } }}")
                DeviceMedia.answerDeleteRequest(stack.last().get(), next, true)
                UserInput.waitFor(1000)
                continue
            }
            // a chooser has no activity here to start: it is shown
            if (next?.action == Intent.ACTION_CHOOSER) println("== chooser ${describe(next.extras)}")
            // a link opened (a browser, store or mail app, none here): its address is shown
            if (next?.action == Intent.ACTION_VIEW && next.component == null) println("== view ${next.data}")
            if (next?.component != null) {
                val caller = stack.lastOrNull()
                val forResult = caller?.let { generateSequence { shadowOf(it.get()).nextStartedActivityForResult }.lastOrNull { r -> r.intent.filterEquals(next) } }
                start(next)
                if (caller != null && forResult != null && stack.last() !== caller) resultTo[stack.last()] = caller to forResult.intent
                continue
            }
            val finished = stack.filter { it.get().isFinishing }
            if (finished.isEmpty()) break
            val wasTop = stack.last() in finished
            finished.forEach { stack.remove(it); it.pause().stop().destroy() }
            // the result of an activity started for one goes back to the one that asked, as Android does
            for (done in finished) {
                val asked = resultTo.remove(done)
                val code = shadowOf(done.get()).resultCode
                val data = shadowOf(done.get()).resultIntent
                if (asked == null && code == Activity.RESULT_CANCELED) continue
                println("== result of ${done.get().javaClass.name}: $code ${describe(data?.extras)}")
                if (asked != null && asked.first in stack) shadowOf(asked.first.get()).receiveResult(asked.second, code, data)
            }
            if (stack.isEmpty()) { println("== the app closed"); exitProcess(0) }
            if (wasTop) stack.last().restart().resume()
        }
    }

    private fun report(png: File) {
        println("== ${top.javaClass.name} (${top.title})")
        ScreenReader.texts(top).forEach { println("  $it") }
        val logs = ShadowLog.getLogs()
        logs.drop(logsShown).filter { it.type >= Log.WARN }
            .forEach { println("  log ${"VDIWEA"[it.type - 2]}/${it.tag}: ${it.msg}${it.throwable?.let { t -> " ($t)" }.orEmpty()}") }
        logsShown = logs.size
        if (ShadowToast.shownToastCount() > toastsShown) println("  toast ${ShadowToast.getTextOfLatestToast()}")
        toastsShown = ShadowToast.shownToastCount()
        for (notification in shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications) {
            val text = "${notification.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${notification.extras.getCharSequence(Notification.EXTRA_TEXT)}"
            if (notificationsShown.add(text)) println("  notification $text")
        }
        ScreenReader.screenshot(top, png)
        println("== screenshot: ${png.absolutePath}")
    }
}
