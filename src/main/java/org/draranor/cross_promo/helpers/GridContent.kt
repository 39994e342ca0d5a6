package org.draranor.cross_promo.helpers

/** The option grid's lazy content as WatermarkPanel names it, `GridContent(2, items, panel)`: MultiCaseLambda's case 2. */
typealias GridContent = MultiCaseLambda
