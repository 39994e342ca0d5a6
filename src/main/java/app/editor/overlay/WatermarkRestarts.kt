package app.editor.overlay


/** Recompose block of WatermarkPanel's panelBackButton (1), scopeEffect (10): re-runs it with the caller's flags. */
class PanelRecompose(owner: WatermarkPanel, changed: Int, kind: Int) : app.editor2.PanelRecompose(changed, { c, f ->
    when (kind) {
        1 -> owner.panelBackButton(f, c)
        else -> owner.scopeEffect(f, c)
    }
})

/** Recompose block of WatermarkPanel's renderButtons (9): re-runs it with the caller's flags. */
class b_2(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : app.editor2.PanelRecompose(changed, { c, f -> owner.renderButtons(f, c) })

/** Recompose block of WatermarkPanel's CurveSlider (6), FeatureSwitch (11): re-runs it with the caller's flags. */
class PanelRestart(owner: WatermarkPanel, changed: Int, kind: Int) : app.editor2.PanelRecompose(changed, { c, f ->
    when (kind) {
        6 -> owner.CurveSlider(f, c)
        else -> owner.FeatureSwitch(f, c)
    }
})

/** Recompose block of WatermarkPanel's Panel (2): re-runs it with the caller's flags. */
class PanelRestartCallbacks(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : app.editor2.PanelRecompose(changed, { c, f -> owner.Panel(f, c) })
