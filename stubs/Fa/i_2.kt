// Stands in for kotlin.io.FilesKt under its R8 name Fa.i_2: N(file) is File.deleteRecursively().
package Fa

import java.io.File

object i_2 {
    @JvmStatic
    fun N(file: File): Boolean = file.deleteRecursively()
}
