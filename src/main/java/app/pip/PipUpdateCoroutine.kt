/*
 * Reacts to a PiP flow event by acting on the PipEditor in the holder, chosen by kind. Kind 0
 * saves the config and then reloads. Kind 1 only saves, and kind 2 only reloads. Other kinds
 * refetch the list, restart the batch job and reselect an item.
 */
package app.pip

import editor.compose.EditorPanelHolder
import app.session.EditorSession as PipDefaults
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class PipUpdateCoroutine(private val kind: Int, private val ownerRef: EditorPanelHolder)
{
    suspend fun run(value: Boolean)
    {
        when(kind)
        {
            0 ->
            {
                // Throws CancellationException if the coroutine was cancelled, before the editor
                // is touched.
                coroutineContext.ensureActive()

                val editor = ownerRef.value as PipEditor

                editor.saveConfig();
                editor.reloadPipList()
            }

            1 ->
            {
                var store = ownerRef.value as PipEditor;
                store.saveConfig()
            }

            2 ->
            {
                var store = ownerRef.value as PipEditor;
                store.reloadPipList()
            }

            else ->
            {
                coroutineContext.ensureActive()
                val base = ownerRef.value as PipEditor;

                val newList = base.getPipFileConfigModel()
                // The lookup uses the new list before it replaces pipConfigList. For example, if
                // the item with selectedId was deleted, selected is null and the default item is
                // selected and loaded.
                val selected = newList.firstOrNull { it.uuid == base.selectedId }

                base.pipConfigList = newList;

                PipEditor.updatePipList(newList);

                // Fall back to the default item when the selected one is no longer in the list
                if (selected == null)
                {
                    val fallback = PipDefaults.defaultPipItem;
                    base.selectItem(fallback)
                    PipEditor.launchWithId(fallback.uuid)
                }
                else
                {
                    base.selectItem(selected)
                    PipEditor.launchWithId(selected.uuid)
                }
            }
        }
    }
}
