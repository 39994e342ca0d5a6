package common

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose
import functions.Action
import java.util.ArrayList
import media.PickerSource
import progress.ProgressState

/** Recompose block of WatermarkPanel's pickerOption (11): re-runs it with the caller's flags. */
class RecomposeWithArg(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int, source: PickerSource?) : PanelRecompose(changed, { c, f -> owner.pickerOption(source, c, f) })

/** Recompose block of WatermarkPanel's progressDialog (22): re-runs it with the caller's flags. */
class RecomposeWithTwoArgs(owner: WatermarkPanel, state: ProgressState, onDismiss: Action, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.progressDialog(state, onDismiss, c, f) })

/** Recompose block of WatermarkPanel's PointDragArea (1): re-runs it with the caller's flags. */
class PointsRestart(owner: WatermarkPanel, enabled: Boolean, points: ArrayList<*>, onPointChange: Ia.n_2, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.PointDragArea(enabled, points, onPointChange, c, f) })
