/*
 * Runs one of several editor actions on a TextContainerUtils, picked by kind. The shadow (0),
 * border (2) and text colour (else) actions first copy the editor's current style fields into the
 * model list. They then, like kinds 1, 3 and 9, pass the editor's TextUIModel and the draft state
 * to TextStyler.requestStyle and call onChanged. The other kinds handle back navigation (4, 8),
 * the empty check plus mode callback (5), and switching the editor mode to TEXT_EDIT (6, after
 * copying the draft text) or TEXT_KEYBOARD (7).
 */
package app.ui

import app.editor.ui.TextContainerUtils
import app.draft2.TextDraftModel
import app.editor.shadow.BorderModel
import app.editor.shadow.ShadowModel
import app.editor.shadow.TextColorModel
import app.editor.shadow.TextUIModel
import model.ColorSelectionType
import app.state.ObservableValue
import kotlin.jvm.functions.Function0

class StateAction(
    val owner: TextContainerUtils,
    val kind: Int
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val textContainerUtils = this.owner
                val state = (textContainerUtils.editor as TextContainerUtils).state as ObservableValue<TextUIModel>
                // An empty list first gets a default entry so index 0 exists; only that first
                // shadow is replaced, and any later shadows stay as they were.
                if (state.value.shadows.isEmpty()) state.value.shadows.add(
                    ShadowModel()
                )
                val selectionType = state.value.shadowStyle.colorType.value
                val color = state.value.shadowStyle.color.value
                val colorModel = state.value.shadowStyle.gradient.value
                val alpha = state.value.shadowStyle.alpha.value
                val radius = state.value.shadowStyle.radius.value
                // Argument order here is selection type, colour, radius, gradient, alpha, unlike
                // BorderModel below, which takes alpha before gradient and size last.
                state.value.shadows[0] = ShadowModel(
                    selectionType,
                    color,
                    radius,
                    colorModel,
                    alpha,
                )
                val styler = textContainerUtils.styler as TextStyler
                val value = state.value
                // The style request takes the editor's updated model together with the draft
                // state, so the list edit above has to happen first; onChanged follows the
                // request.
                styler.requestStyle(value, textContainerUtils.state as ObservableValue<TextDraftModel>)
                (textContainerUtils.onChanged as () -> Unit)()
            }

            8 -> {
                // Same as kind 4 apart from the debug log line.
                android.util.Log.d("TEST_DATA", "SystemBackHandler: ")
                val onComplete = this.owner.onBack as () -> Unit
                onComplete()
            }

            1 -> {
                val textContainerUtils = this.owner
                val styler = textContainerUtils.styler as TextStyler
                val value = ((textContainerUtils.editor as TextContainerUtils).state as ObservableValue<TextUIModel>).value
                val state = textContainerUtils.state as ObservableValue<TextDraftModel>
                styler.requestStyle(value, state)
                (textContainerUtils.onChanged as () -> Unit)()
            }

            2 -> {
                val textContainerUtils = this.owner
                val state = (textContainerUtils.editor as TextContainerUtils).state as ObservableValue<TextUIModel>
                if (state.value.borders.isEmpty()) state.value.borders.add(
                    BorderModel()
                )
                val color = state.value.borderStyle.color.value
                val gradient = state.value.borderStyle.gradient.value
                val size = state.value.borderStyle.size.value
                val alpha = state.value.borderStyle.alpha.value
                val selectionType = state.value.borderStyle.selectionType.value
                // Border entry 0 is rebuilt from borderStyle in the order selection type, colour,
                // alpha, gradient, size; an empty list first gets a default BorderModel.
                state.value.borders[0] = BorderModel(
                    selectionType,
                    color,
                    alpha,
                    gradient,
                    size,
                )
                val styler = textContainerUtils.styler as TextStyler
                val value = state.value
                styler.requestStyle(value, textContainerUtils.state as ObservableValue<TextDraftModel>)
                (textContainerUtils.onChanged as () -> Unit)()
            }

            3 -> {
                val textContainerUtils = this.owner
                val styler = textContainerUtils.styler as TextStyler
                val value = ((textContainerUtils.editor as TextContainerUtils).state as ObservableValue<TextUIModel>).value
                val state = textContainerUtils.state as ObservableValue<TextDraftModel>
                styler.requestStyle(value, state)
                (textContainerUtils.onChanged as () -> Unit)()
            }

            4 -> {
                (this.owner.onBack as () -> Unit)()
            }

            5 -> {
                val draft = (this.owner.state as ObservableValue<TextDraftModel>).value
                // onEmpty runs only for zero-length draft text; the owner's mode callback runs
                // after it either way.
                if ((draft.input.text.value as CharSequence).isEmpty()) {
                    (this.owner.onEmpty as () -> Unit)()
                }
                (this.owner.mode as () -> Unit)()
            }

            6 -> {
                // Copies the draft input text into the editor's text before switching to
                // TEXT_EDIT, the same steps KeyboardVisibilityListener takes when the keyboard
                // hides.
                val editor = this.owner.editor as TextContainerUtils
                (editor.state as ObservableValue<TextUIModel>).value.text.value =
                    (this.owner.state as ObservableValue<TextDraftModel>).value.input.text.value
                (editor.mode as ObservableValue<ColorSelectionType>).value = ColorSelectionType.TEXT_EDIT
            }

            7 -> {
                // Only the mode changes here; no text is copied, unlike kind 6.
                val editor = this.owner.editor as TextContainerUtils
                (editor.mode as ObservableValue<ColorSelectionType>).value = ColorSelectionType.TEXT_KEYBOARD
            }

            9 -> {
                val textContainerUtils = this.owner
                val styler = textContainerUtils.styler as TextStyler
                val value = ((textContainerUtils.editor as TextContainerUtils).state as ObservableValue<TextUIModel>).value
                val state = textContainerUtils.state as ObservableValue<TextDraftModel>
                styler.requestStyle(value, state)
                (textContainerUtils.onChanged as () -> Unit)()
            }

            else -> {
                val textContainerUtils = this.owner
                val state = (textContainerUtils.editor as TextContainerUtils).state as ObservableValue<TextUIModel>
                if (state.value.colors.isEmpty()) state.value.colors.add(
                    TextColorModel()
                )
                // Unlike shadows and borders, every colour entry is updated in place from
                // colorStyle, and each has its colorStops reset to an empty list.
                for (shadowUIModel in state.value.colors) {
                    shadowUIModel.colorType = state.value.colorStyle.colorType.value
                    shadowUIModel.color = state.value.colorStyle.color.value
                    shadowUIModel.gradient = state.value.colorStyle.gradient.value
                    shadowUIModel.alpha = state.value.colorStyle.alpha.value
                    shadowUIModel.colorStops = emptyList()
                }
                val styler = textContainerUtils.styler as TextStyler
                val value = state.value
                styler.requestStyle(value, textContainerUtils.state as ObservableValue<TextDraftModel>)
                (textContainerUtils.onChanged as () -> Unit)()
            }
        }
    }
}
