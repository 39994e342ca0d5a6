package pickermodel

/** A picked item's result as cross_promo MultiCaseLambda's last branch reads it (ordinals 0-2): the picker panel's PickResult. */
typealias MediaItemAction = pickmodel.PickResult
