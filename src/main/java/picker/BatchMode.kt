package picker

/**
 * How the media picker takes a selection (MediaPickerScreenModel.pickMode; the default is
 * BATCH_SINGLE). In BATCH_MULTIPLE a selected entry is counted down on a click instead of toggled
 * (ToggleAction); SINGLE shows no selection mark (MediaPickerView).
 */
enum class BatchMode {
    SINGLE,
    BATCH_SINGLE,
    BATCH_MULTIPLE,
}
