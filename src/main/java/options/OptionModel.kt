package options

/**
 * One option of the background panel's rows (BackgroundViewModel's feature and blur rows): its label,
 * whether it starts selected, its icon's name and a fourth flag that every background option leaves false.
 */
data class OptionModel(val label: String, val selected: Boolean, val icon: String, val flag: Boolean)
