// Stands in for kotlinx.coroutines' ContextScope (R8 name U9.a_2; internal), which CoroutineScope(context) makes:
// as the CoroutineScope it is (EditorContext.startTimedJob launches in it).
package U9

typealias a_2 = kotlinx.coroutines.CoroutineScope
