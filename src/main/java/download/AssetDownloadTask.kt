package download

import app.asset.loader.AssetUpdater
import app.asset.serializer.Asset
import app.asset.serializer.AssetsList
import app.slider.defaults.MediaFileManager
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * AssetUpdater's download of one type's asset list: the list at [url] with the saved token (a
 * rejected token is renewed and the request repeated), kept as the type's json ("Json_<key>",
 * MediaFileManager.getAssetsJson), and handed back as lists; a plain list of assets (fonts, styled
 * texts: [isAssetsList] false) comes back as one AssetsList. A failed download throws, so the caller
 * keeps its stored version.
 */
class AssetDownloadTask(
    val isAssetsList: Boolean,
    val updater: AssetUpdater,
    val url: String,
    val key: String,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ArrayList<AssetsList> {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<AssetsList> {
        val fetcher = updater.jsonStore
        val response = fetcher.getWithToken(url)
        if (!response.status.isSuccess()) throw IOException("$url: ${response.status}")
        val json = response.bodyAsText()
        val lists = if (isAssetsList) {
            fetcher.json.decodeFromString(ListSerializer(AssetsList.serializer()), json)
        } else {
            listOf(AssetsList(fetcher.json.decodeFromString(ListSerializer(Asset.serializer()), json)))
        }
        MediaFileManager.savePreference(json, "Json_$key")
        return ArrayList(lists)
    }
}
