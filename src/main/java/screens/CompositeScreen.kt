package screens

import app.editor.overlay.WatermarkPanel
import app.editor3.EditorViewModel
import names.ClassReference
import names.Identifier
import permission.PermissionHandler
import visitors.ArgumentVisitor

/**
 * The voice-over panel (WatermarkPanel kind 8: the editor, then delete, pause, done and voice-over update) under the name
 * BackgroundPanel's audio recorder builds it by; the panel's annotation visitor calls hand on to the same class.
 */
typealias CompositeScreen = WatermarkPanel

fun CompositeScreen(
    listener: EditorViewModel,
    onClickedDelete: (Any?) -> Any?,
    onClickedPause: (Any?) -> Any?,
    onClickedDone: (Any?) -> Any?,
    updateVoiceOver: (Any?) -> Any?,
) = WatermarkPanel(listener, { onClickedDelete(it) }, { onClickedPause(it) }, { onClickedDone(it) }, { updateVoiceOver(it) })
    .apply { host = listener.audioPermission }

/** Its compiled-form draw: the recorder's sheet with the editor's microphone permission (renderRow). */
fun WatermarkPanel.render(changed: Int, composer: f0.r_2) = renderRow(host as PermissionHandler, composer, changed)

/** The resolver's invoke under the visitor's name (the panel it gives back is a visitor too). */
fun WatermarkPanel.visitAnnotation(classRef: ClassReference, name: Identifier): ArgumentVisitor? = invoke(classRef, name) as ArgumentVisitor?

fun WatermarkPanel.visitEnum(name: Identifier, enumClass: ClassReference, entry: Identifier) = u(name, enumClass, entry)
