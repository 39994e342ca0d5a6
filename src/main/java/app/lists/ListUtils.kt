package app.lists

/** List helpers (EffectSelectionViewModel.addEffect). */
object ListUtils {
    /** Drops every copy of [item] from [list]. */
    @Suppress("UNCHECKED_CAST")
    fun removeExisting(item: Any?, list: ArrayList<*>) {
        (list as ArrayList<Any?>).removeAll { it == item }
    }
}
