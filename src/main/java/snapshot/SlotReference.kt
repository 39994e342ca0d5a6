package snapshot

/** A value read during composition whose flags are set before it is stored (LambdaDispatcher kind 21). */
class SlotReference {
    @JvmField var flags = 0

    fun setFlags(value: Int) {
        flags = value
    }
}
