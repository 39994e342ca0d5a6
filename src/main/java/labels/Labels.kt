package labels

/** The labels app.denoise.ComposeLambda kind 9 reads: the duration line's label. */
object Labels {
    val durationLabel: String = "Duration: "
}
