package catalog

/** One effect category of the effect picker: its name and effects (written from EffectSelectorViewModel.refreshItemsFor). */
data class EffectCategory(
    val name: String = "",
    val effects: ArrayList<EffectOption>? = null,
)

/** One effect of a category: its name (the EffectsType's) and its asset path. */
data class EffectOption(val name: String = "", val path: String = "")
