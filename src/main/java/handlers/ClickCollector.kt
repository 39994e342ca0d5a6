package handlers

import editor.compose.EditorPanelHolder
import kotlin.coroutines.Continuation

/**
 * The effect preview's collector of the player's clicks (effect.EffectCoroutine): declared
 * nowhere and no caller tells what a click does there, so it takes each and does nothing (rule 3).
 */
@Suppress("UNUSED_PARAMETER")
class ClickCollector(completion: Continuation<Any?>?, val host: EditorPanelHolder) : suspend (Any?) -> Unit {
    override suspend fun invoke(click: Any?) {}
}
