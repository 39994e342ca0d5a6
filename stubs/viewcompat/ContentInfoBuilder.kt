// Stands in for androidx.core's ContentInfoCompat.BuilderCompat (the builder WrapperHandler kind 16
// is) and ContentInfoCompat (ContentPayload, around its Compat31Impl holder), and for
// WindowInsetsControllerCompat.Impl30 (InsetsControllerImpl) over a view.
package viewcompat

import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import support.Holder

interface ContentBuilder {
    fun setLinkUri(uri: Uri?)
    fun setExtras(bundle: Bundle?)
    fun setFlags(flags: Int)
    fun build(): ContentPayload
}

class ContentPayload(val compat: Holder) {
    fun toContentInfo(): ContentInfo = compat.content as ContentInfo
}

class InsetsControllerImpl(var view: View, val kind: Int)
