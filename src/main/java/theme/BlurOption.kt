package theme

import model.BlurType

/** One entry of the blur panel's type row (ColorPickerPanel kind 1): its type and icon. */
class BlurOption(@JvmField val type: BlurType, @JvmField val icon: String)
