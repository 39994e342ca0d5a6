// Stands in for Decompose's ChildItemFactory under the name the merged navigator (EditorContext
// kind 11) gives it: the L9.c_2 adapter.
package app.editor

typealias EditorViewUtils = L9.c_2
