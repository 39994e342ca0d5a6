package app.codec

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * The Remote Config settings block (kind 0): sets the minimum fetch interval to [value] seconds.
 * SwitchLambda's case 0 does the same; SwitchLambda itself is not in the build.
 */
class AssetRepository(val value: Long, val kind: Int) : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(value)
    }
}
