// Library members that R8 renamed, under the names WrapperHandler calls them by (extensions in its
// package, since the receivers are the real library types): on ViewPager2 (its page accessibility
// provider's command) I is isUserInputEnabled and b(item) setCurrentItem(item, true); on Play
// Billing's ProxyBillingActivityV2, u is the alternative-billing-only result receiver (zzd); Play
// Billing's ProductDetails, its offers, pricing phases and BillingResult under the app's names.
// On kotlin-reflect's PropertyDescriptor, its receivers under shorter names.
package app.core

import android.os.ResultReceiver
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProxyBillingActivityV2

/** ViewPager2.mUserInputEnabled */
val ViewPager2.I: Boolean get() = isUserInputEnabled

/** ViewPager2.setCurrentItemInternal(item, smoothScroll = true) */
fun ViewPager2.b(item: Int) = setCurrentItem(item, true)

/** ProxyBillingActivityV2.zzd */
val ProxyBillingActivityV2.u: ResultReceiver?
    get() = ProxyBillingActivityV2::class.java.getDeclaredField("zzd").apply { isAccessible = true }
        .get(this) as ResultReceiver?

val ProductDetails.offers: List<ProductDetails.SubscriptionOfferDetails>? get() = subscriptionOfferDetails
val ProductDetails.SubscriptionOfferDetails.pricing: ProductDetails.PricingPhases get() = pricingPhases
val ProductDetails.SubscriptionOfferDetails.token: String get() = offerToken
val ProductDetails.PricingPhases.phases: List<ProductDetails.PricingPhase> get() = pricingPhaseList
val ProductDetails.PricingPhase.cycleCount: Int get() = billingCycleCount
val ProductDetails.PricingPhase.priceMicros: Long get() = priceAmountMicros
val ProductDetails.PricingPhase.currencyCode: String get() = priceCurrencyCode
val ProductDetails.OneTimePurchaseOfferDetails.priceMicros: Long get() = priceAmountMicros
val ProductDetails.OneTimePurchaseOfferDetails.currencyCode: String get() = priceCurrencyCode

fun ProductDetails.oneTimeOffer(): ProductDetails.OneTimePurchaseOfferDetails? = oneTimePurchaseOfferDetails

/** BillingResult.getResponseCode */
val BillingResult.code: Int get() = responseCode


/** PropertyDescriptor.getDispatchReceiverParameter */
val kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor.dispatchReceiver: Any? get() = dispatchReceiverParameter

/** PropertyDescriptor.getExtensionReceiverParameter */
val kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor.extensionReceiver: Any? get() = extensionReceiverParameter
