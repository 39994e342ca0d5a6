package resources

/** The screens' icons under the name the sound picker (SoundSelectionSheet) reads them by. */
typealias AppIcons = theme.AppIcons
