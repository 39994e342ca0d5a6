// Stands in for kotlinx.coroutines.ChildHandle (a job's handle on its parent) under its shrunk name cc.j, seen as
// the DisposableHandle it is (its parent in app/editor/MultiLambdaMembers.kt; the type itself is internal API).
package cc

typealias j = kotlinx.coroutines.DisposableHandle
