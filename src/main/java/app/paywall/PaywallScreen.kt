/*
 * Draws a full-screen premium purchase screen and a smaller paywall dialog in Compose, and also
 * carries many unrelated helper roles: a text edit-command applier, decoder-bucket and
 * request-manager registries, a work-tag query, an in-app review request, action-mode forwarding,
 * emoji input setup and a signature-table builder. Each constructor picks an integer kind and
 * fills the two untyped slots, primary and secondary. Each method casts those slots to the types
 * its own role needs. Only drawContent and toString branch on kind. Calling a method on an
 * instance built for another role fails at the first cast, so every caller must use the
 * constructor that matches the methods it calls.
 */
package app.paywall

import f0.compose
import actionmode.Mode
import actionmode.ModeCallbacks
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.room.RoomSQLiteQuery
import roomutil.DBUtil
import androidx.work.impl.WorkDatabase_Impl
import catalog.Catalog
import classdata.ClassData
import classdata.ClassDataLookup
import clicks.ClickGuard
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import collection.LiteArrayMap
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import core.BillingStore
import core.DrawableResource
import decoders.DecodeHeaderListener
import delegate.AppCompatCallbacks
import delegate.DelegateImpl
import delegate.FadeOutListener
import dialogs.DialogHost
import emoji.EmojiEditableFactory
import emoji.EmojiWatcher
import encoding.DecodeOptions
import encoding.ResourceWriter
import enhancement.SignatureTable
import finders.ClassFinder
import glidecore.AnimatedResource
import glidecore.BitmapResourceHolder
import glidecore.BitmapWriter
import glidecore.BufferedStream
import glidecore.DecodeListener
import glidecore.RequestNode
import glidelifecycle.LifecycleAdapter
import glidelifecycle.LifecycleRemovalListener
import glideutil.ExceptionCatchingStream
import glideutil.Threads
import ids.ClassKeys
import items.ButtonItem
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import listeners.ButtonListener
import logging.PlayLogger
import metadata.MetadataVersions
import model.IconSize
import model.PaywallOption
import names.ClassKey
import names.MemberName
import platform.AndroidInterfaceProvider
import pool.BitmapStore
import premium.PremiumChecker
import products.Product
import reflectcore.ClassLookups
import reflectcore.DeserializedResolver
import reflectcore.MemberSignature
import registry.DecoderEntry
import remoteconfig.RemoteConfigRepository
import resources.Assets
import resources.ButtonItems
import app.canvas.TextStyles
import restorers.ValueRestorer
import review.ReviewException
import review.ReviewManagerImpl
import review.ReviewRequest
import reviewerrors.ReviewErrors
import reviewservice.ServiceClient
import reviewservice.ServiceTask
import services.ServiceLocator
import signatures.FunctionBuilder
import signatures.FunctionEnhancement
import slots.SlotListSource
import slots.SlotReader
import slots.SlotTrace
import solver.GoalRow
import solver.GoalVariable
import specs.IconSpec
import specs.Palette
import specs.TextSpec
import state.SaveScope
import state.StateSaver
import storage.StorageManager
import textinput.EditBuffer
import textinput.EditOperation
import textinput.FieldValue
import theme.AppTheme
import viewcompat.InsetsCompat
import viewcompat.ViewCompatUtil
import visitors.MemberVisitor
import welcome.WelcomeTexts
import widgets.Widgets
import widgets.drawCaption
import widgets.drawIcon
import widgets.drawLabel
import widgets.drawLoadingOverlay
import widgets.drawText

/**
 * kind is read only by drawContent and toString. Every other method relies solely on the runtime
 * types held in primary and secondary, and secondary is reassigned by several constructors after
 * the primary constructor has run.
 */
