/*
 * Gives the media picker its composable helpers: a permission request with a resume watcher, a
 * full-screen preview of one item, and an album list drawn from the view model's items.
 * MediaPreview keeps its item and visibility in Compose state, so open and the close text
 * recompose whatever reads them. AlbumPickerState works out the folders on every read from
 * PickerViewModel.mediaList, so AlbumPicker's rows follow that list with no copy of their own.
 * AlbumPicker marks the row equal to the source state and hands the full folder path to its
 * listener.
 */
package app.picker.viewmodel

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import f0.compose
import f0.r_2
import media.MediaModel
import theme.AppTheme

/** Asks the system for the picker's permissions and tells the answer; and calls back when the app comes back to the front. */
class PermissionRequester {
    @Suppress("UNUSED_PARAMETER")
    fun request(permissions: List<String>, callback: (Map<String, Boolean>) -> Unit, composer: r_2, changed: Int) = composer.compose(0) {
        // The launcher is remembered across recompositions, and its result is the map of each
        // asked permission to whether it was granted.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { callback(it) }
        // Keyed on the list, so the request goes out once on entering composition and again only
        // when an unequal list arrives.
        LaunchedEffect(permissions) { launcher.launch(permissions.toTypedArray()) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun observeResume(enabled: Boolean, onResume: Function0<*>, composer: r_2, changed: Int) = composer.compose(0) {
        val owner = LocalLifecycleOwner.current
        // A new owner or enabled value disposes the old observer and adds a new one; the observer
        // keeps the onResume it was made with.
        DisposableEffect(owner, enabled) {
            val observer = LifecycleEventObserver { _, event -> if (enabled && event == Lifecycle.Event.ON_RESUME) onResume() }
            owner.lifecycle.addObserver(observer)
            // Taking the observer off on dispose stops the lifecycle from holding it after this
            // leaves composition.
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
    }
}

/** The picker's preview of one item, shown in place of its lists while [visible]; its close hides it. */
class MediaPreview {
    @JvmField val visible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val item: MutableState<MediaModel?> = mutableStateOf(null)

    /**
     * The item is set before visible turns on, so a reader that shows the preview finds its item
     * already there.
     */
    fun open(media: MediaModel) {
        item.value = media
        visible.value = true
    }

    @Suppress("UNUSED_PARAMETER")
    fun show(changed: Int, composer: r_2) = composer.compose(0) {
        Column(Modifier.fillMaxSize().background(AppTheme.colors.background)) {
            // Closing only hides the preview; item keeps the last media until open replaces it.
            Text("Close", Modifier.clickable { visible.value = false }.padding(12.dp), color = AppTheme.colors.accent)
            Text(item.value?.title ?: "", Modifier.padding(12.dp), color = AppTheme.colors.onSurface)
        }
    }
}

/** The folders of the picker's items (the album picker's entries). */
class AlbumPickerState(private val viewModel: PickerViewModel) {
    /**
     * A path such as "/sdcard/DCIM/Camera/a.jpg" gives "/sdcard/DCIM/Camera"; "a.jpg" or "/a.jpg"
     * gives "" and is dropped, and distinct keeps first-seen order.
     */
    val albums: List<String>
        get() = viewModel.mediaList.mapNotNull { it.filePath?.substringBeforeLast('/', "")?.ifEmpty { null } }.distinct()
}

/** The album picker: the folders, the one equal to [source] marked; a click tells [listener] the folder. */
class AlbumPicker {
    @Suppress("UNUSED_PARAMETER")
    fun show(source: MutableState<String?>, listener: Function1<Any?, *>, state: AlbumPickerState, composer: r_2, changed: Int) =
        composer.compose(0) {
            Column(Modifier.fillMaxWidth().background(AppTheme.colors.background)) {
                for (album in state.albums) {
                    // The label is the last segment ("Camera"), but the listener gets the full
                    // path, so two folders with the same last name look alike yet stay apart.
                    Text(album.substringAfterLast('/'), Modifier.fillMaxWidth().clickable { listener(album) }.padding(12.dp),
                        color = if (album == source.value) AppTheme.colors.accent else AppTheme.colors.onSurface)
                }
            }
        }
}
