package thumbnail

import app.thumbnail.FrameExtractor
import kotlinx.coroutines.CoroutineScope

/**
 * The thumbnail step that the draft loader (kind 1) and the editor's session task (kind 0) run on
 * the IO dispatcher with the view model's frame extractor. The timeline's frames are extracted by
 * the refresh before it; the first commit holds no body for these kinds, so they do nothing more.
 */
class ThumbnailTask(val generator: FrameExtractor, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
