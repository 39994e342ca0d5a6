// Stands in for WorkManager's TaskExecutor (R8 name i3.a_2).
package i3

typealias a_2 = androidx.work.impl.utils.taskexecutor.TaskExecutor
