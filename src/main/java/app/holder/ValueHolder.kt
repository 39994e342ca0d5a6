package app.holder

/** A slot holder the picker config (BackgroundPanel.buildConfig2) builds: by kind and flag, or for its panel (the picker's callback). */
class ValueHolder(val kind: Int, val flag: Boolean) {
    var first: Any? = null

    constructor(owner: Any?, kind: Int) : this(kind, false) {
        first = owner
    }
}
