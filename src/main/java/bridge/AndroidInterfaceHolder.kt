package bridge

import platform.AndroidInterface

/**
 * Process-wide registration of the running activity's AndroidInterface; null until MainActivity
 * sets it.
 */
object AndroidInterfaceHolder {
    var androidInterface: AndroidInterface? = null

    /** androidInterface, under the name the media picker's helper and the cross-promo lambdas read. */
    val instance: AndroidInterface?
        get() = androidInterface

    /** Subject line of the feedback mail, with the app's version code. */
    var feedbackSubject: String = ""

    /** A path in the app's cache folder for a copy named [name].[extension] (MediaUriResolver's copy of a picked uri). */
    fun createFilePath(context: android.content.Context, name: String, extension: String): String? =
        java.io.File(context.cacheDir, if (extension.isEmpty()) name else "$name.$extension").absolutePath
}
