package app.callbacks

import io.ktor.util.Attributes

/** A default-value factory chosen by kind: kind 5 is ktor's installed-plugins map (concurrent Attributes), as DispatchLambda kind 10 creates it on first use. */
class DefaultValueLambda(val kind: Int) : () -> Any {
    override fun invoke(): Any = Attributes(true)
}
