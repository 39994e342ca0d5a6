package com.draranor.video_editor.run

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Does for bound services what Android does and Robolectric leaves out: each service of the
 * manifest is created and its onBind binder is what a bindService connection receives; a started
 * service's intent goes to that same instance's onStartCommand.
 */
object ServiceHost {
    private val running = mutableMapOf<String, Service>()
    private var startId = 0

    fun startCommand(intent: Intent) {
        // Robolectric lists a bindService intent among the started ones too: a bare intent is a bind.
        if (intent.action == null && intent.data == null && intent.extras == null) return
        val service = running[intent.component?.className] ?: error("no service of the manifest takes $intent")
        println("== service ${service.javaClass.name} ${intent.action.orEmpty()}")
        service.onStartCommand(intent, 0, ++startId)
    }

    fun registerManifestServices(context: Context) {
        val app = context.applicationContext as Application
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES)
        for (declared in info.services.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(declared.name) as Class<out Service>
            val name = ComponentName(app, cls)
            val service = Robolectric.buildService(cls).create().get()
            running[declared.name] = service
            // per intent, so that each service of the manifest gets its own binds
            val intent = Intent().setComponent(name)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, service.onBind(intent))
        }
    }
}
