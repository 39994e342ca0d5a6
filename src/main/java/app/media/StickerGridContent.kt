/*
 * Fills either a lazy grid (kind 0) or a lazy row (any other kind) with one StickerCell for each
 * entry of stickers. Each cell gets a StickerSelectAction bound to panel and to that entry's
 * index.
 */
package app.media

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import kotlin.jvm.internal.Ref

class StickerGridContent(
  private val kind:
  Int,
  private val stickers: ArrayList<StickerCellUIModel>,
  private val panel: StickerPanelComposer
) : (Any?) -> Unit {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?) = when (kind) {
    // Content of the LazyVerticalGrid, keyed by the cell's uuid
    0 -> (p1 as LazyGridScope).itemsIndexed(
      stickers, key = StickerComposables(0) as (Int, StickerCellUIModel) -> Any
    ) { index, item ->
      val selected = Ref.IntRef()
      // The index is boxed so that the action reads it each time it is invoked.
      selected.element = index
      StickerCell(item, StickerSelectAction(0, panel, selected))
    }

    // Content of the LazyRow
    else -> (p1 as LazyListScope).itemsIndexed(stickers) { index, item ->
      val selected = Ref.IntRef()
      // This row passes no key, so its cells are tracked by position alone.
      selected.element = index
      StickerCell(item, StickerSelectAction(1, panel, selected))
    }
  }
}
