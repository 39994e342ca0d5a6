package palette

/** options.OptionList (the blur panel's type options) under the name DispatchLambda kind 14 reads the panel's palette by. */
typealias PaletteData = options.OptionList
