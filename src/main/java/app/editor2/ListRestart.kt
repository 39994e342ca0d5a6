package app.editor2

import lists.ListState

/** Recompose block of the timeline's rows: kind 0 timeRuler, else thumbnailRow, with the list state. */
class ListRestart(owner: ColorPickerPanel, listState: ListState, changed: Int, kind: Int) :
    PanelRecompose(changed, { c, f -> if (kind == 0) owner.timeRuler(listState, c, f) else owner.thumbnailRow(listState, c, f) })
