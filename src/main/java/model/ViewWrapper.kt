package model

/** The feature views under the name EditorActivity opens its page on (ViewWrapper.ALL). */
typealias ViewWrapper = EditorFeature
