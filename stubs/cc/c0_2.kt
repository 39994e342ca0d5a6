// Stands in for kotlinx.coroutines.Job (R8 name cc.c0_2, as EditorContext names it; cc.e0_2 is the
// same interface under the name other files use).
package cc

typealias c0_2 = kotlinx.coroutines.Job
