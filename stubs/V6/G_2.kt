// Stands in for R8's merged suspend lambda class V6.G_2 as the message consumer that EditorContext
// kind 26 (its copy of datastore's SimpleActor) takes: a suspend function of the message.
package V6

typealias G_2 = suspend (Any?) -> Unit
