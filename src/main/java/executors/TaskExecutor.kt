package executors

import java.util.concurrent.Executor

/** The executor that SerialExecutor's second form hands its tasks to. */
interface TaskExecutor : Executor
