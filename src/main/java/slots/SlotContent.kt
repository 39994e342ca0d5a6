package slots

/** A slot's content as lambdas.ComposeUpdateScope kind 5 restarts it: render(value, composer, changed). */
interface SlotContent {
    fun render(value: Any?, composer: f0.r_2, changed: Int)
}
