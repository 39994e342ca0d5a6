// Stands in for Glide's ByteBufferUtil (R8 name w4.a_2): d is toFile.
package w4

import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.nio.ByteBuffer

object a_2 {
    @JvmStatic
    fun d(buffer: ByteBuffer, file: File) = ByteBufferUtil.toFile(buffer, file)
}
