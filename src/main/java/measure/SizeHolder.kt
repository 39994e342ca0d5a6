package measure

/** A measured size in pixels, as OverlayPresenter fills it for a text overlay (its box). */
class SizeHolder {
    var width: Int = 0
    var height: Int = 0
}
