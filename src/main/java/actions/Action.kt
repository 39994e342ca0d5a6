package actions

/** Marks a class the editor runs as an action (EditorModelProvider fills the gradient presets). */
interface Action
