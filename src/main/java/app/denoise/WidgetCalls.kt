/*
 * Adapts compiled-form widget calls, which carry a composer and change flags, to plain Compose
 * widgets. The four ComposeComponents functions draw their content inside composer.compose with 0,
 * not the caller's changed value. EditorScreen instead hands changed and the inner composer
 * straight on.
 */
package app.denoise

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.chart.ComposeComponents
import app.model2.IconAttributeModel
import com.draranor.editor.activity.EditorActivity
import editor.EditorContent
import f0.compose

/** The widget calls ComposeLambda makes under its own names: ComposeComponents' icon, texts and text field, and EditorActivity's screen. */
val IconAttributeModel.resource: IconAttributeModel get() = this

/**
 * The icon is clickable if clickable is true or bit 2 of defaults is set: clickable false with
 * defaults 2 gives (2 and 2) != 0, so true; defaults 1 gives false.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ComposeComponents.Graphic(icon: IconAttributeModel, clickable: Boolean, onClick: Any?, composer: f0.r_2, changed: Int, defaults: Int) =
    composer.compose(0) { showIconAttribute(icon, clickable || defaults and 2 != 0, onClick as (() -> Unit)?) }

/**
 * A null style falls back to TextStyle.Default.
 */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.RichText(text: AnnotatedString, style: TextStyle?, composer: f0.r_2, changed: Int, defaults: Int) =
    composer.compose(0) { Text(text, style = style ?: TextStyle.Default) }

@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.ValueText(text: String, style: TextStyle, composer: f0.r_2, changed: Int) =
    composer.compose(0) { Text(text, style = style) }

/**
 * Each edit's new text reaches onValueChange as Any?, and whatever it returns is dropped.
 */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.InputField(value: String, onValueChange: (Any?) -> Any?, composer: f0.r_2, changed: Int) =
    composer.compose(0) { BasicTextField(value, { onValueChange(it) }) }

/**
 * The editor argument goes unused; EditorContent gets only changed and composer.composer.
 */
@Suppress("UNUSED_PARAMETER")
fun EditorActivity.EditorScreen(editor: EditorContent, composer: f0.r_2, changed: Int) = EditorContent(changed, composer.composer)
