/*
 * Brings locally cached assets in line with a newer version number. For each asset type whose
 * stored version differs from the one passed in, it reads the cached JSON and downloads the
 * current list. It then deletes the local files of assets whose modification timestamp changed,
 * and records the new version in shared preferences. refreshAll calls refreshAsset once per entry
 * of assetFiles. The per-type preference "Asset_Version_<key>" is the shared state that decides
 * whether any work is done.
 */
package app.asset.loader

import app.callbacks.TaggedWrapper
import app.billing.TypedHolder
import app.billing.BillingOverrideFetcher
import app.asset.serializer.AssetsList
import app.asset.serializer.AssetVersionInfo as AssetVersion
import app.io.AppUtils
import app.asset.serializer.Asset
import app.slider.defaults.MediaFileManager
import download.AssetDownloadTask
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import model.AssetType
import java.io.File

class AssetUpdater : ViewModel() {

    val jsonStore: BillingOverrideFetcher = BillingOverrideFetcher()
    val pool: TaggedWrapper = TaggedWrapper(10)
    val pathResolver: TypedHolder = TypedHolder(3, 0)
    /**
     * Source list for refreshAll; it starts empty, so refreshAll does nothing until entries are
     * added.
     */
    var assetFiles: ArrayList<AssetVersion> = ArrayList()
    val assetStore: MediaFileManager = MediaFileManager
    val fileNames: AppUtils = AppUtils(22)
    val helper: AssetRepository = AssetRepository()

    /**
     *
     * Gets the latest assets info and find if any asset is different from old version
     * deletes old asset from media store
     */
    suspend fun refreshAll() {
        for (i in assetFiles) refreshAsset(i.assetType, i.version)
    }

    /**
     *
     * Gets the latest assets by type and find if any asset is different from old version
     * deletes old asset from media store
     * @param[tabType] Type of the asset
     * @param[version] Version of the asset file
     */
    suspend fun refreshAsset(tabType: Int, version: Int) {
        // once a Font or STYLED_TEXT type matched, the stored json holds plain assets
        var isAssetsList = true
        // Every type is scanned, but only entries whose id equals tabType do anything.
        for (type in AssetType.entries) {
            val key = type.key
            if (type.id == tabType && type.id == 9) {
                assetStore.sharedPreferences.getInt("Asset_Version_$key", 0)
            } else if (type.id == tabType) {
                if (type == AssetType.Font || type == AssetType.STYLED_TEXT) {
                    isAssetsList = false
                }
                // Work happens only when the stored version (default 0) differs from the one
                // passed in: stored 3 and passed 4 runs the refresh, while passed 3 skips it.
                if (assetStore.sharedPreferences.getInt("Asset_Version_$key", 0) != version) {
                    val json = assetStore.getAssetsJson(key)
                    // A missing, empty or undecodable cached JSON gives an empty old list, so no
                    // files are deleted in that case.
                    val oldAssetsList: ArrayList<AssetsList> = try {
                        if (json == null) {
                            ArrayList()
                        } else if (!isAssetsList) {
                            val assets = jsonStore.json.decodeFromString(ListSerializer(Asset.serializer()), json)
                            if (assets.isEmpty()) ArrayList() else arrayListOf(AssetsList(assets))
                        } else {
                            val lists = jsonStore.json.decodeFromString(ListSerializer(AssetsList.serializer()), json)
                            if (lists.isEmpty()) ArrayList() else lists as ArrayList<AssetsList>
                        }
                    } catch (e: Exception) {
                        ArrayList()
                    }
                    val url = pathResolver.buildAssetUrl(type)
                    // The download runs on the Default dispatcher; if it throws, the version write
                    // below is never reached, so a later call tries again.
                    val assetsList: ArrayList<AssetsList> = withContext(
                        Dispatchers.Default,
                        AssetDownloadTask(isAssetsList, this, url, key, null)
                    )
                    val oldAssets = oldAssetsList.flatMap { it.assets }
                    val newAssets = assetsList.flatMap { it.assets }
                    // Only assets present in both lists by id are checked. With old id 5 at
                    // timestamp 100 and new id 5 at 200, the old file is removed; a new id 7 with
                    // no old match is left alone.
                    newAssets.forEach {
                        val oldAsset = oldAssets.find { a -> a.id == it.id }
                        if (oldAsset != null && oldAsset.modified_date_timestamp != it.modified_date_timestamp) {
                            // The stored asset path is decrypted, then split into folder and file
                            // name to locate the cached file on disk.
                            val assetOld = assetStore.decryptString(oldAsset.asset) ?: ""
                            val folderName = fileNames.getFolderName(assetOld)
                            val fileName = fileNames.getFileName(assetOld)
                            val destinationFolder = assetStore.getOrCreateFolder(folderName)
                            val file = File(destinationFolder, fileName)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    }
                    // Written after the deletions, so a later call with the same version skips
                    // this type.
                    assetStore.sharedPreferences.edit().putInt(
                        "Asset_Version_$key",
                        version
                    ).apply()
                }
            }
        }
    }
}
