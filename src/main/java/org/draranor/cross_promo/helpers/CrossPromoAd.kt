/*
 * Builds and drives one cross-promotion ad view. inflateAd inflates a layout and records its id.
 * initViewAndPopulateAd then creates the event logger, binds the layout's child views by id and
 * fills them from a CrossPromoProduct. Icon and banner images load through Glide from cache files
 * or bundled assets, with a random banner picked from each aspect-ratio folder. Taps on the
 * install controls or the root view either open the installed target app or send the user to the
 * store, and display, open and install events are logged with the layout id and the promo type
 * name.
 */
package org.draranor.cross_promo.helpers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import android.view.ViewGroup
import app.ui4.k
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.draranor.cross_promo.R
import org.draranor.cross_promo.eventlogging.CrossPromoEventLogger
import org.draranor.cross_promo.eventlogging.EventLogger
import org.draranor.cross_promo.model.CrossPromoProduct
import org.draranor.cross_promo.utilities.BlurTransformation
import java.io.File

/**
 * Views a layout lacks stay null and are skipped by the safe calls, except tvAppName, which
 * initView asserts.
 */
class CrossPromoAd(private val crossPromoType: CrossPromoType) {

    /**
     * Holds key string constants and a static entry point to the private asset-folder picker,
     * returning the same path or null as the instance method.
     */
    companion object {
        const val KEY_CROSS_PROMO_PRODUCT = "KEY_CROSS_PROMO_PRODUCT"
        const val KEY_EXTRA_DATA = "KEY_EXTRA_DATA"
        const val KEY_AD_TYPE = "KEY_AD_TYPE"
        const val KEY_IS_REWARDED = "KEY_IS_REWARDED"
        const val KEY_CROSS_PROMO_TYPE = "KEY_CROSS_PROMO_TYPE"
        const val KEY_CAN_CLOSE = "KEY_CAN_CLOSE"
        const val KEY_CAN_SHOW_AD_ATTR = "KEY_CAN_SHOW_AD_ATTR"
        const val KEY_LAYOUT_ID = "KEY_LAYOUT_ID"

        /** The banner folder lambda of getLocalBannerPath in compiled form (cross_promo MultiCaseLambda kind 0). */
        @JvmStatic
        fun getRandomFilePath(ad: CrossPromoAd, context: Context, path: String): String? =
            ad.getRandomFilePathFromFolder(context, path)
    }

    private var ibCancel: ImageButton? = null
    private var ivIcon: ImageView? = null
    private var ivBlurred: ImageView? = null
    private var ivBannerAspectRatio4x5: ImageView? = null
    private var ivBannerAspectRatio1x1: ImageView? = null
    private var ivBannerAspectRatio16x9: ImageView? = null
    private var ivBannerAspectRatio9x16: ImageView? = null


    private var tvAppName: TextView? = null
    private var tvShortDes: TextView? = null
    private var tvLongDes: TextView? = null
    private var tvRating: TextView? = null
    private var tvReviews: TextView? = null
    private var tvDownloadCount: TextView? = null
    private var tvAdAttribute: TextView? = null
    private var clCrossRootView: ViewGroup? = null
    private var clInstallBtn: ViewGroup? = null
    private var cvInstallBtn: CardView? = null
    private var btnInstall: Button? = null


    private var ratingBar: RatingBar? = null
    private var cvClose: CardView? = null
    /**
     * Set by inflateAd and sent with every logged event; it stays 0 if the view was inflated
     * without inflateAd.
     */
    private var layoutId: Int = 0

    private var eventLogger: CrossPromoEventLogger? = null
    /**
     * Latches after the first install event, so one instance logs at most one install however many
     * taps follow. Nothing in this class resets it, while open events are logged on every tap.
     */
    private var eventLogged = false
    private var closeAdListener: CloseAdListener? = null
    /**
     * The inflated layout root; the loggers and the store and app-launch helpers all use its
     * context and do nothing while it is null.
     */
    private var root: View? = null

    interface CloseAdListener {
        fun onCloseAd()
    }

    /**
     * Both close controls call this listener; only one is held, and a new registration replaces
     * the old one.
     */
    fun registerOnCloseListener(closeAdListener: CloseAdListener) {
        this.closeAdListener = closeAdListener
    }

    fun unregisterOnCloseListener() {
        closeAdListener = null
    }

    private fun logDisplayEvent(packageName: String) {

        // Logging needs both a logger and a bound root; with either missing the event is dropped
        // silently.
        if (eventLogger != null && root?.context != null) {
            Utils.logDisplayEvent(
                root!!.context,
                eventLogger!!,
                crossPromoType.name,
                layoutId,
                packageName
            )
        }
    }

