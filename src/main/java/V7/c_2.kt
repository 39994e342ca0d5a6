package V7

import com.draranor.iPlayer.jni.JniWrapper
import kotlinx.coroutines.CoroutineScope

/**
 * What the native player knows of an opened file, read off the main thread when a clip is made from it
 * (ProcessingCoroutine.insertFileConfig/replaceFileConfig): kind 0 its size (width, height), kind 2 its
 * rotation.
 */
class c_2(val repository: JniWrapper, val uuid: String, val continuation: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = when (kind) {
        0 -> repository.getFileDimension(uuid)
        2 -> repository.getFileRotation(uuid)
        else -> throw IllegalArgumentException("c_2: kind $kind")
    }
}
