package app.editor2

import lists.ListState

/**
 * Recompose block of the timeline's two-list composables, with both list states: kind 0 timelineTracks,
 * 1 and 2 autoScrollEffect, 3 and 4 timeline, 5 and 6 thumbScrollEffect, else scrollFollow.
 */
class ListsRestart(owner: ColorPickerPanel, thumbListState: ListState, timeListState: ListState, changed: Int, kind: Int) :
    PanelRecompose(changed, { c, f ->
        when (kind) {
            0 -> owner.timelineTracks(thumbListState, timeListState, c, f)
            1, 2 -> owner.autoScrollEffect(thumbListState, timeListState, c, f)
            3, 4 -> owner.timeline(thumbListState, timeListState, c, f)
            5, 6 -> owner.thumbScrollEffect(thumbListState, timeListState, c, f)
            else -> owner.scrollFollow(thumbListState, timeListState, c, f)
        }
    })
