package ui.colorpicker

/** Recompose block of ColorPicker's drawColorPanel (0), drawTypeTabs (1), drawLayout (2), drawGradientPanel (3): re-runs it with the caller's flags. */
class PanelRecompose(owner: ColorPicker, changed: Int, kind: Int) : app.editor2.PanelRecompose(changed, { c, f ->
    when (kind) {
        0 -> owner.drawColorPanel(f, c)
        1 -> owner.drawTypeTabs(f, c)
        2 -> owner.drawLayout(f, c)
        else -> owner.drawGradientPanel(f, c)
    }
})

/** Recompose block of ColorPicker's drawSwitchRow: re-runs it with the caller's flags. */
class SwitchRowRecompose(owner: ColorPicker, selected: Boolean, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) :
    app.editor2.PanelRecompose(changed, { c, f -> owner.drawSwitchRow(f, c, selected) })
