// Stands in for an unidentified library class (R8 name saving.BundleSaver) of app/render/TaskDispatcher kind 18: the saver that
// writes its state into a new Bundle.
package saving

import android.os.Bundle

interface BundleSaver {
    val saver: StateWriter
}

fun interface StateWriter {
    fun save(bundle: Bundle)
}
