package app.parcel

/**
 * Sets builder.f to true and changes nothing else. It has no state, so one instance serves every
 * call.
 */
object JsonOptionsLambda : (uc.i_2) -> Unit {
    override fun invoke(builder: uc.i_2) {
        builder.f = true
    }
}
