package app.export3

import app.draft2.WatermarkDraftModel

/**
 * Defaults: video output at P720 and FR30, recommended code rate, watermark reward not earned.
 */
data class ExportMetaDataModel(
    var outputType: OutputType = OutputType.VIDEO,
    var resolution: Resolution = Resolution.P720,
    var frameRate: FrameRate = FrameRate.FR30,
    var codeRate: CodeRate = CodeRate.RECOMMENDED,
    var watermarkHiddenRewardEarned: Boolean = false,
    val watermarkDraftModel: WatermarkDraftModel = WatermarkDraftModel()
) {
    /** The code rate, which the export reads as the quality factor of its bit rate. */
    val quality: CodeRate get() = codeRate

    val watermark: WatermarkDraftModel get() = watermarkDraftModel
}
