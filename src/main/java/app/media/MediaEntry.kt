package app.media

import androidx.compose.runtime.State

/**
 * An entry of WatermarkPanel's media preview list: its loaded preview (a painter, or null while
 * none is loaded) and its media kind, whose ordinal picks the placeholder icon.
 */
interface MediaEntry {
    val preview: State<Any?>
    val mediaType: Enum<*>
}
