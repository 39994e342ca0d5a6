package app.browser

import androidx.compose.material3.Text
import app.files.FileEntry
import app.state.PathState
import f0.compose
import f0.r_2

/** A file browser's path line (ComposeUpdateLambda kind 9 recomposes it, in compiled form): the path it is given. */
class BrowserScreen {
    @Suppress("UNUSED_PARAMETER")
    fun pathContent(file: FileEntry, pathState: PathState, path: String, composer: r_2, changed: Int) = composer.compose(0) { Text(path) }
}
