package panels

import app.chart.ComposeComponents
import editing.EditModel
import overlay.OverlayModel
import settings.SettingsModel
import text.TextFormatter
import timing.TimingConfig
import tools.ToolsModel

/**
 * The editor's sections (app.denoise.ComposeLambda kinds 7, 9, 10, 11, 26) and what the duration line draws with.
 * No caller tells what the sections show: they draw nothing (rule 3).
 */
@Suppress("UNUSED_PARAMETER")
class EditorPanels(
    val widgets: ComposeComponents = ComposeComponents(),
    val textFormatter: TextFormatter = TextFormatter(),
    val timing: TimingConfig = TimingConfig(),
) {
    fun ToolsSection(model: ToolsModel, composer: f0.r_2, changed: Int) = Unit
    fun EditSection(model: EditModel, composer: f0.r_2, changed: Int) = Unit
    fun OverlaySection(model: OverlayModel, composer: f0.r_2, changed: Int) = Unit
    fun SettingsSection(model: SettingsModel, composer: f0.r_2, changed: Int) = Unit
}
