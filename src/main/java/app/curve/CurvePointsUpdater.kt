/*
 * Dispatches on kind: most kinds re-render one section of host, passing flags from
 * updateChangedFlags, while kind 3 stores edited tone-curve points. In kind 3 the points go into
 * the curve channel named by the panel's current GradingAction and are mirrored into two
 * observable values. It then calls updateValidity and the host's colorPanel function, in that
 * order. The file-level suppression allows references to members not normally visible from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.curve

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import app.ctrl.GradingAction
import app.editor.overlay.WatermarkPanel
import app.state.ObservableValue
import data.models.filterAdjustment.ToneCurveModel

class CurvePointsUpdater(
    private val host: WatermarkPanel,
    private val kind: Int = 3
) : Function2<Any?, Any?, Unit> {

    // The middle argument is not used.
    constructor(host: WatermarkPanel, group: Int, kind: Int) : this(host, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        // Kind 3 writes edited curve points; every other kind re-renders one part of host and
        // expects the composer (as the restart scope passes it, f0.r_2) as the first argument.
        when (kind) {
            0 -> host.renderActions(updateChangedFlags(1), first as f0.r_2)
            1 -> host.renderVariant(updateChangedFlags(9), first as f0.r_2)
            2 -> host.renderContent3(updateChangedFlags(1), first as f0.r_2)
            3 -> {
                // The second argument is not read in this branch.
                val newPoints = first as List<Offset>
                val vm = host.model as WatermarkPanel

                // toInt truncates toward zero, so an x of 127.9 is stored as 127.0; points keep
                // the order they arrive in.
                val newX = newPoints.map { it.x.toInt().toFloat() }
                val newY = newPoints.map { it.y.toInt().toFloat() }

                val curves = vm.model as ObservableValue<ToneCurveModel>
                // A mode outside these four changes no channel, but the two observables below and
                // the later calls still run.
                when ((vm.contextProvider as ObservableValue<GradingAction>).value) {
                    GradingAction.RGB_CURVE_MODE -> {
                        curves.value.rgbCurvex = newX
                        curves.value.rgbCurvey = newY
                    }
                    GradingAction.RED_CURVE_MODE -> {
                        curves.value.redCurvex = newX
                        curves.value.redCurvey = newY
                    }
                    GradingAction.GREEN_CURVE_MODE -> {
                        curves.value.greenCurvex = newX
                        curves.value.greenCurvey = newY
                    }
                    GradingAction.BLUE_CURVE_MODE -> {
                        curves.value.blueCurvex = newX
                        curves.value.blueCurvey = newY
                    }
                }
                (vm.annotationType as ObservableValue<Any?>).value = newX
                (vm.content as ObservableValue<Any?>).value = newY
                vm.updateValidity()
                (host.colorPanel as () -> Any?).invoke()
            }
            4 -> host.renderContent2(updateChangedFlags(1), first as f0.r_2)
            else -> host.renderContent(updateChangedFlags(1), first as f0.r_2)
        }
    }
}
