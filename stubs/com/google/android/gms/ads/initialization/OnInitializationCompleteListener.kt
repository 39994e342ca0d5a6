// Stands in for play-services-ads' OnInitializationCompleteListener (not available): told when MobileAds.initialize ends.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
