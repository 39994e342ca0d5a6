// Stands in for play-services-ads' InitializationStatus and AdapterStatus (not available): the
// per-adapter states that MobileAds reports.
package com.google.android.gms.ads.initialization

interface InitializationStatus {
    val adapterStatusMap: Map<String, AdapterStatus>
}

interface AdapterStatus {
    val initializationState: State

    enum class State { NOT_READY, READY }
}
