// Stands in for com.google.android.gms.ads.AdRequest (play-services-ads is not available): a
// request with nothing in it, made by its Builder.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
