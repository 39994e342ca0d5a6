// Stands in for kotlinx.coroutines.sync's MutexImpl.CancellableContinuationWithOwner (R8 name kc.b_2): the waiting lock call and its owner.
package kc

class b_2(val owner: Any?)
