/*
 * A one-argument callback whose action is fixed by id at construction, and whose argument type
 * depends on that id. Id 0 adds lazy list items from the watermark panel's colorStore. Id 1 stores
 * typed text in annotationType and then updates the panel's flags. Id 2 handles an EditorOption
 * pick, and any other id sets the panel's model to false. Each branch casts owner.panel or
 * owner.viewModel, so the owner must hold the type that branch expects.
 */
package app.editor3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.editor.EditorContext
import app.errors.IllegalEnumException
import app.media.LazyItemRenderer
import app.media.ListItemGetter
import app.state.ObservableValue
import app.editor.overlay.WatermarkPanel
import model.EditorOption

@Suppress("UNCHECKED_CAST")
class EditorOptionHandler(
    private val id: Int,
    private val owner: EditorContext,
) :
    (Any) -> Unit {
    /** The owner first, as EditorContext.renderLabel builds it. */
    constructor(owner: EditorContext, id: Int) : this(id, owner)

    override fun invoke(p1: Any) {
        when (id) {
            0 ->     {
                val listState = (owner.panel as WatermarkPanel)
                    .colorStore as List<Any?>
                // The size is read once, so the items call uses the list's length at this moment;
                // no keys are given.
                val size = listState.size
                val contentType = ListItemGetter(listState, 20)
                val itemContent = LazyItemRenderer(listState, owner, 5)
                (p1 as LazyListScope).items(size, null, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)
            }
            1 -> {
                val text: String = p1 as String
                ((owner.panel as WatermarkPanel)
                    .annotationType as ObservableValue<String>)
                    .setValue(text)
                (owner.panel as WatermarkPanel).updateFlags()
            }
            2 -> {
                val option: EditorOption = p1 as EditorOption
                // The branch follows the ordinal, so reordering EditorOption changes which action
                // runs. Only 0 opens the noise reducer before closing the menu, 1 and 2 only close
                // it, and higher ordinals throw IllegalEnumException.
                when (option.ordinal) {
                    0 -> {
                        (owner.viewModel as EditorViewModel).openNoiseReducerApp((owner.viewModel as EditorViewModel).view.context)
                        (owner.viewModel as EditorViewModel).optionMenuOpen.value = false
                    }
                    1 -> (owner.viewModel as EditorViewModel).optionMenuOpen.value = false
                    2 -> (owner.viewModel as EditorViewModel).optionMenuOpen.value = false
                    else -> throw IllegalEnumException(0)
                }
            }
            else -> ((owner.panel as WatermarkPanel).model as ObservableValue<Boolean>).setValue(false)
        }
    }
}
