package app.editor2

/** Recompose block of the timeline's scaled marks: kind 0 transitions, else dividers, with the scale. */
class ScaleRestart(owner: ColorPickerPanel, scale: Float, changed: Int, kind: Int) :
    PanelRecompose(changed, { c, f -> if (kind == 0) owner.transitions(scale, c, f) else owner.dividers(scale, c, f) })
