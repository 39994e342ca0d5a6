// Stands in for androidx.core's ContentInfoCompat.BuilderCompat31Impl calls into the platform's
// ContentInfo.Builder (API 31), under the name WrapperHandler uses.
package contentapi

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object ContentInfoApi {
    fun newBuilder(data: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(data, source)
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) { builder.setLinkUri(uri) }
    fun setExtras(builder: ContentInfo.Builder, bundle: Bundle?) { builder.setExtras(bundle) }
    fun setFlags(builder: ContentInfo.Builder, flags: Int) { builder.setFlags(flags) }
}
