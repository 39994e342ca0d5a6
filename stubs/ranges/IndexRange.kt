// kotlin.ranges.IntRange under the name ranges.IndexRange (app.editor.MultiCaseLambda kind 2).
package ranges

typealias IndexRange = IntRange
