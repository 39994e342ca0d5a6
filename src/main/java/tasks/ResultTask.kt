// profileinstaller's DeviceProfileWriter result lambda, which holds the writer (R8 merged the writer
// into EditorStateManager): hands a result code and its data to the writer's diagnostics callback.
// Declared nowhere; written from the manager's call. It comes into the build with EditorStateManager.
package tasks

import androidx.profileinstaller.ProfileInstaller
import app.editor.EditorStateManager
import java.io.Serializable

class ResultTask(val writer: EditorStateManager, val code: Int, val kind: Int, val data: Serializable?) : Runnable {
    override fun run() {
        (writer.pendingEdits as ProfileInstaller.DiagnosticsCallback).onResultReceived(code, data)
    }
}
