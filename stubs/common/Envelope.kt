// Stands in for three library classes that R8 merged into one holder with a value, picked by the
// constructor: QueryProductDetailsParams built from its builder (Play Billing), androidx.webkit's
// WebMessagePortImpl (kind 25) and WindowInsetsControllerCompat.Impl20 over a view (before API 30).
package common

import android.view.View
import billing.ProductRequest
import com.android.billingclient.api.QueryProductDetailsParams
import support.Holder

class Envelope {
    val kind: Int
    var value: Any? = null

    constructor(view: View, kind: Int) {
        this.kind = kind
        this.value = view
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /** QueryProductDetailsParams.Builder.build(): the builder's content is the product list. */
    constructor(builder: Holder) {
        this.kind = -1
        this.value = QueryProductDetailsParams.newBuilder()
            .setProductList((builder.content as List<*>).map { (it as ProductRequest).product }).build()
    }
}
