// Stands in for kotlinx.coroutines' Channel and SendChannel under their shrunk names ec.e_2 and
// ec.v_2 (SendChannel's e is trySend; in app/editor/MultiLambdaMembers.kt).
package ec

typealias e_2<E> = kotlinx.coroutines.channels.Channel<E>
typealias v_2<E> = kotlinx.coroutines.channels.SendChannel<E>
