package media

import options.OptionModel

/** The adjust row's entries as cross_promo MultiCaseLambda kind 8 builds them under this name: an OptionModel (label, selected, icon, flag). */
fun MediaItem(label: String, selected: Boolean, icon: String, flag: Boolean): OptionModel = OptionModel(label, selected, icon, flag)
