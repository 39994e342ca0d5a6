package gallery

import kotlinx.coroutines.flow.StateFlow

/** The gallery list of WatermarkPanel's TitleField: its items (an observable list) and the selected one. */
interface GalleryState {
    val selectedItem: StateFlow<Any?>
    val items: Any?
}
