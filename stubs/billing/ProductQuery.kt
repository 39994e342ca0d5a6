// Stands in for Play Billing 8.0.0's product query under the names WrapperHandler's kind 21 uses:
// BillingConnection is the client (billingapi.BillingClientWrapper), ProductEntry ProductDetails,
// SubscriptionOffer/PricingStep its offer and pricing phase (members: app/core/RenamedMembers.kt),
// ProductRequestBuilder/ProductRequest QueryProductDetailsParams.Product, ProductQueryResult
// billing-ktx's ProductDetailsResult (not served here), PeerFactory the reply proxy's peer maker.
package billing

import app.core.JsReplyProxyPeer
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import java.util.concurrent.Callable

typealias BillingConnection = billingapi.BillingClientWrapper
typealias ProductEntry = ProductDetails
typealias SubscriptionOffer = ProductDetails.SubscriptionOfferDetails
typealias PricingStep = ProductDetails.PricingPhase

class ProductRequestBuilder {
    var productId: String? = null
    var productType: String? = null
}

class ProductRequest(builder: ProductRequestBuilder) {
    val productType: String? = builder.productType
    val product: QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder()
        .setProductId(builder.productId!!).setProductType(builder.productType!!).build()
}

data class ProductQueryResult(val status: BillingResult, val products: List<ProductDetails>?)

class PeerFactory(private val boundary: Any?, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = JsReplyProxyPeer(boundary as JsReplyProxyBoundaryInterface)
}
