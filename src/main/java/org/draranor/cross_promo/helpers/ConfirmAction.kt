package org.draranor.cross_promo.helpers

/** MultiCaseLambda under the name ComposeContentLambda's confirm dialog builds its confirm action by (kind 6: close or fall back). */
typealias ConfirmAction = MultiCaseLambda
