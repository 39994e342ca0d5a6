package org.draranor.cross_promo.helpers

/** MultiCaseLambda under its shrunk name (BackgroundPanel.renderPromo builds kind 11, the change log's items). */
typealias a_2 = MultiCaseLambda
