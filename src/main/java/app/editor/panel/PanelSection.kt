package app.editor.panel

/** A role of the merged WatermarkPanel named in its supertypes; no caller reaches a member of it. */
interface PanelSection
