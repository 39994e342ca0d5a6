// kotlinx.coroutines' CoroutineStart under the name coroutines.StartMode (app.editor.BringIntoViewNode).
package coroutines

typealias StartMode = kotlinx.coroutines.CoroutineStart
