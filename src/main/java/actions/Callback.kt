package actions

/** Marks a class the editor hands on as a callback (EditorModelProvider). */
interface Callback
