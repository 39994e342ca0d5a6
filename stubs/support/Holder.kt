// Stands in for two library classes that R8 merged into one holder of content: Play Billing's
// QueryProductDetailsParams.Builder (the product list, built by common.Envelope) and ContentInfoCompat's
// Compat31Impl around a platform ContentInfo.
package support

class Holder {
    val kind: Int
    var content: Any? = null

    constructor(tag: Char, kind: Int) {
        this.kind = kind
    }

    constructor(content: Any?) {
        this.kind = -1
        this.content = content
    }
}
