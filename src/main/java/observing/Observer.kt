package observing

import items.ObservedItem

/** Told of the font model whose font it requested, once that font is ready (MultiCaseLambda kind 1: the text view model). */
fun interface Observer {
    fun observe(item: ObservedItem)
}