    /**
     * Steps run in order: images, text, listeners, visibility flags, then the display event, so
     * the event is logged only after the product is bound. canClose toggles both close controls
     * together, and a false cansShowAdAttr hides the attribution label with GONE so it takes no
     * space.
     */
    private fun populateProduct(
        context: Context,
        product: CrossPromoProduct,
        canClose: Boolean = true,
        cansShowAdAttr: Boolean = true
    ) {

        loadAndPopulateIcon(context, product)
        loadAndPopulateImage(context, product)
        tvAppName?.text = product.name
        tvShortDes?.text = product.short_des
        tvShortDes?.isSelected = true
        tvLongDes?.text = product.long_des
        tvLongDes?.isSelected = true
        ratingBar?.rating = product.rating.toFloat()
        tvRating?.text = product.rating.toString()
        // The review count is formatted into the R.string.reviews resource rather than set raw.
        tvReviews?.text = context.getString(R.string.reviews, product.reviews)
        tvDownloadCount?.text = product.total_downloads
        initListener(context, product)
        tvAdAttribute?.visibility = if (cansShowAdAttr) View.VISIBLE else View.GONE
        if (canClose) {
            cvClose?.visibility = View.VISIBLE
            ibCancel?.visibility = View.VISIBLE
        } else {
            cvClose?.visibility = View.GONE
            ibCancel?.visibility = View.GONE
        }
        logDisplayEvent(product.pkg_name)
    }

    /**
     * The listeners capture the given context and product, so binding another product must call
     * this again to replace them. All three install controls report "install_button", while a tap
     * elsewhere on the root reports "root_view".
     */
    private fun initListener(context: Context, product: CrossPromoProduct) {
        ibCancel?.setOnClickListener {
            closeAdListener?.onCloseAd()
        }

        cvClose?.setOnClickListener {
            closeAdListener?.onCloseAd()
        }
        btnInstall?.setOnClickListener {
            onAdClicked(context, product, "install_button")
        }

        clInstallBtn?.setOnClickListener {
            onAdClicked(context, product, "install_button")
        }

        cvInstallBtn?.setOnClickListener {
            onAdClicked(context, product, "install_button")
        }

        clCrossRootView?.setOnClickListener {
            onAdClicked(context, product, "root_view")
        }

    }

    fun onDestroy() {
    }


    private fun logOpenEvent(product: CrossPromoProduct,clickArea : String) {

        if (eventLogger != null && root?.context != null) {
            Utils.logOpenEvent(
                root!!.context,
                eventLogger!!,
                crossPromoType.name,
                layoutId,
                product,
                clickArea
            )
        }
    }

    private fun logInstallEvent(product: CrossPromoProduct,clickArea : String) {
        if (!eventLogged && eventLogger != null && root?.context != null) {
            eventLogged = true
            Utils.logInstallEvent(
                root!!.context,
                eventLogger!!,
                crossPromoType.name,
                layoutId,
                product,
                clickArea
            )
        }
    }

 /**
  * Uses the root's context rather than the caller's, and passes the promo type on to the store
  * helper.
  */
 private fun takeUserToThePlayStore(product: CrossPromoProduct) {
        if (root != null) {
            Utils.openTargetAppInPlayStore(
                root!!.context,
                product.pkg_name,
                crossPromoType
            )
        }
    }

    private fun openTargetApp(product: CrossPromoProduct) {
        if (root != null) Utils.openTargetApp(root!!.context, product.pkg_name)
    }

    /**
     * Must run before populateProduct: it stores the root that the loggers and launch helpers
     * depend on and looks up each child by id.
     */
    private fun initView(view: View) {
        root = view
        ibCancel = view.findViewById(R.id.ibCancel)
        ivIcon = view.findViewById(R.id.ivIcon)
        ivBlurred = view.findViewById(R.id.ivBlurred)
        ivBannerAspectRatio4x5 = view.findViewById(R.id.ivBannerAspectRatio4x5)
        ivBannerAspectRatio1x1 = view.findViewById(R.id.ivBannerAspectRatio1x1)
        ivBannerAspectRatio16x9 = view.findViewById(R.id.ivBannerAspectRatio16x9)
        ivBannerAspectRatio9x16 = view.findViewById(R.id.ivBannerAspectRatio9x16)
        tvAppName = view.findViewById(R.id.tvAppName)
        tvShortDes = view.findViewById(R.id.tvShortDes)
        tvLongDes = view.findViewById(R.id.tvLongDes)
        tvRating = view.findViewById(R.id.tvRating)
        tvDownloadCount = view.findViewById(R.id.tvDownloadCount)
        ratingBar = view.findViewById(R.id.ratingBar)
        cvClose = view.findViewById(R.id.cvClose)
        tvAdAttribute = view.findViewById(R.id.tvAdAttribute)
        clCrossRootView = view.findViewById(R.id.clCrossRootView)
        tvReviews = view.findViewById(R.id.tvReviews)

        clInstallBtn = view.findViewById(R.id.clInstallBtn)
        cvInstallBtn = view.findViewById(R.id.cvInstallBtn)
        btnInstall = view.findViewById(R.id.btnInstall)
        // findViewById's result is asserted non-null here, so a layout without tvAppName throws on
        // this line. Selecting the view lets a marquee-ellipsized name scroll, as with the two
        // descriptions.
        root!!.findViewById<TextView>(R.id.tvAppName)!!.isSelected = true
    }

