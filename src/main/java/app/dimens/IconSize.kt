package app.dimens

/** model.IconSize (the attribute models' size step) under the name ContentPanel imports it by. */
typealias IconSize = model.IconSize
