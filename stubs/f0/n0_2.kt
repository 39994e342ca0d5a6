// Stands in for androidx.compose.runtime.ProduceStateScope (R8 name f0.n0_2: produceState's scope,
// whose value collectAsState sets; ExportContinuation kind 20). Used without type arguments, so
// it stands for ProduceStateScope<Any?>.
package f0

typealias n0_2 = androidx.compose.runtime.ProduceStateScope<Any?>
