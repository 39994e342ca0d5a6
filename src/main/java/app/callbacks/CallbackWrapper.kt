package app.callbacks

/** The picker host's event callback, which EffectSelectionViewModel's picker form keeps as its uiState (nothing reads it yet). */
class CallbackWrapper(@JvmField val callback: (Any?, Any?) -> Any?)
