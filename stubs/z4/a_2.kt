@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

// Stands in for accompanist's MutablePermissionState (internal to accompanist) under its shrunk name z4.a_2.
package z4

typealias a_2 = com.google.accompanist.permissions.MutablePermissionState

/**
 * R8's form of its constructor that WatermarkPanel's voice-over (kind 8) calls with the permission
 * folded in: the microphone's, as the app's own AudioPermissionHandler asks for it.
 */
fun a_2(context: android.content.Context, activity: android.app.Activity): a_2 =
    com.google.accompanist.permissions.MutablePermissionState("android.permission.RECORD_AUDIO", context, activity)
