package app.grid

/** Recompose block of the media picker screen: the first commit's GridActionLambda (kind 0 showContent ... 6 showDivider). */
typealias ScreenRestarter = GridActionLambda
