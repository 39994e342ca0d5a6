// Stands in for a kotlinx.coroutines Job implementation (R8 name cc.C; JobSupport is internal to
// kotlinx.coroutines, so named by the Job interface). Its cancel is `i`, as on cc.e0_2.
package cc

typealias C = kotlinx.coroutines.Job
