// Stands in for com.google.android.gms.ads.LoadAdError (play-services-ads is not available): the
// error a failed ad load reports.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "LoadAdError(code=$code, message=$message, domain=$domain)"
}