    /**
     * Expects the view returned by inflateAd. Each call replaces the EventLogger with a fresh one,
     * and initView must come before populateProduct, or every view would still be null and no
     * display event would be logged.
     */
    fun initViewAndPopulateAd(
        view: View,
        product: CrossPromoProduct,
        canClose: Boolean = true,
        cansShowAdAttr: Boolean = true
    ) {
        eventLogger = EventLogger()
        initView(view)
        populateProduct(
            view.context,
            product,
            canClose,
            cansShowAdAttr
        )

    }


    /**
     * Chooses by install state at tap time. If product.pkg_name is not installed, the store opens
     * and an install event is logged once per instance; if it is installed, the app opens and an
     * open event is logged.
     */
    private fun onAdClicked(context: Context, product: CrossPromoProduct, clickArea: String) {
        val targetPackage = product.pkg_name
        if (!Utils.isPackageInstalled(targetPackage, context.packageManager)) {
            takeUserToThePlayStore(product)
            logInstallEvent(product, clickArea)
        } else {
            openTargetApp(product)
            logOpenEvent(product, clickArea)
        }
    }


    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the view to a
     * container; the layout id is kept for event logging.
     */
    fun inflateAd(context: Context, layoutId: Int): View {

        this.layoutId = layoutId;
        return LayoutInflater.from(context).inflate(
            layoutId,
            null,
            false
        )


    }

    /**
     * Walks ContextWrapper base contexts until it reaches an Activity; if the chain ends at a
     * non-Activity, such as an application context, the cast throws ClassCastException.
     */
    private fun unwrap(context: Context): Activity {
        var c = context
        while (c !is Activity && c is ContextWrapper) c = c.baseContext
        return c as Activity
    }

    private fun loadAndPopulateIcon(context: Context, product: CrossPromoProduct) {
        var path: String? = product.icon
        if (product.icon?.startsWith("data/") == true) path =
            "file:///android_asset/$path"

        // A null or empty icon falls back to the asset icon for the package,
        // data/<pkg_name>/icon.webp.
        if (path == null || path.isEmpty()) {
            path = "file:///android_asset/data/${product.pkg_name}/icon.webp"
        }
        // Skips loading when the hosting Activity is finishing or destroyed, or when the layout
        // has no icon view.
        if (!unwrap(context).isFinishing && !unwrap(context).isDestroyed &&
            path != null && path.isNotEmpty() && ivIcon != null
        ) {
            // clipToOutline lets the view's outline shape the drawn icon.
            ivIcon!!.clipToOutline = true
            Glide.with(ivIcon!!)
                .asDrawable()
                .load(path)
                .fitCenter()
                .placeholder(R.drawable.ic_android_default_24)
                .diskCacheStrategy(k.d)
                .into(ivIcon!!)
        }
    }

    /**
     * Each banner view gets its own random pick, so views for different ratios can show different
     * files.
     */
    private fun loadAndPopulateImage(context: Context, product: CrossPromoProduct) {
        loadAndPopulateImage(ivBannerAspectRatio4x5, context, product)
        loadAndPopulateImage(ivBannerAspectRatio1x1, context, product)
        loadAndPopulateImage(ivBannerAspectRatio16x9, context, product)
        loadAndPopulateImage(ivBannerAspectRatio9x16, context, product)
    }

