package common

/** What the colour picker's compiled segment (ColorPickerPanel.drawSegment, lambdas.ComposeUpdateScope kind 9) takes; no file reads a member of it. */
class AbsoluteQuadSegment
