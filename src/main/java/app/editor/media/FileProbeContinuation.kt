/*
 * Appends each item in order, sending a resolveName of 0 to primaryItems and any other value to
 * secondaryItems, without clearing either list.
 */
package app.editor.media

import app.model.Labeled
import app.video.EffectSelectionViewModel

internal suspend fun EffectSelectionViewModel.probeItems(items: List<Labeled>) {
    for (item in items) {
        if (resolveName(item) == 0) primaryItems.add(item) else secondaryItems.add(item)
    }
}
