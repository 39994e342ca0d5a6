package pickermodel

/** The picker's selection mode as cross_promo MultiCaseLambda's last branch compares it (SINGLE): the panel's PickMode. */
typealias SelectionMode = picker.BatchMode
