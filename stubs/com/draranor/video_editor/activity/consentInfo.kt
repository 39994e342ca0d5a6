// Stands in for the ad-consent client (Google UMP ConsentInformation) that MainActivity reaches as
// consentInfo: requestConsent asks nothing and records no consent, so no ad is ever requested.
package com.draranor.video_editor.activity

import android.app.Activity

object consentInfo {
    var canRequestAds = false
        private set

    fun requestConsent(activity: Activity) {}
}
