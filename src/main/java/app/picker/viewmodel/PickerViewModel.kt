package app.picker.viewmodel

import com.bumptech.glide.currentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.picker.model.MediaPickerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.ContentResolver
import android.provider.MediaStore
import app.media4.MediaHelper
import bridge.AndroidInterfaceHolder
import media.PermissionType
import media.MediaModel
import model.MediaType

/**
 * The media picker's state: the device's items ([mediaList], [mediaFlow]) with their selection
 * flags, the search and folder, the permission and album flags the picker screen (MediaPickerScreen)
 * shows by, and the loading while the picked items are handed back (MediaSelectionController, which
 * knows it as viewmodel.MediaPickerViewModel).
 */
class PickerViewModel(@JvmField val model: MediaPickerModel) : app.picker.state.PickerStateHolder() {
    /** The model's listed files (what its sort and search reorder and refill). */
    val mediaList: SnapshotStateList<MediaModel> get() = model.items
    val mediaFlow = MutableStateFlow<List<MediaModel>>(emptyList())
    val searchQuery: MutableState<String> get() = query
    val selectedFolder: MutableState<String?> = mutableStateOf(null)
    val selectionChannel: MutableState<Boolean> = mutableStateOf(false)

    val hasPermission = MutableStateFlow(false)
    val showPermissionRequest = MutableStateFlow(false)
    val showAlbumPicker = MutableStateFlow(false)
    val showGrantDialog = MutableStateFlow(false)
    val showAllFilesBanner = MutableStateFlow(false)
    val awaitingResume = MutableStateFlow(false)
    /** The Android permissions of the model's media permissions not yet held (MediaHelper.getPermissions; PHOTO_PERMISSION is its PHOTOS). */
    val requestedPermissions: List<String>
        get() = MediaHelper.getPermissions(ArrayList(model.permissions.map { PermissionType.valueOf(it.toString().removeSuffix("_PERMISSION").replace("PHOTO", "PHOTOS")) })).toList()

    val loader = Loader(CoroutineScope(Dispatchers.Main))

    /** The preview, the sources its pager lists (the model's media types), the permission request and its answer, the album picker. */
    val preview = MediaPreview()
    val pagerData: List<String> get() = model.mediaTypes.map { (it as? MediaType)?.category ?: it.toString() }
    val permissionRequester = PermissionRequester()
    val permissionCallback: (Map<String, Boolean>) -> Unit = { result ->
        // An empty answer: none was left to ask for, or the request was cut short (a denial). EditorActivity's picker has no AndroidInterface: its activity is d_2.b's.
        val granted = if (result.isEmpty()) requestedPermissions.isEmpty() else result.values.all { it }
        hasPermission.value = granted
        if (granted) loadMedia((AndroidInterfaceHolder.androidInterface?.activity ?: com.bumptech.glide.d_2.b?.currentActivity()!!).contentResolver)
        showPermissionRequest.value = false
        showGrantDialog.value = !granted
    }
    val albumPicker = AlbumPicker()
    val albumPickerState = AlbumPickerState(this)
    /** The grant dialog's and album sheet's flags under the names grid.ResetFlagsAction/ToggleHandler read. */
    @Suppress("UNCHECKED_CAST") @JvmField val dialogVisible: fc.W_2 = fc.W_2.Over(showGrantDialog as MutableStateFlow<Any?>)
    @Suppress("UNCHECKED_CAST") @JvmField val sheetVisible: fc.W_2 = fc.W_2.Over(showAlbumPicker as MutableStateFlow<Any?>)

    /** The toolbar's selection handed to the list's flags (updateSelection); a query becomes the search. */
    @Suppress("UNCHECKED_CAST")
    fun submitSelection(items: SnapshotStateList<*>, selected: Boolean) = updateSelection(items as List<MediaModel>, selected)

    @Suppress("UNUSED_PARAMETER")
    fun submitQuery(text: String, submit: Boolean) { searchQuery.value = text }

    /** Lists the device's media of the model's types from the media store (MediaHelper.fromCursor), newest first, as its items. */
    fun loadMedia(resolver: ContentResolver) {
        loader.scope.launch {
            val items = withContext(Dispatchers.IO) {
                model.mediaTypes.flatMap { type ->
                    val uri = when (type as MediaType) {
                        MediaType.PHOTO -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        MediaType.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    // The columns fromCursor reads, by name for photos and in this order for the others.
                    val projection = arrayOf("_id", "_display_name", "_size", "duration", "_data", "date_modified", "date_added", "mime_type")
                    resolver.query(uri, projection, null, null, "date_added DESC")?.use { cursor ->
                        List(cursor.count) { cursor.moveToNext(); MediaHelper.fromCursor(cursor, type) }
                    }.orEmpty()
                }.filterNotNull().map {
                    MediaModel(null, it.displayName, it.uri, it.filePath, it.size, null, it.duration, it.mimeType, it.createdAt,
                        it.modifiedAt, null, mutableStateOf(false), mutableStateOf(0))
                }
            }
            mediaList.clear()
            mediaList.addAll(items)
            mediaFlow.value = items
        }
    }

    /** Sets the selection flag of each listed item whose file is among [items]; a deselected item's count goes to 0. */
    fun updateSelection(items: List<MediaModel>, selected: Boolean) {
        val paths = items.map { it.filePath }.toSet()
        for (item in mediaList) {
            if (item.filePath in paths) {
                item.selected.value = selected
                if (!selected) item.selectionCount.value = 0
            }
        }
    }

    /** The loading shown while the picked items are handed back; [isLoading] keeps a second hand-back from starting. */
    class Loader(@JvmField val scope: CoroutineScope) {
        @JvmField var isLoading = false
        val showing = MutableStateFlow(false)

        suspend fun showLoading() {
            showing.value = true
        }

        fun stopLoading() {
            isLoading = false
            showing.value = false
        }
    }
}
