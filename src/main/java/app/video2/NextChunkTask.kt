package app.video2

/**
 * What a chunk's reverse listener (ReverseSessionListener mode 1) runs once its chunk is done: it
 * goes on with the next chunk.
 */
fun interface NextChunkTask {
    fun invoke()
}
