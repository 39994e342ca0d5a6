/*
 * Helpers for the cross-promo code: reading bundled assets as text or bitmaps, checking the
 * network and installed packages, converting dp to pixels, and launching the promoted app or its
 * store page. The three event methods each build a Bundle whose values carry a per-type prefix
 * from getLogPrefix and pass it to a CrossPromoEventLogger under one event name.
 * openTargetAppInPlayStore ends by clearing CrossPromoManager's list, so the next load re-checks
 * which packages are installed.
 */
package org.draranor.cross_promo.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import org.draranor.cross_promo.R
import org.draranor.cross_promo.eventlogging.CrossPromoEventLogger
import org.draranor.cross_promo.model.CrossPromoProduct

object Utils {
    @Throws(IOException::class)
    private fun getInputStream(context: Context, filePath: String): InputStream {
        // The caller must close the returned stream.
        return context.getAssets().open(filePath)
    }

    private fun getLayoutName(context: Context, layoutId: Int): String {
        return context.getResources().getResourceEntryName(layoutId);
    }

    /**
     * adType must be a CrossPromoType constant name. For example, "CROSS_BANNER_AD" gives
     * "banner_". A value such as "banner" makes valueOf throw IllegalArgumentException, which is
     * not caught here or in the event methods.
     */
    private fun getLogPrefix(adType: String): String {
        return when (CrossPromoType.valueOf(adType)) {
            CrossPromoType.CROSS_BANNER_AD -> "banner_"

            CrossPromoType.CROSS_NATIVE_AD -> "native_"

            CrossPromoType.CROSS_INTERSTITIAL_AD -> "interstitial_"

            CrossPromoType.CROSS_REWARDED_AD -> "rewarded_"
        }
    }

    @Throws(IOException::class)
    fun createUniqueTempFile(cacheDir: File): File {
        // A null suffix makes the file end in ".tmp". Each call creates a new empty file in
        // cacheDir.
        return File.createTempFile("temp", null, cacheDir)
    }

    /**
     * Uses the system display density and truncates the result. For example, 10 dp at density 2.75
     * gives 27.5, which becomes 27.
     */
    fun dpToPixel(dp: Int): Int {
        val density = Resources.getSystem().getDisplayMetrics().density
        return (dp * density).toInt()
    }

    /**
     * True only when the active network has a Wi-Fi, cellular or Ethernet transport. It does not
     * check whether the internet can actually be reached. With no active network the capabilities
     * are null and the result is false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = cm.activeNetwork
        val networkCapabilities = cm.getNetworkCapabilities(network)
        return (networkCapabilities != null) && (networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ))
    }


    /**
     * Only NameNotFoundException means false. A package hidden from this app by Android's
     * package-visibility rules also reports as not installed.
     */
    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        try {
            packageManager.getPackageInfo(packageName, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return false
    }

    /**
     * Returns null on an IOException, and also when BitmapFactory cannot decode the data.
     */
    fun loadBitmapFormAsset(context: Context, filePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val bitStream = getInputStream(context, filePath)
            bitmap = BitmapFactory.decodeStream(bitStream)
            bitStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Lines are concatenated without separators. An empty asset gives "", and an IOException gives
     * null.
     */
    fun loadStringFromAsset(context: Context, filePath: String): String? {
        var stringData: String? = null
        try {
            val bitStream = getInputStream(context, filePath)
            val reader =
                BufferedReader(InputStreamReader(bitStream, StandardCharsets.UTF_8))
            val builder = StringBuilder()
            var line: String? = ""
            while ((reader.readLine().also { line = it }) != null) {
                builder.append(line)
            }
            stringData = builder.toString()
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringData
    }

    /**
     * Does nothing when no logger is given. For example, adType "CROSS_NATIVE_AD" with a layout
     * named ad_small logs "native_ad_small" under layout_displayed.
     */
    fun logDisplayEvent(
        context: Context,
        eventLogger: CrossPromoEventLogger?,
        adType: String,
        layoutId: Int,
        packageName: String
    ) {
        if (eventLogger != null) {
            val bundle = Bundle()
            bundle.putString("displayed", adType)
            bundle.putString("layout_displayed", getLogPrefix(adType) + getLayoutName(context, layoutId))
            bundle.putString("product_displayed", getLogPrefix(adType) + packageName)
            eventLogger.onLogCrossPromoEvent(context, "cross_promo_event", bundle)
        }


    }

    /**
     * Same Bundle shape as logOpenEvent, except that the product is logged under the key
     * "install".
     */
    fun logInstallEvent(
        context: Context,
        eventLogger: CrossPromoEventLogger,
        adType: String,
        layoutId: Int,
        product: CrossPromoProduct,
        clickArea: String
    ) {
        val bundle = Bundle()
        bundle.putString("engagement", adType)
        bundle.putString("layout_engagement", getLogPrefix(adType) + getLayoutName(context, layoutId))
        bundle.putString("install", getLogPrefix(adType) + product.pkg_name)
        bundle.putString("click_area", getLogPrefix(adType) + clickArea)
        eventLogger.onLogCrossPromoEvent(context, "cross_promo_event", bundle)
    }

    /**
     * Same Bundle shape as logInstallEvent, except that the product is logged under the key
     * "open".
     */
    fun logOpenEvent(
        context: Context,
        eventLogger: CrossPromoEventLogger,
        adType: String,
        layoutId: Int,
        product: CrossPromoProduct,
        clickArea: String
    ) {
        val bundle = Bundle()
        bundle.putString("engagement", adType)
        bundle.putString("layout_engagement", getLogPrefix(adType) + getLayoutName(context, layoutId))
        bundle.putString("open", getLogPrefix(adType) + product.pkg_name)
        bundle.putString("click_area", getLogPrefix(adType) + clickArea)
        eventLogger.onLogCrossPromoEvent(context, "cross_promo_event",bundle)
    }

    /**
     * The launch intent is null when the package is missing or has no launcher activity, and in
     * that case only a toast is shown.
     */
    fun openTargetApp(context: Context, targetPackageName: String) {
        val launchIntent = context.getPackageManager()
            .getLaunchIntentForPackage(targetPackageName)
        if (launchIntent != null) {
            context.startActivity(launchIntent)
        } else
            Toast.makeText(
                context,
                context.getString(R.string.no_application_found_to_handle_this_action),
                Toast.LENGTH_SHORT
            ).show()
    }


    /**
     * The referrer carries this app's package name, and the campaign carries the enum constant
     * name, such as CROSS_BANNER_AD.
     */
    fun openTargetAppInPlayStore(
        context: Context,
        targetPackageName: String,
        crossPromoType: CrossPromoType
    ) {
        val appName = context.applicationContext.packageName
        val downloadUri = Uri.parse(
            "https://play.google.com/store/apps/details?id=" + targetPackageName +
                    "&referrer=utm_source=" + appName + "&utm_campaign=" + crossPromoType.name
        )
        val intent = Intent(Intent.ACTION_VIEW, downloadUri)
        // NO_HISTORY keeps the store page out of the back stack. NEW_DOCUMENT with MULTIPLE_TASK
        // opens it in its own task.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                context.getString(R.string.no_application_found_to_handle_this_action),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: SecurityException) {
            Toast.makeText(
                context,
                context.getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show();
        }
        // Runs whether or not the launch succeeded, so an app the user has just installed drops
        // out on the next load.
        CrossPromoManager.clearCrossProducts()
    }

    /**
     * Adds or removes the keep-screen-on flag on the activity's window.
     */
    fun updateKeepScreenOn(activity: Activity, flag: Boolean) {
        if (flag) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
