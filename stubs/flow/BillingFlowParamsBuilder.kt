// Stands in for Play Billing's BillingFlowParams (the fields its Builder.build fills, which the
// billing manager inlines); build() makes the real parameters from the product list.
package flow

import billingapi.ProductDetailsParams
import com.android.billingclient.api.BillingFlowParams

class BillingFlowParamsBuilder {
    var hasPackageName = false
    var referenceId: String? = null
    var updateParams: Any? = null
    var extraParams: ArrayList<Any?> = ArrayList()
    var productDetailsParamsList: List<*> = emptyList<Any>()

    fun build(): BillingFlowParams = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(productDetailsParamsList.map { (it as ProductDetailsParams).build() })
        .build()
}
