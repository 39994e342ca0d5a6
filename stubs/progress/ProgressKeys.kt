// Shrunk name of ktor's BodyProgress attribute keys: download is the key onDownload sets (ktor
// keeps it private; attribute keys are equal by name and type).
package progress

import io.ktor.client.content.ProgressListener
import io.ktor.util.AttributeKey

object ProgressKeys {
    val download = AttributeKey<ProgressListener>("DownloadProgressListenerAttributeKey")
}
