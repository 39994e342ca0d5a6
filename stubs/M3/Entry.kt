// Stands in for Decompose's ChildItem (M3.c_2) under the name EditorContext.mapEntries reads it by.
package M3

typealias Entry = c_2
