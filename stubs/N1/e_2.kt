// Stands in for ContentInfoCompat's private Compat interface (R8 name N1.e_2), as TaggedWrapper
// kind 14 implements it over a platform ContentInfo: a = getClip, getSource, h = getFlags,
// k = getWrapped.
package N1

import android.content.ClipData
import android.view.ContentInfo

interface e_2 {
    fun a(): ClipData

    fun getSource(): Int

    fun h(): Int

    fun k(): ContentInfo
}
