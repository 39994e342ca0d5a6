// Stands in for Glide's VideoDecoder.MediaInitializer (R8 name app.media4.C; package-private in
// Glide, so not implementable here): l is initializeRetriever, g initializeExtractor.
package app.media4

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

interface C {
    fun l(retriever: MediaMetadataRetriever, source: Any)

    fun g(extractor: MediaExtractor, source: Any)
}
