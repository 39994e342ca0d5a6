package app.export3

// The export settings that ExportMetaDataModel holds and the export dialog's rows pick from
// (ExportDialog reads them as ResolutionOption/FrameRateOption/CodeRateOption, EditorActionLambda
// reads OutputType as ExportOutputType). The defaults are the first commit's: P720, FR30,
// RECOMMENDED, which OutputFileConfigModel stores as 720, 30 and 10,000,000 (ExportContinuation:
// bit rate = width x height x fps x quality, so about 0.36 for a 1280 x 720 frame); a resolution
// of 2000 or more is "2k" on the export screen.

/** A setting of the export dialog: the row shows [label] for the current entry and [shortLabel] under each picker stop. */
interface AppSettingsEnum {
    val label: String
    val shortLabel: String
}

/** What an export makes. */
enum class OutputType { VIDEO, GIF }

typealias ExportOutputType = OutputType

/** The output's resolution: [value] is the short side in pixels. */
enum class Resolution(val value: Int, override val label: String, override val shortLabel: String) : AppSettingsEnum {
    P480(480, "480p", "480"),
    P720(720, "720p", "720"),
    P1080(1080, "1080p", "1080"),
    K2(2160, "2K", "2K")
}

typealias ResolutionOption = Resolution

/** The output's frame rate: [value] in frames per second. */
enum class FrameRate(val value: Int) : AppSettingsEnum {
    FR24(24), FR25(25), FR30(30), FR50(50), FR60(60);

    override val label: String get() = "$value fps"
    override val shortLabel: String get() = "$value"
}

typealias FrameRateOption = FrameRate

/** The output's bit rate: [value] is the bits per pixel and frame (the bit rate is width x height x fps x value). */
enum class CodeRate(val value: Float, override val label: String, override val shortLabel: String) : AppSettingsEnum {
    LOWER(0.18f, "Lower", "Lower"),
    RECOMMENDED(0.36f, "Recommended", "Rec."),
    HIGHER(0.72f, "Higher", "Higher")
}

typealias CodeRateOption = CodeRate
