package org.draranor.cross_promo.helpers

import app.draft2.FilterDraftModel

/** A filter item's filter as MultiCaseLambda kind 9 compares it: its id as a number, -1 when it has none. */
class FilterRef(val id: Int)

val FilterDraftModel.filter: FilterRef get() = FilterRef(filterModel.id.toIntOrNull() ?: -1)
