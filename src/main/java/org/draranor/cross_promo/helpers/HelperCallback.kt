package org.draranor.cross_promo.helpers

/** The helpers' MultiCaseLambda (kind, first, second) under the name app.editor.MultiCaseLambda kind 11 builds it by. */
typealias HelperCallback = MultiCaseLambda
