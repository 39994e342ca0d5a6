package options

/** The blur panel's list of type options (ColorPickerPanel kind 1, its painter). */
class OptionList {
    @JvmField var items: List<Any?> = ArrayList()
}
