// Stands in for Play in-app review's error texts and ReviewErrorCode names (com.google.android.play:review is not served here).
package reviewerrors

object ReviewErrors {
    val messages: Map<Int, String> = mapOf(-1 to "The Play Store app is either not installed or not the official version.")
    val names: Map<Int, String> = mapOf(-1 to "PLAY_STORE_NOT_FOUND")
}
