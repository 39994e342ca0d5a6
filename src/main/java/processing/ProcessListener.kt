package processing

/** Progress of a chunk merge. */
interface ProcessListener {
    /** [done] chunks of [total] have been re-encoded. */
    fun onProgress(done: Int, total: Int)
    fun onSuccess(outputPath: String)
    fun onFailure(error: String?)
}
