package app.parcel

/**
 * Sets builder.f (R8 names JsonBuilder's fields in order: its sixth, prettyPrint where that field
 * is a Boolean) to true and changes nothing else. It has no state, so one instance serves every call.
 */
object JsonOptionsLambda : (uc.i_2) -> Unit {
    override fun invoke(builder: uc.i_2) {
        builder.prettyPrint = true
    }
}
