package wrapper

/** views.ViewWrapper under the name the effect picker's item pool imports it by. */
typealias ViewWrapper = views.ViewWrapper
