package app.lut

/** A view model holding colour lookup tables, whose cache TaskCoroutine kind 8 releases (the flag: whether to keep the current one). */
interface LutViewModel {
    fun releaseLutCache(keepCurrent: Boolean)
}
