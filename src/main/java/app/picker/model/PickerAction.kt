package app.picker.model

/** An additional feature of the picker list (ListModel.additionalFeatureList): a header row drawn with its title. */
interface PickerAction {
    val title: String?
}
