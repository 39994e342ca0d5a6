// Stands in for androidx.exifinterface's ExifInterface under the R8 name exif.ExifReader (app/render/TaskDispatcher kind 15): the orientation tag.
package exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    fun readOrientation(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}
