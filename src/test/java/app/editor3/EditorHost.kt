package app.editor3

import android.app.Activity
import android.content.Context
import android.os.Looper
import app.host.ActivityHost
import app.model2.ActionRequest
import com.draranor.editor.data.models.DraftCardModel
import filemodels.VideoFileModel
import filemodels.VideoMetaData
import model.EditorFeature
import model.LoadState
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** The editor page's host, as the editor's tests give it to the view model. */
class EditorHost(private val context: Context) : ActivityHost {
    override fun getActivity(): Activity? = null
    override fun getContext(): Context = context
    override fun getDescription() = ""
    override fun getLabel() = ""
    override fun getLayoutId() = 0
    override suspend fun resolveAction(request: ActionRequest?): Any? = null
    override fun isReady() = true
    override fun refresh() {}
    override fun getSubtitle() = ""
    override fun getTitle() = ""

    /** The editor on [draft], once it has loaded as the screen sees it (the player's load state). */
    fun open(draft: DraftCardModel): EditorViewModel {
        val editor = EditorViewModel({}, { _, _ -> }, {}, null, null, { false }, draft, EditorFeature.ALL, false, null, this)
        val end = System.currentTimeMillis() + 5_000
        while (editor.playerState.value != LoadState.success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(LoadState.success, editor.playerState.value)
        return editor
    }

    /** The editor on a new draft of picked videos ([clips]: id and length each). */
    fun openNew(vararg clips: Pair<String, Long>): EditorViewModel = open(DraftCardModel(projectTitle = "New", videoFileModelList = clips.mapTo(ArrayList()) { (id, length) ->
        VideoFileModel(id, id, "/sdcard/$id.mp4", null, 0L, VideoMetaData(duration = length, dimension = Pair(1920, 1080)), null)
    }))
}
