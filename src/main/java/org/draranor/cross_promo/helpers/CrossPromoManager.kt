/*
 * Loads the list of cross-promoted products and keeps it in memory until it is cleared. JSON saved
 * earlier in app-private storage is preferred over the bundled asset. Both sources go through
 * setCrossProductsFromJsonString, which saves the text to storage and then builds a weighted list:
 * each product that is not this app appears once per point of priority. When the JSON came from
 * storage, the product images are also downloaded into the cache directory in background
 * coroutines. The in-memory list is returned to callers as the same instance, so clearing it
 * empties what they hold.
 */
package org.draranor.cross_promo.helpers

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.net.URL
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.draranor.cross_promo.model.CrossPromoProduct

object CrossPromoManager {
    private const val CROSS_DATA_FILE: String = "cross_data_cached.json"
    private const val CROSS_DATA_ASSET_FILE: String = "cross_data.json"
    /**
     * A null or empty list counts as not loaded, and getCrossPromoFromAsset rebuilds it on the
     * next call.
     */
    private var crossProducts: ArrayList<CrossPromoProduct>? = null

    /**
     * Starts one download for each of the four banner sizes; a null product does nothing.
     */
    private fun cacheBannerImage(context: Context, product: CrossPromoProduct?) {
        if (product != null) {
            cacheImage(context, product.banner4x5)
            cacheImage(context, product.banner1x1)
            cacheImage(context, product.banner16x9)
            cacheImage(context, product.banner9x16)
        }
    }

    private fun cacheIcon(context: Context, product: CrossPromoProduct?) {
        if (product != null) {
            cacheImage(context, product.icon)
        }
    }

