package app.events.store

/** The runnable LambdaDispatcher kind 8 posts on the frame it makes, `RunnableAction(5)`; what kind 5 runs is told by no caller, so it runs nothing. */
class RunnableAction(@JvmField val kind: Int) : Runnable {
    override fun run() = Unit
}
