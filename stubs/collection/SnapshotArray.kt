// Compose runtime's MutableVector under the name collection.SnapshotArray (app.editor.BringIntoViewNode and
// MultiCaseLambda kind 0): the stand-in vectors.ObjectVector, which WrapperHandler's request queue holds.
package collection

typealias SnapshotArray = vectors.ObjectVector
