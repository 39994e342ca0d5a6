package palette

/** A colour picker's palette: its colour items (DispatchLambda kind 14). */
class PaletteData(val items: List<Any?>)
