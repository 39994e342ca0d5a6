/*
 * Holds an optional label and formats it by kind: 1 as <label>, 2 as Phase('label'), anything else
 * as Object's default.
 */
package app.billing

class PhaseLabel {
    val kind: Int
    var label: String? = null

    constructor() {
        kind = 0
    }

    constructor(label: String?, kind: Int) {
        this.kind = kind
        this.label = label
    }

    override fun toString(): String = when (kind) {
        1 -> "<$label>"
        2 -> "Phase('$label')"
        else -> super.toString()
    }
}
