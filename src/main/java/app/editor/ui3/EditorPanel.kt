package app.editor.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chart.ComposeComponents
import app.editor.callbacks.NavigationIntent
import app.export.ui.LabelItem
import f0.compose
import app.editor.callbacks.RootComponent
import bridge.AndroidInterfaceHolder
import platform.AndroidInterface

/**
 * Kind 6 is the app's main component, built by MainActivity.onCreate: it holds the root
 * component, the navigation state shared by the screens and the activity's AndroidInterface.
 * Other kinds are panels of the editor (see its callers in dispatch/, app/editor/state/).
 */
class EditorPanel(val kind: Int) {

    lateinit var rootComponent: RootComponent

    /** The navigation host (MultiLambda kind 14): the root component. */
    fun host(): RootComponent = rootComponent

    val navigationIntent = NavigationIntent()

    /** The running activity's interface, registered by MainActivity before this is built. */
    val androidInterface: AndroidInterface
        get() = AndroidInterfaceHolder.androidInterface
            ?: throw Exception("AndroidInterface not initialized")

    /** Waits for the answer of the system dialog that MainActivity gets as request 120. */
    var settingsResultCallback: ((Boolean) -> Unit)? = null

    /** Hands the dialog's answer to the waiting caller, once. */
    fun onSettingsResult(granted: Boolean) {
        val callback = settingsResultCallback
        settingsResultCallback = null
        callback?.invoke(granted)
    }

    /** The component kit a panel's cards are drawn with (LazyItemRenderer's label cards, read with a cast); a media grid panel's MediaSelectionController for dispatch.CancelAction. */
    @JvmField val content: Any? = ComposeComponents()

    /** Where a label card's click (SwitchedLambda 16) hands its quick action; nothing lists those cards yet. */
    var onQuickAction: (LabelItem) -> Unit = {}

    /** A toggle row (LazyItemRenderer kind 12): its label, and a switch showing checked whose change calls onToggle. */
    @Composable
    fun toggleRow(label: String, checked: Boolean, onToggle: () -> Unit) =
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            Switch(checked, { onToggle() })
        }

    fun toggleRow(label: String, checked: Boolean, onToggle: () -> Unit, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { toggleRow(label, checked, onToggle) }

    /** A section that expands (DispatchLambda2 variant 2's restart): a toggle row numbered by index, on while expanded, whose change calls onToggle; nothing tells what it shows open or reads of the controller. */
    @Suppress("UNUSED_PARAMETER")
    fun renderExpandableSection(expanded: Boolean, index: Int, controller: app.grid.MediaSelectionController, onToggle: () -> Any?, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { toggleRow(index.toString(), expanded, { onToggle() }) }

    /** A selectable row (dispatch.ParamsInvoker's restart): a toggle row numbered by code, on while selected, whose change calls onSelect; nothing tells more of what it shows. */
    fun renderSelectableRow(selected: Boolean, code: Int, onSelect: () -> Any?, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { toggleRow(code.toString(), selected, { onSelect() }) }
    /** A hint (ComposeCallback's other kinds' restart), drawn plainly: its index. */
    fun renderHintText(index: Int, composer: f0.r_2, changed: Int) = composer.compose(changed) { Text(index.toString()) }
    /** The clear-all bar and toolbar (dispatch.ScopeDispatcher's restarts); no file tells what they draw: empty restart groups. */
    fun renderClearAllBar(changed: Int, composer: f0.r_2) = composer.compose(changed) {}
    fun renderToolbar(changed: Int, composer: f0.r_2) = composer.compose(changed) {}
}