    private fun loadAndPopulateImage(
        ivBanner: ImageView?,
        context: Context,
        product: CrossPromoProduct
    ) {
        if (ivBanner == null) {
            return
        }
        val path = getPath(context, ivBanner, product)

        // Same Activity guard as the icon. Exceptions from Glide are swallowed, so a failing
        // request leaves the view as it was.
        if (!unwrap(context).isFinishing &&
            !unwrap(context).isDestroyed && path != null && path.isNotEmpty()
        ) {
            try {
                Glide.with(ivBanner.context)
                    .asDrawable()
                    .load(path)
                    .fitCenter()
                    .placeholder(R.drawable.banner_16_9)
                    .into(ivBanner)
            } catch (_: Exception) {

            }
            try {

                // ivBlurred is reloaded for every banner view that finds a path, and each later
                // into() on the same target replaces the earlier request. The last such view in
                // 4x5, 1x1, 16x9, 9x16 order therefore sets the blurred backdrop.
                ivBlurred?.let {
                    Glide.with(it.context)
                        .asDrawable()
                        .load(path)
                        .apply(RequestOptions().transform(BlurTransformation(it.context, 25)))
                        .into(it)
                }
            } catch (_: Exception) {

            }
        }
    }


    /**
     * A null view yields no path; otherwise only bundled asset folders are searched, not cached
     * downloads.
     */
    private fun getPath(context: Context, ivBanner: ImageView?, product: CrossPromoProduct): String? {
        if (ivBanner == null) {
            return null
        }
        return getLocalBannerPath(context, ivBanner, product)

    }

    // Cached banner for the view's aspect ratio, falling back to the 16x9 banner
    private fun getCacheBannerFilePath(
        context: Context,
        ivBanner: ImageView,
        product: CrossPromoProduct
    ): String? {
        // Views are matched by equality against the bound fields. For the 1x1 view with banner1x1
        // empty but banner16x9 set, the first branch gives null and the 16x9 path is returned; for
        // the 16x9 view no second lookup is made.
        val pathForAspectRatio = when (ivBanner) {
            ivBannerAspectRatio4x5 -> getPathForAspectRatio(context, product.banner4x5)
            ivBannerAspectRatio1x1 -> getPathForAspectRatio(context, product.banner1x1)
            ivBannerAspectRatio16x9 -> getPathForAspectRatio(context, product.banner16x9)
            ivBannerAspectRatio9x16 -> getPathForAspectRatio(context, product.banner9x16)
            else -> null
        }
        if (!pathForAspectRatio.isNullOrEmpty()) {
            return pathForAspectRatio
        }
        return if (ivBanner != ivBannerAspectRatio16x9) {
            getPathForAspectRatio(context, product.banner16x9)
        } else pathForAspectRatio
    }

    private fun getLocalBannerPath(
        context: Context,
        ivBanner: ImageView,
        product: CrossPromoProduct
    ): String? {
        try {
            val map = mapOf(
                ivBannerAspectRatio4x5 to "4x5",
                ivBannerAspectRatio1x1 to "1x1",
                ivBannerAspectRatio16x9 to "16x9",
                ivBannerAspectRatio9x16 to "9x16"
            )
            // For pkg_name com.x and the 1x1 view, the sequence yields "data/com.x/1x1" and then
            // "data/com.x/16x9". It is lazy, so the 16x9 folder is listed only when the 1x1 folder
            // gives nothing; for the 16x9 view only one folder is tried.
            val folderDirFilePath = "data/${product.pkg_name}/"
            val currentBannerRatio = map[ivBanner] ?: "16x9"
            // try the view's own ratio first, then fall back to the 16x9 folder
            return generateSequence(currentBannerRatio) { if (it != "16x9") "16x9" else null }
                .map { folderDirFilePath + it }
                .mapNotNull { getRandomFilePathFromFolder(context, it) }
                .firstOrNull()

        } catch (e: Exception) {
            // Any failure while resolving yields null, which the caller treats as no banner.
            e.printStackTrace()
            return null
        }
    }
    private fun getRandomFilePathFromFolder(context: Context, path: String): String? {
        val assetManager = context.assets
        return try {
            // A folder with no entries maps to null rather than an empty pick, and files.random()
            // picks a fresh entry on every call.
            val files = assetManager.list(path)?.takeIf { it.isNotEmpty() }
            if (files != null) {
                "file:///android_asset/$path" + "/" + files.random()
            } else null
        } catch (t: Exception) {
            t.printStackTrace()
            null
        }

    }

    /**
     * Prefers a downloaded copy in cacheDir named after the last path segment. For
     * "data/com.x/16x9/a.webp" it checks cacheDir/a.webp and returns its file URI if the file
     * exists, otherwise the asset URL for the same relative path. A path outside data/ with no
     * cached file yields null.
     */
    private fun getPathForAspectRatio(context: Context, bannerPath: String?): String? {
        return if (!bannerPath.isNullOrEmpty()) {
            val downloadedBanner = File(context.cacheDir, bannerPath.substringAfterLast("/"))
            if (downloadedBanner.exists()) Uri.fromFile(downloadedBanner)
                .toString() else if (bannerPath.startsWith("data/")) {
                "file:///android_asset/$bannerPath"
            } else null
        } else null
    }

}
