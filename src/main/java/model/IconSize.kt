package model

/** The size steps of the icon models under the name their screens use. */
typealias IconSize = FontWeights
