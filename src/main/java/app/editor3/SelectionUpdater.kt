/*
 * Replaces items whose label matches and passes all others through unchanged, acting as a
 * UnaryOperator. The editor form swaps the item labelled like editor.selectedFileConfig for
 * target, and the two-model form swaps the item labelled like target for reference.
 */
package app.editor3

import app.model2.FileConfigModel
import java.util.function.UnaryOperator

class SelectionUpdater private constructor(
    val kind: Int,
    val target: FileConfigModel,
    val reference: Any
) : UnaryOperator<FileConfigModel> {

    constructor(editor: EditorViewModel, target: FileConfigModel) : this(0, target, editor)
    constructor(target: FileConfigModel, reference: FileConfigModel) : this(1, target, reference)

    override fun apply(o: FileConfigModel): FileConfigModel {
        when (kind) {
            0 -> {
                val editor = reference as EditorViewModel
                return if (o.label == editor.selectedFileConfig.label) target else o
            }
            else -> {
                val target = reference as FileConfigModel
                // Here the local target shadows the field and is the reference model, which
                // replaces the matching item.
                return if (o.label == this.target.label) target else o
            }
        }
    }
}
