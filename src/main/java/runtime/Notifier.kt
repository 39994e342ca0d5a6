package runtime

/** Told of each value LambdaDispatcher kind 19 hands on. */
fun interface Notifier {
    fun onNotify(value: Any?)
}
