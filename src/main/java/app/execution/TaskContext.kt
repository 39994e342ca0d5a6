package app.execution

/** The context a store is built in (FileCompressionLambda's other mode); nothing tells more of it. */
interface TaskContext
