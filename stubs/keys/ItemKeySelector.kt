// The key lambda LazyListScope.items(list, key) takes: the sound list's rows (DispatchLambda kind 11) are keyed by
// their draft's uuid, a key the list can save (kind is R8's class id).
package keys

class ItemKeySelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as app.model2.SoundAudioDraftModel).uuid
}
