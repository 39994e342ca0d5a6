package export

import app.state.ObservableValue
import options.ExportOption

/** An option of the export dialog with its progress from 0 to 1 (MultiCaseLambda kind 11). */
class ExportSettings(val option: ExportOption, val progress: ObservableValue<Float>)
