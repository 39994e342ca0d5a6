package app.picker.state

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.LayoutMode
import listener.SelectionListener
import media.MediaModel
import picker.BatchMode
import theme.AppTheme

/** What the picker screen's grid host draws: the items whose title holds [query], the picked ones marked. */
class GridParams(
    @JvmField val mediaList: List<*>,
    @JvmField val selected: List<*>,
    @JvmField val query: String,
    @JvmField val pickMode: BatchMode,
    @JvmField val listener: SelectionListener,
    @JvmField val secondaryAction: Any?,
) {
    /** The compiled form's call, with its defaults mask after the arguments (a left-out selection is none, a left-out query empty). */
    constructor(mediaList: List<*>, selected: List<*>?, query: String?, pickMode: BatchMode,
        listener: SelectionListener, secondaryAction: Any?, @Suppress("UNUSED_PARAMETER") defaults: Int) :
        this(mediaList, selected ?: emptyList<Any?>(), query ?: "", pickMode, listener, secondaryAction)
}

/** What the picker screen's list host draws: as [GridParams], in the layout [layoutMode] gives. */
class ListParams {
    @JvmField var mediaList: List<MediaModel> = emptyList()
    @JvmField var selected: List<MediaModel> = emptyList()
    @JvmField var query: String = ""
    @JvmField var layoutMode: LayoutMode = LayoutMode.LIST
    @JvmField var pickMode: BatchMode = BatchMode.SINGLE
    @JvmField var primaryAction: SelectionListener? = null
    @JvmField var secondaryAction: Any? = null
}

/**
 * The picker's items in [columns] columns: each tile shows its title, marked while picked; a click
 * tells [listener] the item was selected, after marking it as the picker's tiles do in [pickMode]
 * (SINGLE picks it once more, the others flip it; none leaves it); while the screen's type tab is chosen, that type's
 * items only. A true [refresh] scrolls back to the top and is cleared.
 */
@Composable
fun MediaItems(items: List<*>, selected: List<*>, query: String, columns: Int,
    listener: SelectionListener?, refresh: MutableState<Boolean>?, pickMode: BatchMode? = null) {
    val gridState = rememberLazyGridState()
    val flag = refresh?.value == true
    LaunchedEffect(flag) {
        if (flag) {
            gridState.scrollToItem(0)
            refresh?.value = false
        }
    }
    // The screen's chosen type tab (its model's source, as TabListener sets it): only that type's items.
    val tab = ((listener as? app.grid.MediaSelectionController)?.state?.uiState as? app.picker.model.MediaPickerModel)?.source?.value
    val shown = items.filterIsInstance<MediaModel>().filter { query.isEmpty() || (it.title ?: "").contains(query, ignoreCase = true) }
        .filter { item -> model.MediaType.entries.none { it.category == tab } || item.mediaType.category == tab }
    LazyVerticalGrid(GridCells.Fixed(columns), Modifier.fillMaxSize(), gridState) {
        items(shown) { item ->
            val picked = item.selected.value || selected.any { (it as MediaModel).filePath == item.filePath }
            Box(
                Modifier.fillMaxWidth().then(if (columns > 1) Modifier.aspectRatio(1f) else Modifier).padding(2.dp)
                    .background(if (picked) AppTheme.colors.accent else AppTheme.colors.surfaceVariant)
                    .clickable {
                        if (pickMode == BatchMode.SINGLE) {
                            item.selected.value = true
                            item.selectionCount.value += 1
                        } else if (pickMode != null) item.selected.value = !item.selected.value
                        listener?.onMediaSelected(item)
                    }
            ) {
                Text(item.title ?: "", Modifier.padding(4.dp), color = AppTheme.colors.onSurface)
            }
        }
    }
}

/** The number of columns of a layout mode: 4, 3 or a list's 1. */
fun columnsOf(mode: LayoutMode): Int = when (mode) {
    LayoutMode.GRID4x4 -> 4
    LayoutMode.GRID3x3 -> 3
    LayoutMode.LIST -> 1
}
