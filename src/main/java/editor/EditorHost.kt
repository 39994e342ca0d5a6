package editor

import android.app.Activity
import android.content.Context
import app.host.ActivityHost
import app.model2.ActionRequest

/**
 * The running activity as the editor's view model and its screen reach it (app.host.ActivityHost;
 * the first commit's implementer, app.core.WrapperHandler, hands back only a MainActivity). It has
 * no texts or layout of its own and resolves no action requests.
 */
class EditorHost(private val hostActivity: Activity) : ActivityHost {
    override fun getActivity(): Activity = hostActivity

    override fun getContext(): Context = hostActivity

    override fun getDescription(): String = ""

    override fun getLabel(): String = ""

    override fun getLayoutId(): Int = 0

    override suspend fun resolveAction(request: ActionRequest?): Any? = null

    override fun isReady(): Boolean = true

    override fun refresh() {}

    override fun getSubtitle(): String = ""

    override fun getTitle(): String = ""
}