class PaywallScreen(@JvmField val kind: Int, @JvmField var primary: Any?, @JvmField var secondary: Any?) :
    SlotListSource, ValueRestorer, ModeCallbacks, ResourceWriter, DecodeListener, StateSaver,
    OnCompleteListener<Any?>, ClassDataLookup {

    /**
     * flag is not read. Both slots stay null, so any method that casts a slot to a non-null type
     * fails until something assigns the slots.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kind 26 stores the application context rather than the given one, so holding this instance
     * does not keep an activity context reachable.
     */
    constructor(context: Context) : this(26, ArrayList<Any?>(), context.applicationContext)

    /**
     * Kind 15 backs requestReviewFlow, which casts primary to the review manager.
     */
    constructor(manager: ReviewManagerImpl) : this(15, manager, Handler(Looper.getMainLooper()))

    /** Kind 12's button list (secondary), under the name the outputs list's picker menu (BackgroundPanel.showStatusSection) reads it by. */
    val items: Any? get() = secondary

    /**
     * Kind 12 backs onButtonClicked, which calls the listener in primary. The button list it
     * builds goes into secondary.
     */
    constructor(listener: ButtonListener) : this(12, listener, null) {
        // The items are added in a fixed top, middle, bottom order, so readers of the list see
        // them in that order.
        val items = ArrayList<ButtonItem>()
        items.add(ButtonItems.topItem())
        items.add(ButtonItems.middleItem())
        items.add(ButtonItems.bottomItem())
        secondary = items
    }

    /**
     * With kind 25 the slots become the decoder registry that getOrAddBucket and
     * getResourceClasses share. primary holds the bucket names in the order they were first added,
     * and secondary maps each name to its entries. Every other kind gets an empty atomic reference
     * and an empty map instead.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            25 -> {
                primary = ArrayList<String>()
                secondary = HashMap<String, MutableList<DecoderEntry>>()
            }
            else -> {
                primary = AtomicReference<Any?>()
                secondary = LiteArrayMap(0)
            }
        }
    }

    /**
     * Kind 0 backs getTagsForWorkSpecId, which runs its query against the database held in
     * primary.
     */
    constructor(database: WorkDatabase_Impl) : this(0, database, TagInsertAdapter(database, 6))

    /**
     * Kind 17 starts with an empty lifecycle-to-manager map that getOrCreate fills. The request
     * node goes into secondary.
     */
    constructor(factory: RequestNode) : this(17, HashMap<Lifecycle, RequestManager>(), factory)

    /**
     * Kind 28 leaves primary null, so toString prints "[ ] null" until primary is set to a
     * GoalVariable. The null check skips the loop, and the null value is then appended.
     */
    constructor(row: GoalRow) : this(28, null, row)

    /**
     * Kind 27 is drawn by drawContent's non-welcome branch. That branch reaches drawHelpSection,
     * which casts secondary to the Widgets created here.
     */
    constructor(requestedFeature: String) : this(27, requestedFeature, Widgets(0))

    /**
     * Kind 16 holds the slots that the full-screen paywall methods cast: primary is the widget
     * renderer and secondary the billing store. The close icon in drawGradientButton calls
     * onCloseScreen on that store.
     */
    constructor(onCloseScreen: () -> Unit) : this(16, Widgets(0), BillingStore(24, onCloseScreen))

    /**
     * Kind 21 keeps the host in primary and the first map in secondary.
     */
    constructor(host: DialogHost, first: HashMap<*, *>, second: HashMap<*, *>) : this(21, host, first)

    /**
     * Kind 5 backs restore, which casts secondary to a one-argument function and calls it.
     */
    constructor(states: Map<*, *>) : this(5, states, null) {
        // The function built here looks values up in the states map passed to this constructor.
        // restore therefore returns states[value], or null for a key the map lacks.
        secondary = StorageManager("Java nullability annotation states").createMemoizedFunction { fqName -> states[fqName] }
    }

    constructor(table: SignatureTable, className: String) : this(20, className, table)

    /**
     * Kind 4 wires emoji handling into the EditText. The watcher is created for the primary
     * constructor call and is then registered here as a text listener.
     */
    constructor(editText: EditText) : this(4, editText, EmojiWatcher(editText)) {
        editText.addTextChangedListener(secondary as EmojiWatcher)
        // This is a double-checked lock around one shared factory. The outer check avoids taking
        // the lock once the factory exists. The inner check stops two threads that both saw null
        // from creating two factories.
        if (EmojiEditableFactory.instance == null) {
            synchronized(EmojiEditableFactory.lock) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        // The class is loaded without running its static initializer, because the
                        // second argument is false. If loading fails, watcherClass stays unset,
                        // and the factory is still published below.
                        EmojiEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The framework watcher class is optional.
                    }
                    // The instance is published only after the watcher class lookup has been
                    // attempted, so later callers never see a factory whose lookup is still
                    // pending.
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        // Every EditText set up this way receives the same shared factory instance.
        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    /**
     * Kind 6 wraps another set of mode callbacks, held in primary, and the delegate, held in
     * secondary. The ModeCallbacks overrides forward to primary and then update the delegate's
     * views.
     */
    constructor(delegate: DelegateImpl, callbacks: ModeCallbacks) : this(6, callbacks, delegate)

    /**
     * Draws a title row followed by four check-marked benefit lines, stacked 4 scaled units apart
     * and left-aligned. It draws through the widget renderer in primary, so it is meant for kind
     * 16 instances.
     */
    @Composable
    fun drawPremiumBanner() {
        Column(
            modifier = Modifier.padding(vertical = AppTheme.scaled(32f)),
            verticalArrangement = Arrangement.spacedBy(AppTheme.scaled(4f)),
            horizontalAlignment = AbsoluteAlignment.Left
        ) {
            Box(modifier = Modifier.height(AppTheme.scaled(38f)), contentAlignment = Alignment.Center) {
                (primary as Widgets).drawText(
                    TextSpec(
                        "Chitro Premium",
                        TextStyles.headline.copy(fontFamily = FontFamily(Font(2131296262))),
                        Color.White
                    )
                )
            }
            drawBenefitItem("No Ads anymore.")
            drawBenefitItem("Access to all features.")
            drawBenefitItem("New filters and effects.")
            drawBenefitItem("No watermark.")
        }
    }

    /**
     * Draws one benefit line: a medium check icon followed by the text at 17 sp, both in the
     * theme's primary text color, in a row 24 scaled units high.
     */
    @Composable
    fun drawBenefitItem(text: String) {
        Row(
            modifier = Modifier.height(AppTheme.scaled(24f)),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.scaled(4f))
        ) {
            (primary as Widgets).drawIcon(
                IconSpec(icon = Assets.checkIcon, size = IconSize.md, tint = AppTheme.colors.textPrimary)
            )
            (primary as Widgets).drawText(
                TextSpec(
                    text,
                    TextStyles.body.copy(fontSize = 17.sp, fontFamily = FontFamily(Font(2131296256))),
                    AppTheme.colors.textPrimary
                )
            )
        }
    }

    /**
     * Draws the top bar above the paywall. Its background fades from opaque to transparent behind
     * an end-aligned close icon, and that icon calls onCloseScreen on the billing store in
     * secondary.
     */
    @Composable
    fun drawGradientButton() {
        // The gradient stays fully opaque down to 12% of the height, is at 76% alpha at the
        // midpoint, and is fully transparent at the bottom edge. Content under the bar therefore
        // shows through toward its lower edge.
        Row(
            modifier = Modifier.fillMaxWidth().height(AppTheme.scaled(54f))
                .background(
                    Brush.verticalGradient(
                        0f to Color(0xFF0E1217).copy(alpha = 1f),
                        0.12f to Color(0xFF0E1217).copy(alpha = 1f),
                        0.5f to Color(0xFF0E1217).copy(alpha = 0.76f),
                        1f to Color(0xFF0E1217).copy(alpha = 0f)
                    )
                )
                .padding(AppTheme.scaled(16f), AppTheme.scaled(4f)),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The close button is hidden while the ad route is offered.
            val adsEnabled = (ServiceLocator.firebaseService.remoteConfig as RemoteConfigRepository).config.adsEnabled
            // The close icon is hidden only when ads are enabled and the user is not premium. With
            // ads on and no premium, it is hidden. With premium, or with ads off, it is shown.
            // drawProductOptions uses the inverse test for its ad link, so whenever the product
            // list is shown, exactly one of the two appears.
            if (!(adsEnabled && !PremiumChecker.isPremium())) {
                (primary as Widgets).drawIcon(
                    IconSpec(icon = Assets.closeIcon, size = IconSize.lg, tint = AppTheme.colors.textPrimary),
                    onClick = { (secondary as BillingStore).onCloseScreen() }
                )
            }
        }
    }

    /**
     * Places a footer at the bottom center, 58 scaled units above the bottom edge. The footer is a
     * label, then a logo image next to a caption. It casts secondary to Widgets, so it works for
     * instances whose secondary is a renderer, such as kind 27.
     */
    @Composable
    fun drawHelpSection() {
        Box(
            modifier = Modifier.fillMaxSize().padding(bottom = AppTheme.scaled(58f)),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                (secondary as Widgets).drawLabel(AppTheme.icons.footerIcon, AppTheme.colors.iconTint, TextStyles.label)
                Spacer(modifier = Modifier.height(AppTheme.scaled(6f)))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Assets.footerLogo is a string that is parsed into an integer resource id. A
                    // value that is not numeric throws NumberFormatException during composition.
                    Image(
                        painter = painterResource(Integer.parseInt(Assets.footerLogo)),
                        contentDescription = "",
                        modifier = Modifier.size(AppTheme.scaled(18f), AppTheme.scaled(14f))
                    )
                    Spacer(modifier = Modifier.width(AppTheme.scaled(8f)))
                    (secondary as Widgets).drawCaption(Assets.footerText, AppTheme.colors.textPrimary)
                }
            }
        }
    }

    /**
     * Draws a centered, 20-unit-high text link that reports PaywallOption.SeeAllPackages to the
     * caller's handler when tapped.
     */
    @Composable
    fun drawSeeAllButton(onOptionSelected: (PaywallOption) -> Unit) {
        Box(
            modifier = Modifier.fillMaxWidth().height(AppTheme.scaled(20f)),
            contentAlignment = Alignment.Center
        ) {
            (secondary as Widgets).drawText(
                TextSpec(
                    "See All Packages",
                    TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(2131296260)),
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    ),
                    Color(0xFFFA764C)
                ),
                onClick = { onOptionSelected(PaywallOption.SeeAllPackages) }
            )
        }
    }

    /**
     * Applies a batch of edit commands, in list order, to the buffer in secondary. It then returns
     * the buffer's new text, selection and composition as a FieldValue and also stores that value
     * in primary. primary must already hold a FieldValue, because its selection direction is read
     * after the batch.
     */
    fun applyEditCommands(editCommands: List<EditOperation>): FieldValue {
        val buffer = secondary as EditBuffer
        // Holds the command currently being applied, so that when an exception is thrown, the
        // report can point at the one that failed.
        var lastCommand: EditOperation? = null
        try {
            for (i in 0 until editCommands.size) {
                lastCommand = editCommands[i]
                lastCommand.applyTo(buffer)
            }
        } catch (e: Exception) {
            // The report starts with the buffer's length, composition and selection at the time of
            // failure. The commands already applied are not undone, so these values reflect a
            // partly applied batch.
            val builder = StringBuilder()
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + buffer.text.length +
                    ", composition=" + buffer.composition() +
                    ", selection=" + TextRange(buffer.selectionStart, buffer.selectionEnd) + "):"
            )
            builder.append('\n')
            // A val copy lets the lambda compare against a fixed reference. The comparison is by
            // identity, so only the command that actually threw gets the " > " marker, even if an
            // equal command appears elsewhere in the list.
            val failedCommand = lastCommand
            editCommands.joinTo(builder, separator = "\n") { command ->
                (if (failedCommand === command) " > " else "   ") + command
            }
            // Wraps the original exception as the cause, so its stack trace is kept beneath the
            // batch report.
            throw RuntimeException(builder.toString(), e)
        }
        val text = AnnotatedString(buffer.text.toString())
        val range = TextRange(buffer.selectionStart, buffer.selectionEnd)
        // Keeps the direction of the previous selection. If the stored value's selection was
        // reversed and the buffer now selects 2 to 5, the new value gets TextRange(5, 2).
        // Otherwise it gets TextRange(2, 5).
        val selection = if (!(primary as FieldValue).selection.reversed) range else TextRange(range.max, range.min)
        val value = FieldValue(text, selection, buffer.composition())
        // Storing the result makes it the previous value that the next call reads the selection
        // direction from.
        primary = value
        return value
    }

    /**
     * Stacks the purchase price button above the free-unlock button, centered and 12 scaled units
     * apart. Both buttons receive the same option handler.
     */
    @Composable
    fun drawOptionsSection(onOptionSelected: (PaywallOption) -> Unit) {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.scaled(12f)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            drawPriceLabel(onOptionSelected)
            drawUnlockButton(onOptionSelected)
        }
    }

    /**
     * Branches on kind. Kind 9 draws a shadowed welcome card with two text lines, using the
     * renderer in primary and the texts in secondary. Every other kind draws a full-screen
     * centered image above the help footer, padded clear of the system bars.
     */
    @Composable
    fun drawContent() {
        when (kind) {
            9 -> {
                val welcome = secondary as WelcomeTexts
                val colors = Palette.colors
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .shadow(4.dp, RoundedCornerShape(16))
                        .background(colors.surface)
                        .padding(AppTheme.scaled(16f), AppTheme.scaled(16f))
                ) {
                    // Both text specs are built by the welcome texts' factory, so that factory
                    // decides the final style of the two lines.
                    val factory = welcome.factory
                    (primary as Widgets).drawText(
                        factory.spec("Welcome \uD83D\uDC4B", TextStyles.titleLarge, colors.onSurface)
                    )
                    Spacer(modifier = Modifier.height(AppTheme.scaled(16f)))
                    (primary as Widgets).drawText(
                        factory.spec("You are using Chitro Video Editor", TextStyles.subtitle, colors.onSurfaceVariant)
                    )
                    Spacer(modifier = Modifier.height(AppTheme.scaled(16f)))
                }
            }
            else -> {
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(AppTheme.colors.background)
                        .padding(WindowInsets.systemBars.asPaddingValues())
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Image(
                            painter = painterResource(2131230973),
                            contentDescription = "",
                            modifier = Modifier.size(AppTheme.scaled(120f))
                        )
                    }
                    drawHelpSection()
                }
                val scope = rememberCoroutineScope()
                scope.launch {
                }
            }
        }
    }

    /**
     * Draws a 320 by 402 card: the header image, the feature text, the option buttons and the
     * see-all link, spread out with SpaceBetween. A 48-unit close target is then stacked at the
     * top end. Because a Box draws later children on top, the close icon sits above the card and
     * reports PaywallOption.Close.
     */
    @Composable
    fun drawPaywallContent(onOptionSelected: (PaywallOption) -> Unit) {
        Box(modifier = Modifier.width(AppTheme.scaled(320f))) {
            Column(
                modifier = Modifier.width(AppTheme.scaled(320f)).height(AppTheme.scaled(402f))
                    .background(Color(0xFF2D3640), RoundedCornerShape(16.dp))
                    .padding(AppTheme.scaled(16f)),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                drawHeaderImage()
                drawPremiumFeatureText()
                drawOptionsSection(onOptionSelected)
                drawSeeAllButton(onOptionSelected)
            }
            Box(
                modifier = Modifier.width(AppTheme.scaled(48f)).height(AppTheme.scaled(48f)).align(Alignment.TopEnd),
                contentAlignment = Alignment.Center
            ) {
                (secondary as Widgets).drawIcon(
                    IconSpec(icon = Assets.dialogCloseIcon, size = IconSize.lg, tint = Color.Gray),
                    onClick = { onOptionSelected(PaywallOption.Close) }
                )
            }
        }
    }

    /**
     * Centers a 112 by 112 header icon in a full-width box 152 scaled units high.
     */
    @Composable
    fun drawHeaderImage() {
        Box(
            modifier = Modifier.fillMaxWidth().height(AppTheme.scaled(152f)),
            contentAlignment = Alignment.Center
        ) {
            (secondary as Widgets).drawIcon(
                IconSpec(icon = Assets.headerImage, size = IconSize.custom, width = 112, height = 112)
            )
        }
    }

    /**
     * Records a signature enhancement for one method of the class named in primary, in the table
     * held in secondary. The block runs first, so the parameters and return type it declares on
     * the builder are what the descriptor is built from.
     */
    fun function(name: String, block: (FunctionBuilder) -> Unit) {
        val signatures = (secondary as SignatureTable).signatures
        val builder = FunctionBuilder(this, name)
        block(builder)
        val className = primary as String
        val parameters = builder.parameters
        val parameterTypes = parameters.map { it.first }
        val returnType = builder.returnType.first
        // Entries of one character are written as is, and longer ones are wrapped as L…;. For
        // example, name "get" with parameters "I" and "java/lang/String" and return "V" gives
        // "get(ILjava/lang/String;)V".
        val descriptor = name + "(" +
            parameterTypes.joinToString("") { if (it.length > 1) "L$it;" else it } + ")" +
            (if (returnType.length > 1) "L$returnType;" else returnType)
        val signature = "$className.$descriptor"
        val returnQualifiers = builder.returnType.second
        // The key is "className.descriptor". Defining the same signature twice replaces the
        // earlier enhancement. The parameter qualifiers are stored in declaration order, matching
        // the descriptor.
        signatures[signature] = FunctionEnhancement(returnQualifiers, parameters.map { it.second })
    }

    /**
     * Returns the live entry list for a bucket, creating it on first use. The name is added to the
     * order list only once, so later calls for the same bucket keep its original position.
     */
    @Synchronized
    fun getOrAddBucket(bucket: String): MutableList<DecoderEntry> {
        val buckets = primary as ArrayList<String>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }
        val decoders = secondary as HashMap<String, MutableList<DecoderEntry>>
        var entries = decoders[bucket]
        if (entries == null) {
            entries = ArrayList()
            decoders[bucket] = entries
        }
        return entries
    }

    /**
     * Returns one request manager per lifecycle and creates one on the first request for that
     * lifecycle. A new manager gets a removal listener tied to its lifecycle. It is started at
     * once only when the parent is visible. A repeat call for the same lifecycle returns the
     * existing manager without changing whether it is started.
     */
    fun getOrCreate(
        context: Context,
        glide: Glide,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        isParentVisible: Boolean
    ): RequestManager {
        // The lifecycle map is a plain HashMap with no lock, so this method must only run on the
        // main thread.
        Threads.assertMainThread()
        Threads.assertMainThread()
        val managers = primary as HashMap<Lifecycle, RequestManager>
        val existing = managers[lifecycle]
        if (existing == null) {
            val glideLifecycle = LifecycleAdapter(lifecycle)
            val treeNode = RequestNode(this, fragmentManager)
            val requestManager = RequestManager(glide, glideLifecycle, treeNode, context)
            managers[lifecycle] = requestManager
            glideLifecycle.addListener(LifecycleRemovalListener(this, lifecycle))
            if (isParentVisible) {
                requestManager.onStart()
            }
            return requestManager
        }
        return existing
    }

    /**
     * Collects the resource classes that can be decoded from dataClass into something assignable
     * to resourceClass. Buckets are scanned in the order they were registered, and each class is
     * kept once at its first position.
     */
    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        for (bucket in primary as ArrayList<String>) {
            // A bucket named in the order list that has no entry map is skipped.
            val entries = (secondary as HashMap<String, List<DecoderEntry>>)[bucket] ?: continue
            for (entry in entries) {
                // An entry matches when its data class accepts the given one and its resource
                // class is a subtype of the requested one. For example, an entry from InputStream
                // to Bitmap matches a query for FileInputStream to Any.
                if (entry.dataClass.isAssignableFrom(dataClass) &&
                    resourceClass.isAssignableFrom(entry.resourceClass) &&
                    !result.contains(entry.resourceClass)
                ) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /**
     * Returns the distinct tags stored for one work spec id. A null id is bound as SQL NULL, and
     * because "work_spec_id = NULL" is never true, that case returns an empty list.
     */
    fun getTagsForWorkSpecId(id: String?): ArrayList<String?> {
        val database = primary as WorkDatabase_Impl
        val query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        database.assertNotSuspendingTransaction()
        // Column 0 is the single tag column selected by the query.
        val cursor = DBUtil.query(database, query, false, null)
        val tags: ArrayList<String?>
        try {
            tags = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0))
            }
        } finally {
            // The cursor is closed and the query is released back to its pool even when reading
            // throws, so a failed read does not leak either one.
            cursor.close()
            query.release()
        }
        return tags
    }

    /**
     * Draws whatever drawContent chooses for this instance's kind.
     */
    @Composable
    fun drawScreen() {
        drawContent()
    }

    // Ignores further clicks for 250 ms after one is handled.
    fun onButtonClicked(buttonItem: ButtonItem) {
        // The action is captured first, so the listener in primary is only read when the click is
        // allowed through.
        val action = { (primary as ButtonListener).onButtonClick(buttonItem) }
        // The check and the set happen under one lock, so two clicks arriving together cannot both
        // pass. ClickGuard is shared by every instance, so a click on any guarded button also
        // blocks all the others for the same window.
        synchronized(ClickGuard.lock) {
            if (ClickGuard.locked) {
                return
            }
            ClickGuard.locked = true
        }
        action()
        // The release is posted to the main looper after the action returns, so the 250 ms window
        // starts when handling ends.
        Handler(Looper.getMainLooper()).postDelayed({ ClickGuard.locked = false }, 250L)
    }

    /**
     * Starts an in-app review request through the manager in primary. Without a service
     * connection, it logs at error level (6 is Log.ERROR) and returns an already-failed task with
     * status code -1. Otherwise it posts a request to the service's handler and returns the task
     * of a completion source that the request holds.
     */
    fun requestReviewFlow(): Task<*> {
        val manager = primary as ReviewManagerImpl
        val logger = ReviewManagerImpl.logger
        logger.info("requestInAppReview (%s)", arrayOf<Any?>(manager.packageName))
        val service = manager.service
        if (service == null) {
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e(
                    "PlayCore",
                    PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", arrayOf<Any?>())
                )
            }
            val messages = ReviewErrors.messages
            // The message text comes from the error table when that table has an entry for -1.
            // Otherwise the message ends after the colon, as in "Review Error(-1): ".
            val message = String.format(
                Locale.getDefault(), "Review Error(%d): %s", -1,
                if (!messages.containsKey(-1)) ""
                else messages[-1] +
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                    ReviewErrors.names[-1] + ")"
            )
            return Tasks.forException<Any?>(ReviewException(Status(-1, message)))
        }
        val source = TaskCompletionSource<Any?>()
        // The same completion source is passed in both source positions, so whichever path the
        // request completes through settles the returned task.
        val request = ReviewRequest(manager, source, source)
        service.handler().post(ServiceTask(service, source, source, request))
        return source.task
    }

    /**
     * Creates and loads its own billing store on each composition, rather than using the one in
     * secondary. When no product is selected, it reports PaywallOption.ShowAd during composition
     * and draws nothing. A missing AndroidInterface throws during composition.
     */
    @Composable
    fun drawPriceLabel(onOptionSelected: (PaywallOption) -> Unit) {
        val store = BillingStore(24, {})
        store.loadProducts()
        if (store.selectedProduct() == null) {
            onOptionSelected(PaywallOption.ShowAd)
            return
        }
        val androidInterface = AndroidInterfaceProvider.androidInterface
            ?: throw Exception("AndroidInterface not initialized")
        val activity = androidInterface.activity
        Column(
            modifier = Modifier.clickable { store.purchase(activity) }
                .background(Brush.linearGradient(listOf(Color(0xFFF0934E), Color(0xFFFF392C))), RoundedCornerShape(12))
                .height(AppTheme.scaled(44f))
                .width(AppTheme.scaled(280f)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val trialPeriod = store.selectedProduct()!!.freeTrialPeriod
            var title: String
            // The title is read from the trial period in ISO-8601 duration form. "P3D" gives "3
            // days free", "P1D" gives "1 day free", "P1W" gives "7 Days Free", and "P1M" gives
            // "Try Free Trial". No trial gives "Purchase". A day or week count that is not a
            // number, such as "PXD", leaves the title empty.
            if (trialPeriod != null && trialPeriod.length != 0) {
                title = ""
                if (trialPeriod.startsWith("P") && trialPeriod.endsWith("D")) {
                    val days = trialPeriod.substringAfter("P").substringBefore("D").toIntOrNull()
                    if (days != null) {
                        title = "$days day" + (if (days <= 1) "" else "s") + " free"
                    }
                } else if (trialPeriod.startsWith("P") && trialPeriod.endsWith("W")) {
                    val weeks = trialPeriod.substringAfter("P").substringBefore("W").toIntOrNull()
                    if (weeks != null) {
                        val days = weeks * 7
                        title = "$days Day" + (if (days <= 1) "" else "s") + " Free"
                    }
                } else {
                    title = "Try Free Trial"
                }
            } else {
                title = "Purchase"
            }
            (secondary as Widgets).drawText(
                TextSpec(
                    title,
                    TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(2131296260)),
                        lineHeight = 20.sp
                    ),
                    Color(0xFFFFFFFF)
                )
            )
            val priceStyle = TextStyle(
                fontSize = 8.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(2131296260)),
                textAlign = TextAlign.Center,
                lineHeight = 12.sp
            )
            val period = store.selectedProduct()!!.freeTrialPeriod
            // With a trial, the price line reads "then <price> / Year". Without one, it reads
            // "<price> / Year". The label is "Year" regardless of the product's actual period.
            if (period != null && period.length != 0) {
                (secondary as Widgets).drawText(
                    TextSpec("then " + store.selectedProduct()!!.formattedPrice + " / Year", priceStyle, Color.White)
                )
            } else {
                (secondary as Widgets).drawText(
                    TextSpec(store.selectedProduct()!!.formattedPrice + " / Year", priceStyle, Color.White)
                )
            }
        }
    }

    /**
     * Shows the paywall card in a dialog whose dismiss request does nothing, so back presses and
     * outside taps do not close it. It stays shown for as long as the caller keeps composing it,
     * typically until the caller reacts to an option.
     */
    @Composable
    fun drawPaywallDialog(onOptionSelected: (PaywallOption) -> Unit) {
        Dialog(onDismissRequest = {}, properties = DialogProperties(usePlatformDefaultWidth = true)) {
            drawPaywallContent(onOptionSelected)
        }
    }

    /**
     * Draws a bordered "Unlock Free" button that reports PaywallOption.ShowAd. Its width and
     * height are fixed at 280 by 44 dp instead of going through AppTheme.scaled like the sizes
     * around it.
     */
    @Composable
    fun drawUnlockButton(onOptionSelected: (PaywallOption) -> Unit) {
        Row(
            modifier = Modifier.border(AppTheme.scaled(1f), Color(0xFF525B66), RoundedCornerShape(AppTheme.scaled(8f)))
                .width(280.dp)
                .height(44.dp)
                .clickable { onOptionSelected(PaywallOption.ShowAd) }
                .padding(AppTheme.scaled(24f), AppTheme.scaled(12f)),
            horizontalArrangement = Arrangement.Center
        ) {
            (secondary as Widgets).drawIcon(IconSpec(icon = Assets.unlockIcon, size = IconSize.md))
            Spacer(modifier = Modifier.width(AppTheme.scaled(6f)))
            (secondary as Widgets).drawText(
                TextSpec(
                    "Unlock Free",
                    TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(2131296260)),
                        lineHeight = 20.sp
                    ),
                    Color.White
                )
            )
        }
    }

    /**
     * Draws the centered feature title and a two-line description in a box 280 by 70 scaled units,
     * using the renderer in secondary.
     */
    @Composable
    fun drawPremiumFeatureText() {
        Column(
            modifier = Modifier.width(AppTheme.scaled(280f)).height(AppTheme.scaled(70f)),
            verticalArrangement = Arrangement.spacedBy(AppTheme.scaled(8f)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            (secondary as Widgets).drawText(
                TextSpec(
                    "Premium Feature",
                    TextStyle(
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(2131296260)),
                        textAlign = TextAlign.Center,
                        lineHeight = 26.sp
                    ),
                    Color.White
                )
            )
            (secondary as Widgets).drawText(
                TextSpec(
                    "Get unlimited access to all premium\nfeatures and export without interruptions.",
                    TextStyle(
                        color = Color(0xCCFFFFFF),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(2131296260)),
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp
                    ),
                    Color(0xCCFFFFFF)
                )
            )
        }
    }

    /**
     * Builds the visitor key by appending the descriptor to the member name, so "foo" with "(I)V"
     * becomes "foo(I)V".
     */
    fun visitMethod(name: MemberName, desc: String): MemberVisitor {
        val signature = name.asString() + desc
        return MemberVisitor(this, MemberSignature(signature))
    }

    /**
     * Used by kind 5 instances, whose secondary holds the lookup function built in the map
     * constructor.
     */
    override fun restore(value: Any?): Any? {
        return (secondary as (Any?) -> Any?)(value)
    }

    /**
     * Asks the wrapped source in primary for its slots, always passing a null index. When the
     * reader has no parent group (parent below 0), that list is returned unchanged. Otherwise one
     * description of the parent group, built with the given index, is appended.
     */
    override fun slotsFor(index: Int?): List<Any?> {
        val slots = (primary as SlotListSource).slotsFor(null)
        val reader = secondary as SlotReader
        val parent = reader.parent
        if (parent < 0) {
            return slots
        }
        return slots + SlotTrace.describe(reader, index, parent, reader.dataAt(reader.groups, parent))
    }

    /**
     * When the wrapped stream recorded an exception during decoding, the bitmap that was produced
     * is returned to the pool and then the exception is rethrown. This keeps a failed decode from
     * leaving a bitmap out of the pool. Without a recorded exception, nothing happens.
     */
    override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapStore) {
        val exception = (secondary as ExceptionCatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    /**
     * Used by instances whose primary holds a two-argument saver function. The scope and value are
     * passed through unchanged.
     */
    override fun save(scope: SaveScope, value: Any?): Any? {
        return (primary as (SaveScope, Any?) -> Any?)(scope, value)
    }

    override fun onCreateMode(mode: Mode, menu: Menu): Boolean {
        return (primary as ModeCallbacks).onCreateMode(mode, menu)
    }

    /**
     * Insets are re-applied to the delegate's sub-decor before the wrapped callback prepares the
     * mode.
     */
    override fun onPrepareMode(mode: Mode, menu: Menu): Boolean {
        InsetsCompat.requestApplyInsets((secondary as DelegateImpl).subDecor)
        return (primary as ModeCallbacks).onPrepareMode(mode, menu)
    }

    /**
     * Tears down the action mode in a fixed order. It forwards to the wrapped callback, cancels a
     * pending popup show, fades the mode view out, notifies the delegate's callback, and clears
     * the delegate's mode. Only then does it re-apply insets and refresh the back-callback state,
     * so both see the mode as gone.
     */
    override fun onDestroyMode(mode: Mode) {
        (primary as ModeCallbacks).onDestroyMode(mode)
        val delegate = secondary as DelegateImpl
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // Any running fade is cancelled before the new fade-out starts, so two animations
            // never drive the view's alpha at once.
            delegate.fadeAnim?.cancel()
            val animator = ViewCompatUtil.animate(delegate.actionModeView)
            animator.alpha(0f)
            delegate.fadeAnim = animator
            animator.setListener(FadeOutListener(this, 2))
        }
        (delegate.callback as AppCompatCallbacks).onSupportActionModeFinished(delegate.actionMode)
        // Cleared after the callback has been notified, because that notification is passed the
        // mode being finished.
        delegate.actionMode = null
        InsetsCompat.requestApplyInsets(delegate.subDecor)
        delegate.updateBackInvokedCallbackState()
    }

    /**
     * Under the stream's own lock, raises the mark limit to the current buffer size, so a reset
     * back to the mark stays valid for all data buffered so far.
     */
    override fun onObtainBounds() {
        val stream = primary as BufferedStream
        synchronized(stream) {
            stream.markLimit = stream.buf.size
        }
    }

    /**
     * Finds the class with the finder in primary at the current metadata version and reads its
     * class data with the resolver in secondary. It returns null when the finder finds nothing.
     */
    override fun findData(classId: ClassKey): ClassData? {
        val finder = primary as ClassFinder
        val resolver = secondary as DeserializedResolver
        val found = ClassLookups.findKotlinClass(finder, classId, MetadataVersions.current) ?: return null
        ClassKeys.of(found.klass) == classId
        return resolver.readClassData(found)
    }

    /**
     * Writes the drawable's bitmap to the file through the writer in secondary, paired with the
     * bitmap store in primary. A resource whose drawable is not a BitmapDrawable fails at the
     * cast.
     */
    override fun write(data: Any?, file: File, options: DecodeOptions): Boolean {
        val resource = data as DrawableResource
        return (secondary as BitmapWriter).write(
            BitmapResourceHolder((resource.get() as BitmapDrawable).bitmap, primary as BitmapStore),
            file,
            options
        )
    }

    /**
     * Returns the same value for every options argument.
     */
    override fun strategy(options: DecodeOptions): Int {
        return 2
    }

    override fun onModeItemClicked(mode: Mode, item: MenuItem): Boolean {
        return (primary as ModeCallbacks).onModeItemClicked(mode, item)
    }

    /**
     * Draws the loading overlay from the renderer in primary with an empty callback.
     */
    @Composable
    fun drawProgress() {
        (primary as Widgets).drawLoadingOverlay {}
    }

    /**
     * Shows a full-width image 390 scaled units high under a dark gradient. The loader is
     * remembered, so it is built once for this place in the composition. The ImageDecoder-based
     * decoder is added only on API 28 and above, where the ImageDecoder class exists.
     */
    @Composable
    fun drawAnimatedHeader() {
        val context = LocalContext.current
        val imageLoader = remember {
            ImageLoader.Builder(context)
                .components {
                    if (Build.VERSION.SDK_INT >= 28) {
                        add(ImageDecoderDecoder.Factory())
                    }
                }
                .build()
        }
        Box(modifier = Modifier.fillMaxWidth().height(AppTheme.scaled(390f))) {
            val request = ImageRequest.Builder(context)
                .data(2131820548)
                .crossfade(true)
                .build()
            AsyncImage(
                model = request,
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier.fillMaxSize()
            )
            // The overlay is mostly dark from the top through 16% of the height, lightest at about
            // 53%, and fully opaque from 97% down. The image therefore blends into the opaque
            // background below it.
            Spacer(
                modifier = Modifier.fillMaxSize().background(
                    Brush.verticalGradient(
                        0f to Color(0xFF0E1217).copy(alpha = 0.767f),
                        0.16f to Color(0xFF0E1217).copy(alpha = 0.767f),
                        0.53f to Color(0xFF0E1217).copy(alpha = 0.58f),
                        0.97f to Color(0xFF0E1217).copy(alpha = 1f),
                        1f to Color(0xFF0E1217).copy(alpha = 1f)
                    )
                )
            )
        }
    }

    /**
     * Draws the product list, the subscribe button, an optional ad link and the price details, in
     * that order. The ad link uses the inverse of the close-icon test in drawGradientButton.
     */
    @Composable
    fun drawProductOptions(productsToShow: List<Product>) {
        drawProductItems(productsToShow)
        drawSubscribeButton()
        val adsEnabled = (ServiceLocator.firebaseService.remoteConfig as RemoteConfigRepository).config.adsEnabled
        if (adsEnabled && !PremiumChecker.isPremium()) {
            drawProceedWithAd()
        }
        drawPriceDetails()
    }

    /**
     * Removes the finished task's source from the client's pending set under the client's lock,
     * whether the task succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        val client = primary as ServiceClient
        val source = secondary as TaskCompletionSource<*>
        synchronized(client.lock) {
            client.pendingSources.remove(source)
        }
    }

    /**
     * Draws a 20-unit circle. When selected, it has a gradient fill, a transparent border and a
     * check icon. Otherwise it has a transparent fill and a gray border. The 1.5-unit padding
     * insets the drawn circle inside its slot.
     */
    @Composable
    fun drawSelectionIndicator(selected: Boolean) {
        val brush = Brush.linearGradient(listOf(Color(0xFFFC0845), Color(0xFFFE7435)))
        val shape = CircleShape
        Box(
            modifier = Modifier.size(AppTheme.scaled(20f))
                .padding(AppTheme.scaled(1.5f))
                .clip(shape)
                .then(
                    if (selected) Modifier.background(brush, shape)
                    else Modifier.background(Color.Transparent, shape)
                )
                .border(AppTheme.scaled(2f), if (selected) Color.Transparent else Color.Gray, shape),
            contentAlignment = Alignment.Center
        ) {
            if (selected) {
                Icon(Icons.Filled.Check, "Checked", Modifier.size(AppTheme.scaled(12f)))
            }
        }
    }

    /**
     * Draws the top bar and the banner, then the product options only when the list holds every
     * SKU named below. A null or empty list, or a list missing any one SKU, shows the retry
     * message instead. For example, a list with yearly, monthly and lifetime but no
     * "base_product_v1" falls back to that message.
     */
    @Composable
    fun drawProductSection(productsToShow: List<Product>?) {
        Column {
            drawGradientButton()
            Column(modifier = Modifier.padding(horizontal = AppTheme.scaled(16f))) {
                drawPremiumBanner()
                // The product list is shown only when every required product was loaded.
                val subscriptionSkus = listOf("yearly_subscription", "monthly_subscription_v1", "base_product_v1")
                val lifetimeSkus = listOf("lifetime_subscription")
                if (productsToShow != null && !productsToShow.isEmpty() &&
                    subscriptionSkus.all { sku -> productsToShow.firstOrNull { it.sku == sku } != null } &&
                    lifetimeSkus.all { sku -> productsToShow.firstOrNull { it.sku == sku } != null }
                ) {
                    drawProductOptions(productsToShow)
                } else {
                    drawNoInternetMessage()
                }
            }
        }
    }

    /** drawMainScreen in compiled form, as the older root's purchase screen (ActionDispatcher kind 14) draws it. */
    fun drawMainScreen(changed: Int, composer: f0.r_2) = composer.compose(changed) { drawMainScreen() }

    /**
     * Starts loading products on every composition, then stacks the animated header and the
     * product section in one box, so the section draws on top of the header. The progress overlay
     * is composed after that box.
     */
    @Composable
    fun drawMainScreen() {
        // The remembered object is the same catalog state on every recomposition, and its value is
        // read below when the product section is drawn.
        val products = remember { Catalog.productsState }
        (secondary as BillingStore).loadProducts()
        Box(
            modifier = Modifier.fillMaxSize()
                .background(AppTheme.colors.background)
                .padding(WindowInsets.systemBars.asPaddingValues())
        ) {
            drawAnimatedHeader()
            drawProductSection(products.value)
        }
        drawProgress()
    }

    /**
     * Draws a centered "Proceed with Ad" link that calls proceedWithAd on the billing store,
     * followed by 20 scaled units of space.
     */
    @Composable
    fun drawProceedWithAd() {
        Box(
            modifier = Modifier.padding(vertical = AppTheme.scaled(4f)).fillMaxWidth().height(AppTheme.scaled(36f)),
            contentAlignment = Alignment.Center
        ) {
            (primary as Widgets).drawText(
                TextSpec("Proceed with Ad", TextStyles.link, AppTheme.colors.link),
                onClick = { (secondary as BillingStore).proceedWithAd() }
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.scaled(20f)))
    }

    /**
     * Draws a transparent refresh button. Each press flips the target rotation between 0 and 360
     * degrees over 500 ms and then runs onClick. The first press spins the icon forward a full
     * turn, and the second spins it back.
     */
    @Composable
    fun drawClickableIcon(onClick: () -> Unit) {
        val rotated = remember { mutableStateOf(false) }
        val rotation = animateFloatAsState(
            targetValue = if (rotated.value) 360f else 0f,
            animationSpec = tween(500),
            label = "rotate"
        )
        Button(
            onClick = {
                rotated.value = !rotated.value
                onClick()
            },
            colors = ButtonDefaults.buttonColors(Color.Transparent, Color.White),
            contentPadding = PaddingValues(0.dp)
        ) {
            Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.rotate(rotation.value))
        }
    }

    /**
     * For kind 28, lists the nine strengths of the GoalVariable in primary and then the variable
     * itself, as in "[ 1.0 0.0 … ] <variable>". When primary is null, it prints "[ ] null".
     */
    override fun toString(): String {
        return when (kind) {
            28 -> {
                var result = "[ "
                if (primary as GoalVariable? != null) {
                    for (i in 0 until 9) {
                        result = result + (primary as GoalVariable).strengths[i] + " "
                    }
                }
                result + "] " + (primary as GoalVariable?)
            }
            else -> super.toString()
        }
    }

    /**
     * Shows the selected product's price and a cancellation note, and throws if no product is
     * selected. The price is micros divided by one million, so 4990000 becomes 4.99.
     */
    @Composable
    fun drawPriceDetails() {
        val store = secondary as BillingStore
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.scaled(12f)),
            verticalArrangement = Arrangement.spacedBy(AppTheme.scaled(4f)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.height(AppTheme.scaled(24f))) {
                val product = store.selectedProduct()!!
                val price = product.priceMicros / 1E06
                var priceText = store.formatPrice(store.periodOf(product.sku), product.currencyCode, price)
                val trialPeriod = product.freeTrialPeriod
                if (trialPeriod != null && trialPeriod.length != 0) {
                    val days = store.trialDays(trialPeriod)
                    if (days != 0) {
                        // A trial of 3 days gives "3-days free, then <price>", and a trial of 1
                        // day gives "1-day free, then <price>". A trial that trialDays reports as
                        // 0 leaves the plain price.
                        priceText = "$days-day" + (if (days > 1) "s" else "") + " free, then " + priceText
                    }
                }
                (primary as Widgets).drawText(
                    TextSpec(
                        priceText,
                        TextStyles.body.copy(fontFamily = FontFamily(Font(2131296262))),
                        AppTheme.colors.textPrimary
                    )
                )
            }
            Box(modifier = Modifier.height(AppTheme.scaled(16f))) {
                val trialPeriod = store.selectedProduct()!!.freeTrialPeriod
                // The trial note is shown only when there is a trial period whose day count is not
                // 0. Otherwise the shorter "Cancel Anytime." is shown.
                val note = if (trialPeriod != null && trialPeriod.length != 0 && store.trialDays(trialPeriod) != 0)
                    "Cancel anytime. The free trial can only be used once." else "Cancel Anytime."
                (primary as Widgets).drawText(
                    TextSpec(
                        note,
                        TextStyles.caption.copy(fontFamily = FontFamily(Font(2131296258))),
                        AppTheme.colors.textSecondary
                    )
                )
            }
        }
    }

    /**
     * Draws a white pill 66 by 24 scaled units reading "<percent>% OFF". The caller's modifier is
     * applied before this pill's own size and background.
     */
    @Composable
    fun drawDiscountBadge(percent: Int, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.width(AppTheme.scaled(66f)).height(AppTheme.scaled(24f))
                .background(Color.White, RoundedCornerShape(50.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            (primary as Widgets).drawText(
                TextSpec(
                    "$percent% OFF",
                    TextStyles.badge.copy(fontFamily = FontFamily(Font(2131296256))),
                    Color.Black
                )
            )
        }
    }

    /**
     * Draws one product row. The gradient border and the filled indicator follow equality with the
     * store's selected product. The selected parameter, which the caller sets for the highlighted
     * SKU, controls only the per-period price and the discount badge.
     */
    @Composable
    fun drawProductCard(productItem: Product, discount: Int, selected: Boolean, onClick: () -> Unit) {
        val store = secondary as BillingStore
        var price = productItem.priceMicros / 1E06
        val currency = productItem.currencyCode
        val sku = productItem.sku
        val period = store.periodOf(sku)
        Box(
            modifier = Modifier.fillMaxWidth().height(AppTheme.scaled(66f)),
            contentAlignment = AbsoluteAlignment.BottomLeft
        ) {
            val border = if (productItem == store.selectedProduct()) {
                Modifier.border(
                    AppTheme.scaled(2f),
                    Brush.horizontalGradient(listOf(Color(0xFFFC1144), Color(0xFFFE7235))),
                    RoundedCornerShape(AppTheme.scaled(5f))
                )
            } else {
                Modifier.border(
                    AppTheme.scaled(1f),
                    Color.White.copy(alpha = 0.2f),
                    RoundedCornerShape(AppTheme.scaled(5f))
                )
            }
            Row(
                modifier = Modifier.clickable { onClick() }
                    .then(border)
                    .fillMaxWidth()
                    .height(AppTheme.scaled(54f))
                    .padding(AppTheme.scaled(12f), AppTheme.scaled(4f)),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.scaled(12f)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                drawSelectionIndicator(store.selectedProduct() == productItem)
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.scaled(2f)),
                    horizontalAlignment = AbsoluteAlignment.Left
                ) {
                    // The period is lower-cased and its first letter upper-cased, so "YEARLY"
                    // shows as "Yearly". An empty period stays empty.
                    var title = period.lowercase(Locale.ROOT)
                    if (title.length > 0) {
                        title = title[0].toString().uppercase(Locale.ROOT) + title.substring(1)
                    }
                    (primary as Widgets).drawText(
                        TextSpec(
                            title,
                            TextStyles.body.copy(fontFamily = FontFamily(Font(2131296256))),
                            AppTheme.colors.textPrimary
                        )
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.scaled(4f))) {
                        val priceText = store.formatPrice(period, currency, price)
                        (primary as Widgets).drawText(
                            TextSpec(
                                priceText,
                                TextStyles.price.copy(fontFamily = FontFamily(Font(2131296260))),
                                Color(0xFFFFFFFF)
                            )
                        )
                        if (selected) {
                            // Shows the price per shorter period next to the full price.
                            if (period == "YEARLY") {
                                // A yearly price is divided by 12 and a monthly price by 4. A
                                // yearly 59.99 shows as "(<currency> 5.00 / <unit>)" after
                                // formatting with two decimals in the default locale.
                                price /= 12.0
                            } else if (period == "MONTHLY") {
                                price /= 4.0
                            }
                            val unit = if (period == "YEARLY") store.periodUnit("MONTHLY")
                            else if (period == "MONTHLY") store.periodName("WEEKLY")
                            else store.periodName(period)
                            val perPeriod = "(" + (currency + " " + String.format("%.2f", price)) + " / " + unit + ")"
                            (primary as Widgets).drawText(
                                TextSpec(
                                    perPeriod,
                                    TextStyles.price.copy(fontFamily = FontFamily(Font(2131296260))),
                                    Color(0xFFF06165)
                                )
                            )
                        }
                    }
                }
            }
            // The badge is stacked at the top right of the row's 66-unit box. The row itself is
            // only 54 units high and bottom-aligned, so the badge sits on its top border.
            if (selected) {
                Box(
                    modifier = Modifier.padding(horizontal = AppTheme.scaled(10f)).align(AbsoluteAlignment.TopRight)
                ) {
                    drawDiscountBadge(discount)
                }
            }
        }
    }

    /**
     * Sorts the products by their period string and draws a card for each one whose SKU is in the
     * catalog's details. Each card gets a discount computed against the matching number of
     * shorter-period prices. The badge and per-period price go to the store's highlighted SKU,
     * while tapping a card selects that product.
     */
    @Composable
    fun drawProductItems(productsToShow: List<Product>) {
        val store = secondary as BillingStore
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.scaled(20f), bottom = AppTheme.scaled(20f)),
            verticalArrangement = Arrangement.spacedBy(AppTheme.scaled(4f))
        ) {
            val sortedProducts = productsToShow.sortedWith(compareBy { store.periodOf(it.sku) })
            for (product in sortedProducts) {
                val sku = product.sku
                if (Catalog.skuDetails.containsKey(sku)) {
                    val period = store.periodOf(sku).uppercase(Locale.ROOT)
                    var discount = 0
                    // Compares the price with the matching number of shorter periods.
                    val referencePrice: Double? = if (period == "YEARLY".uppercase(Locale.ROOT)) {
                        12 * store.priceOf("MONTHLY", sortedProducts)
                    } else if (period == "MONTHLY".uppercase(Locale.ROOT)) {
                        store.priceOf("WEEKLY", sortedProducts) * 4
                    } else if (period == "WEEKLY".uppercase(Locale.ROOT)) {
                        store.priceOf("WEEKLY", sortedProducts)
                    } else {
                        null
                    }
                    // A yearly 59.99 against a monthly 9.99 uses a reference of 119.88. That gives
                    // 100 − 50.04 + 0.5 = 50.46, which truncates to 50. A weekly product is
                    // compared with the weekly price, which gives 0. A price above its reference
                    // is clamped to 0. A reference of 0 or less also gives 0.
                    if (referencePrice != null) {
                        val price = product.priceMicros / 1E06
                        discount = if (referencePrice > 0.0) {
                            (100 - price / referencePrice * 100.0 + 0.5).coerceIn(0.0, 100.0).toInt()
                        } else {
                            0
                        }
                    }
                    // The comparison is with highlightedSku, not with the selected product, so the
                    // highlighted card keeps its badge when another card is selected.
                    val highlighted = sku == (store.highlightedSku as String?)
                    drawProductCard(product, discount, highlighted) { store.select(product) }
                }
            }
        }
    }

    /**
     * Draws the main purchase button. A trial of 7 days labels it "Start 7-Days Free Trial" and a
     * trial of 1 day "Start 1-Day Free Trial". No trial, or a trial of 0 days, labels it
     * "Subscribe". It throws if AndroidInterface is missing or no product is selected. A tap
     * purchases with the activity read at composition.
     */
    @Composable
    fun drawSubscribeButton() {
        val androidInterface = AndroidInterfaceProvider.androidInterface
            ?: throw Exception("AndroidInterface not initialized")
        val activity = androidInterface.activity
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.scaled(8f)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val product = (secondary as BillingStore).selectedProduct()!!
            val trialPeriod = product.freeTrialPeriod
            var text = "Subscribe"
            if (trialPeriod != null && trialPeriod.length != 0) {
                val days = (secondary as BillingStore).trialDays(trialPeriod)
                if (days != 0) {
                    text = "Start " + days + "-Day" + (if (days > 1) "s" else "") + " Free Trial"
                }
            }
            (primary as Widgets).drawText(
                TextSpec(
                    text,
                    TextStyles.button.copy(fontFamily = FontFamily(Font(2131296262))),
                    AppTheme.colors.onPrimary,
                    Modifier.background(Brush.linearGradient(listOf(Color(0xFFFC0845), Color(0xFFFE7435))), RoundedCornerShape(12))
                        .height(AppTheme.scaled(52f))
                        .width(AppTheme.scaled(320f)),
                    PaddingValues(horizontal = AppTheme.scaled(24f), vertical = AppTheme.scaled(14f))
                ),
                onClick = { (secondary as BillingStore).purchase(activity) }
            )
        }
    }

    /**
     * Shows a refresh button that calls loadProducts on the billing store in secondary again,
     * above a two-line connection message.
     */
    @Composable
    fun drawNoInternetMessage() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            drawClickableIcon { (secondary as BillingStore).loadProducts() }
            Spacer(modifier = Modifier.height(AppTheme.scaled(10f)))
            (primary as Widgets).drawText(
                TextSpec(
                    "NO INTERNET CONNECTION.\nPlEASE ENABLE AND RETRY.",
                    TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(2131296260)),
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp
                    ),
                    Color.White
                )
            )
        }
    }

    companion object {
        /**
         * Decodes an image through ImageDecoder, with a header listener sized to width and height.
         * A result that is not an AnimatedImageDrawable raises IOException, so callers get a
         * failure instead of a still image.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: DecodeOptions): AnimatedResource {
            val drawable = ImageDecoder.decodeDrawable(source, DecodeHeaderListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return AnimatedResource(drawable, 2)
        }
    }
    /** The compiled form (app.media.IndexedCallback's last kind, its restart) of drawDiscountBadge. */
    fun drawDiscountBadge(percent: Int, changed: Int, composer: f0.r_2, modifier: Modifier) = composer.compose(changed) { drawDiscountBadge(percent, modifier) }
    /** The compiled form (lambdas.ComposeUpdateScope kind 2, its restart) of drawClickableIcon. */
    fun drawClickableIcon(onClick: Function0<*>, composer: f0.r_2, changed: Int) = composer.compose(changed) { drawClickableIcon { onClick() } }
}