    /**
     * Silently skips a null or empty URL and any call made while there is no network. The file
     * name is the last path segment of the URL, so a URL ending in /banner.png is stored as
     * banner.png. Two URLs with the same last segment therefore share one cache file.
     */
    private fun cacheImage(context: Context, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            return
        }
        if (!Utils.isNetworkAvailable(context)) {
            return
        }
        // The coroutine's scope is not tied to any lifecycle, and this method returns before the
        // download finishes.
        CoroutineScope(Dispatchers.IO).launch {
            val fileName = imageUrl.substringAfterLast("/")

            val cacheFile: File = File(context.getCacheDir(), fileName)
            // An existing file counts as cached and is never refreshed.
            if (cacheFile.exists()) {
                return@launch
            }
            try {
                val inputStream = URL(imageUrl).openStream()
                val tempFile: File = Utils.createUniqueTempFile(context.getCacheDir())
                // download into a temp file first, then move it into place
                FileOutputStream(tempFile).use { out ->
                    inputStream.use { `in` ->
                        `in`.copyTo(out)
                    }
                }
                // Writing to a temp file first means an interrupted download never leaves a
                // partial file under the final name. If the rename fails, the check below removes
                // the leftover temp file.
                tempFile.renameTo(cacheFile)
                if (tempFile.exists()) {
                    tempFile.delete()
                }
            } catch (e: Exception) {
                // On any error the image is just not cached; a later call retries it.
                e.printStackTrace()
            }
        }
    }

    private fun getSavedJsonStringFromCache(context: Context): String? {
        return loadStringFromCache(context, CROSS_DATA_FILE)
    }

    /**
     * Reads from the app's files directory, not the cache directory. Lines are joined with no
     * separator, so line breaks are dropped. A missing file or any read error gives null.
     */
    private fun loadStringFromCache(context: Context, fileName: String): String? {
        try {
            BufferedReader(
                InputStreamReader(context.openFileInput(fileName), StandardCharsets.UTF_8), 8192
            ).use { reader ->
                return reader.lineSequence().joinToString("")
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * MODE_PRIVATE replaces any earlier contents. Any IOException goes to the caller.
     */
    @Throws(IOException::class)
    private fun saveStringToCache(context: Context, fileName: String, data: String) {
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use { fos ->
            fos.write(data.toByteArray(StandardCharsets.UTF_8))
        }
    }

    /**
     * Drops the loaded products so that the next call of getCrossPromoFromAsset
     * loads them again.
     */
    fun clearCrossProducts() {
        // The list is cleared before being dropped, so a caller still holding the returned
        // instance also sees it empty.
        crossProducts?.clear()
        crossProducts = null
    }

    /**
     * Returns the loaded list if it is non-empty. Otherwise it loads from stored JSON, with image
     * caching, or else from the asset, without image caching. Because the asset text is also
     * saved, the next load after a clear uses storage and caches the images. It returns an empty
     * list when nothing loads.
     */
    fun getCrossPromoFromAsset(context: Context): ArrayList<CrossPromoProduct> {
        if (crossProducts != null && crossProducts!!.isNotEmpty()) {
            return crossProducts!!
        }
        // try to load from cache
        val cachedDataString: String? = getSavedJsonStringFromCache(context)
        // Empty stored text falls through to the asset.
        if (cachedDataString != null && cachedDataString.isNotEmpty()) {
            setCrossProductsFromJsonString(context, cachedDataString, true)
            return crossProducts ?: ArrayList<CrossPromoProduct>()
        } else {
            val jsonString: String? = Utils.loadStringFromAsset(context, CROSS_DATA_ASSET_FILE)
            // A missing or unreadable asset gives null.
            if (jsonString == null) return ArrayList<CrossPromoProduct>()
            setCrossProductsFromJsonString(context, jsonString, false)
        }
        return crossProducts ?: ArrayList<CrossPromoProduct>()
    }

    /**
     * May load and parse JSON on the calling thread the first time it is called.
     */
    fun hasAdToShow(context: Context): Boolean {
        return (getCrossPromoFromAsset(context).size > 0)
    }

    /**
     * Null or empty text returns without touching crossProducts. Any exception, such as malformed
     * JSON or a failed storage write, is swallowed and leaves the earlier list in place.
     */
    fun setCrossProductsFromJsonString(
        context: Context, jsonString: String?, shouldCacheImage: Boolean
    ) {
        if (jsonString == null || jsonString.isEmpty()) return;
        try {
            val gson = Gson()
            val collectionType: Type = object : TypeToken<ArrayList<CrossPromoProduct>>() {}.type
            val crossPromoList: ArrayList<CrossPromoProduct> = gson.fromJson<ArrayList<CrossPromoProduct>>(
                jsonString,
                collectionType
            )
            // The text is saved once it has parsed, so even asset text lands in the cache and
            // later loads skip the asset.
            saveStringToCache(context, CROSS_DATA_FILE, jsonString)

            // filtering out and weighing
            crossProducts = ArrayList<CrossPromoProduct>()
            // The first pass keeps only products that are neither this app nor installed.
            for (product in crossPromoList) {
                if (context.getPackageName() != product.pkg_name && !Utils.isPackageInstalled(
                        product.pkg_name,
                        context.packageManager
                    )
                ) {
                    // For example, priority 3 adds three references to the same object, while
                    // priority 0 or a negative priority adds none.
                    for (i in 0..<product.priority) {
                        crossProducts?.add(product)
                    }
                }
            }
            // If every product was this app or already installed, installed products are allowed
            // back in, still weighted. The list stays empty if all priorities are 0 or below.
            if (crossProducts != null && crossProducts!!.isEmpty() && crossPromoList.isNotEmpty()) {
                for (product in crossPromoList) {
                    if (context.getPackageName() != product.pkg_name) {
                        for (i in 0..<product.priority) {
                            crossProducts?.add(product)
                        }
                    }
                }
            }
            if (shouldCacheImage) {
                // The weighted copies are the same object, so distinct leaves one entry per
                // product and each image is downloaded once.
                crossProducts?.distinct()?.forEach { product ->
                    cacheBannerImage(context, product)
                    cacheIcon(context, product)
                }
            }
        } catch (e: Exception) {
        }
    }
}
