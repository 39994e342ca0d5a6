package app.callbacks

/**
 * Supertypes that app.editor.ui.AnnotationLoader names and no file declares: the merged panels it
 * holds answer to them, but no caller reaches a member through either, so they declare none.
 */
interface ActionCallback

interface ContentCallback
