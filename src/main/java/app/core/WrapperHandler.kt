/*
 * Wraps one object in target and, by the constructor or kind chosen, works for it through many
 * unrelated interfaces: merging two lifecycles, reading packed values from a Parcel, drawing a
 * sticker bitmap, transforming a canvas scope, querying billing products, picking a Gson-style
 * object creator, turning descriptors into reflection references, and handing WebView messages on.
 * Each method casts target to the one type it needs, so it only works on an instance built for
 * that use; any other pairing throws ClassCastException. The lifecycle and Base64 constructors do
 * real work when they run. The companion's functions keep no state and take all their input as
 * arguments.
 */
package app.core

import accessibility.ViewCommand
import activityresult.ActivityOutcome
import activityresult.ResultCallback
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.view.ContentInfo
import android.view.View
import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import annotationsets.AnnotationSet
import billing.BillingConnection
import billing.PeerFactory
import billing.PricingStep
import billing.ProductEntry
import billing.ProductQueryResult
import billing.ProductRequest
import billing.ProductRequestBuilder
import billing.SubscriptionOffer
import buildinfo.BuildType
import buildinfo.Flavor
import checks.StateChecks
import collectionsx.ListAccess
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzbt
import com.google.android.gms.internal.play_billing.zzc
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.reflect.TypeToken
import com.draranor.video_editor.activity.MainActivity
import combined.DetachAction
import combined.ListenerAdapter
import app.lifecycle.StateChangeListener as StateRelay
import common.Envelope
import config.AppConfig
import construct.DefaultCollectionCreator
import construct.EnumCollectionCreator
import construct.FailingCreator
import construct.LinkedStringMap
import construct.ObjectCreator
import construct.ReflectiveCreator
import construct.TypeSupport
import contentapi.ContentInfoApi
import coroutines.CancellableWaiter
import coroutines.Completables
import descriptorimpl.ClassEntry
import descriptorimpl.ConstructorEntry
import descriptorimpl.GetterEntry
import descriptorimpl.ModuleEntry
import descriptorimpl.PackageFragmentEntry
import descriptorimpl.PropertyEntry
import descriptorimpl.ReceiverEntry
import descriptorimpl.SetterEntry
import descriptorimpl.TypeAliasEntry
import descriptorimpl.TypeParameterEntry
import descriptorimpl.ValueParameterEntry
import descriptors.DeclarationEntry
import descriptors.DescriptorCopier
import descriptors.DescriptorVisitor
import descriptors.FunctionEntry
import descriptors.VisibilityEntry
import device.DeviceInfo
import driver.SupportConnection
import factories.ConfigFactory
import failures.MissingBranchError
import functionstubs.FunctionStub
import graphics.ColorValues
import graphics.InlineErrors
import holders.ValueHolder
import app.host.ActivityHost
import ids.IdGenerator
import inject.InstanceSource
import json.JsonWriter
import lazygrid.GridLayoutResult
import lazygrid.GridState
import lazylist.LayoutResult
import lazylist.ListState
import lifecycle.LifecycleListener
import lifecycle.LifecycleState
import lifecycle.LifecycleTracker
import lifecycle.ObservableLifecycle
import locking.Lockable
import measure.LineMeasureCallback
import messaging.WebMessageData
import messaging.WebMessageHandler
import modules.PackageViewEntry
import names.EntryName
import openhelper.DatabaseOpenHelper
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import pageraccess.PagerAccessibilityProvider
import prefetch.PrefetchHandle
import products.PhaseInfo
import products.PlanKind
import products.ProductInfo
import provider.LazySource
import reflecterrors.ReflectionError
import reflection.ReflectionHelper
import reflectimpl.FunctionRef
import reflectimpl.MutablePropertyRef0
import reflectimpl.MutablePropertyRef1
import reflectimpl.MutablePropertyRef2
import reflectimpl.PropertyRef0
import reflectimpl.PropertyRef1
import reflectimpl.PropertyRef2
import reflectimpl.ReflectContainer
import request.PendingRequest
import snapshots.SnapshotScope
import sqlite.ConnectionFactory
import sqlite.DbConnection
import app.state.ObservableValue
import steps.LifecycleSteps
import app.draft2.StickerDraftModel as StickerItem
import storage.EventStoreHelper
import support.Holder
import support.PrefetchCallback
import drawing.CanvasScope
import types.TypeEntry
import unitpacking.UnitPacking
import units.PackedConstraints
import units.TextUnits
import units.UnitTypes
import vectors.ObjectVector
import viewcompat.ContentBuilder
import viewcompat.ContentPayload
import viewcompat.InsetsControllerImpl
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Collections
import java.util.Date
import java.util.EnumMap
import java.util.EnumSet
import java.util.TimeZone
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

/*
 Multi-purpose handler: [kind] selects the behaviour and [target] holds the wrapped object.
 */
public class WrapperHandler : WebMessageListenerBoundaryInterface, ResultCallback, ConnectionFactory, LazySource,
  ObservableLifecycle, ContentBuilder, ViewCommand, DescriptorCopier, DescriptorVisitor, DeviceInfo, Lockable,
  ActivityHost {
  /**
   * Set once by each constructor. get() and toString() read it to choose their result, and the
   * lifecycle, sticker, billing, database, view and content constructors fix it to 13, 23, 21, 7,
   * 17 and 16.
   */
  public val kind: Int
  /**
   * The wrapped object. Methods cast it to their own expected type. queryProducts sets it on a
   * fresh kind-4 instance after construction, so that instance can carry the deferred result.
   */
  @JvmField public var target: Any? = null

  /** target as the media picker's selection controller reads its listener's host panel. */
  public val host: Any? get() = target

  public constructor(kind: Int, flag: Boolean)  {
    this.kind = kind
  }

  public constructor(o: Any?, kind: Int)  {
    this.kind = kind
    this.target = o
  }

  public constructor(sticker: StickerItem)  {
    this.kind = 23
    this.target = sticker
  }

  public constructor(client: BillingConnection, options: f9.b_2?)  {
    this.kind = 21
    this.target = client
  }

  /*
  combines two lifecycles into one tracker that follows the lower of both states
   */
  public constructor(lifecycle1: ObservableLifecycle, lifecycle2: LifecycleTracker)  {
    // Builds a fresh tracker as target and starts it from the lower of the two source states. Each
    // source counts only as DESTROYED or INITIALIZED here; listeners raise the tracker later.
    this.kind = 13
    var initial = LifecycleState.INITIALIZED
    val tracker = LifecycleTracker()
    tracker.listeners = emptySet<Any?>()
    tracker.state = initial
    target = tracker
    val firstState = Ref.ObjectRef<LifecycleState>()
    val state = lifecycle1.getState()
    val destroyed = LifecycleState.DESTROYED
    // Any source state other than DESTROYED is taken as INITIALIZED. The relays, not this line,
    // bring in the source's real state.
    firstState.element = if (state == destroyed) destroyed else initial
    val secondState = Ref.ObjectRef<LifecycleState>()
    if (lifecycle2.state == destroyed) {
      // initial is reused as the second source's starting state, so minOf below compares the two
      // start values.
      initial = destroyed
    }
    secondState.element = initial
    // Example: the first source is alive and the second is destroyed. minOf(INITIALIZED,
    // DESTROYED) gives DESTROYED, so the tracker goes straight to destroyed.
    moveTo(minOf(firstState.element, initial))
    // No listeners are attached when either source is already destroyed. The tracker then stays at
    // the state set above.
    if (firstState.element != destroyed && secondState.element != destroyed) {
      // Each relay gets its own state ref, this handler and the other source's ref, with 0 or 1 to
      // tell the two apart. Both refs are shared, so either side can see the other's last state.
      val firstAdapter = ListenerAdapter(StateRelay(firstState, this, secondState, 0))
      val secondAdapter = ListenerAdapter(StateRelay(secondState, this, firstState, 1))
      lifecycle1.addListener(firstAdapter)
      lifecycle2.addListener(secondAdapter)
      // If the tracker has already reached destroyed while the listeners were being added, both
      // adapters are removed at once. Otherwise a DetachAction on the tracker removes them later.
      if (tracker.state == destroyed) {
        lifecycle1.removeListener(firstAdapter)
        lifecycle2.listeners = (lifecycle2.listeners as Set<Any?>) - secondAdapter
      } else {
        tracker.addListener(DetachAction(lifecycle1, firstAdapter, lifecycle2, secondAdapter))
      }
    }
  }

  public constructor(openHelper: DatabaseOpenHelper)  {
    this.kind = 7
    this.target = openHelper
  }

  public constructor(view: View)  {
    this.kind = 17
    if (Build.VERSION.SDK_INT >= 30) {
      // From API 30 the view is wrapped in InsetsControllerImpl. Older versions get an Envelope
      // instead, and both are built with 13.
      val controller = InsetsControllerImpl(view, 13)
      controller.view = view
      this.target = controller
    } else {
      this.target = Envelope(view, 13)
    }
  }

  public constructor(kind: Int)  {
    this.kind = kind
    when (kind) {
      3 -> {
        // Kind 3 holds pending requests in a vector that starts with 16 slots. cancelAll and
        // resumeAll read this vector.
        target = ObjectVector(arrayOfNulls<PendingRequest>(16))
      }
      6 -> {
        target = store.EntryCache()
      }
      else -> {
        val emptyMap = Collections.EMPTY_MAP
        val emptyList = Collections.EMPTY_LIST
        // Any kind other than 3 or 6 wraps an immutable empty list.
        target = emptyList
      }
    }
  }

  /*
  restores a parcel from its Base64 form
   */
  public constructor(encoded: String)  {
    this.kind = 8
    val parcel = Parcel.obtain()
    target = parcel
    // Flag 0 is Base64.DEFAULT. A malformed string makes decode throw IllegalArgumentException
    // before anything is unmarshalled.
    val bytes = Base64.decode(encoded, 0)
    parcel.unmarshall(bytes, 0, bytes.size)
    // unmarshall leaves the read position at the end of the data. Resetting it to 0 lets readColor
    // and readTextUnit read from the first byte.
    parcel.setDataPosition(0)
  }

  public constructor(data: ClipData, source: Int)  {
    this.kind = 16
    this.target = ContentInfoApi.newBuilder(data, source)
  }

  public companion object {
    @JvmStatic
    public fun instantiationError(type: Class<*>): String? {
      // Returns a message when the class can never be built directly, or null when it can be.
      // constructorFor turns a non-null message into a failing creator.
      val modifiers = type.modifiers
      // Interfaces are checked first because their modifiers also carry ABSTRACT. Checking
      // abstract first would give interfaces the abstract-class message.
      if (Modifier.isInterface(modifiers)) {
        return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
          .plus(type.name)
      }
      if (Modifier.isAbstract(modifiers)) {
        return ("Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: "
          + type.name + "\nSee "
          + "https://github.com/google/gson/blob/main/Troubleshooting.md#".plus("r8-abstract-class"))
      }
      return null
    }

    @JvmStatic
    public fun toProductInfo(productType: String, details: ProductEntry): ProductInfo {
      // The JSON form of the details is passed into the result unchanged. Both branches assert it
      // is non-null.
      val json = JsonWriter().toJson(details)
      if (productType == "subs") {
        json!!
        val offers = details.offers!!
        // Base price and period come from the first phase of the last offer. An empty offer list
        // makes this index throw.
        val basePhase = (offers[offers.size - 1] as SubscriptionOffer).pricing.phases[0] as PricingStep
        val cycleCount = basePhase.cycleCount
        val billingPeriod = basePhase.billingPeriod
        val formattedPrice = basePhase.formattedPrice
        val priceMicros = basePhase.priceMicros
        val currencyCode = basePhase.currencyCode
        // first offer with several phases that starts free
        val trial: PhaseInfo = run {
          // Scans offers in order and returns at the first match. Single-phase offers are skipped
          // because only multi-phase offers can carry a trial. The Free test ignores case, so
          // "FREE" also matches.
          for (offer in offers) {
            val phases = (offer as SubscriptionOffer).pricing.phases
            if (phases.size != 1) {
              val price = (phases[0] as PricingStep).formattedPrice
              if (price.equals("Free", ignoreCase = true)) {
                val phase = phases[0] as PricingStep
                return@run PhaseInfo(
                  phase.cycleCount, phase.billingPeriod, phase.recurrenceMode,
                  phase.formattedPrice, phase.priceMicros, phase.currencyCode
                )
              }
            }
          }
          // With no free multi-phase offer, an empty PhaseInfo is used. Its fields then flow into
          // ProductInfo.
          PhaseInfo()
        }
        // first offer with several phases that starts paid
        val intro: PhaseInfo = run {
          // This scan mirrors the trial search with the price test flipped. Example: offers [one
          // phase at 4.99] then [Free, 4.99] then [0.99, 4.99]. Trial comes from the second offer
          // and intro from the third.
          for (offer in offers) {
            val phases = (offer as SubscriptionOffer).pricing.phases
            if (phases.size == 1) {
              continue
            }
            val price = (phases[0] as PricingStep).formattedPrice
            if (price.equals("Free", ignoreCase = true)) {
              continue
            }
            val phase = phases[0] as PricingStep
            return@run PhaseInfo(
              phase.cycleCount, phase.billingPeriod, phase.recurrenceMode,
              phase.formattedPrice, phase.priceMicros, phase.currencyCode
            )
          }
          PhaseInfo()
        }
        val selectedOffer = ListAccess.elementOrNull(offers) as SubscriptionOffer?
        val offerToken = selectedOffer?.token
        // When no offer is found, an empty token is used.
        val token = offerToken ?: ""
        return ProductInfo(
          details.title, details.productType, details.productId, trial.billingPeriod, billingPeriod,
          formattedPrice, formattedPrice, currencyCode, intro.formattedPrice, intro.billingPeriod,
          intro.cycleCount, priceMicros, intro.priceMicros, details.toString(), "", details.description,
          false, json, token
        )
      }
      // Non-subscription products need a one-time offer; a null one throws at the !! on the next
      // line. Trial and intro fields are left empty or zero.
      json!!
      val oneTimeOffer = details.oneTimeOffer()!!
      return ProductInfo(
        details.title, details.productType, details.productId, "", "", oneTimeOffer.formattedPrice,
        oneTimeOffer.formattedPrice, oneTimeOffer.currencyCode, "", "", 0, oneTimeOffer.priceMicros, 0L,
        details.toString(), "", details.description, false, json, ""
      )
    }

    @JvmStatic
    public fun schedulePrefetch(handler: WrapperHandler, index: Int): PrefetchHandle {
      // Reads the latest layout result between SnapshotScope.enter and restore. restore is in
      // finally, so the previous frame and its observer are brought back even if the read or cast
      // throws.
      val state = handler.target as ListState
      val frame = SnapshotScope.current()
      val observer = frame?.readObserver()
      val entered = SnapshotScope.enter(frame)
      val result = try {
        state.layoutResult.value as LayoutResult
      } finally {
        SnapshotScope.restore(frame, entered, observer)
      }
      // The prefetch uses the child constraints of that result and the state's priority flag.
      // PrefetchCallback gets the index and result for later use.
      return state.prefetchScheduler.schedule(
        index, result.childConstraints, state.highPriorityPrefetch, PrefetchCallback(index, result)
      )
    }
  }

  public override fun randomId(): String {
    val settings = AppConfig.SETTINGS
    // The id comes from IdGenerator with a fixed argument; nothing from this handler goes into it.
    return IdGenerator.randomId("toString(...)")
  }

  public override fun isAvailable(): Boolean {
    return true
  }

  /**
   * Every visit method that returns null gives no reference for that descriptor kind. Only
   * functions, accessors, constructors and properties produce one.
   */
  public override fun visitTypeParameter(descriptor: TypeParameterEntry?, data: Any?): Any? {
    return null
  }

  public override fun visitValueParameter(descriptor: ValueParameterEntry?, data: Any?): Any? {
    return null
  }

  public override fun visitClass(descriptor: ClassEntry?, data: Any?): Any? {
    return null
  }

  /**
   * Each DescriptorCopier setter ignores its argument and returns this. A chain of setters
   * therefore ends at buildCopy, which returns target unchanged.
   */
  public override fun setSignatureChange(): DescriptorCopier {
    return this
  }

  public override fun visitPackageView(descriptor: PackageViewEntry?, data: Any?): Any? {
    return null
  }

  public override fun setPreserveSourceElement(): DescriptorCopier {
    return this
  }

  public override fun initialize() {
    val settings = AppConfig.SETTINGS
    val buildType = BuildType.RELEASE
  }

  public override fun setDispatchReceiverParameter(receiver: ReceiverEntry?): DescriptorCopier {
    return this
  }

  public override fun setReturnType(type: TypeEntry): DescriptorCopier {
    return this
  }

  public override fun setModality(modality: Int): DescriptorCopier {
    return this
  }

  public override fun visitPackageFragment(descriptor: PackageFragmentEntry?, data: Any?): Any? {
    return null
  }

  public override fun open(fileName: String): DbConnection {
    // The fileName argument is ignored. Each call wraps the helper's writable database in a new
    // SupportConnection.
    return SupportConnection((target as DatabaseOpenHelper).writableDatabase())
  }

  public override fun visitReceiverParameter(descriptor: ReceiverEntry?, data: Any?): Any? {
    return null
  }

  public override fun todayDate(): String {
    val settings = AppConfig.SETTINGS
    // A new formatter is built on each call and uses the device's default time zone. So the date
    // is local, for example 2-digit month and day after a 4-digit year.
    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    format.timeZone = TimeZone.getDefault()
    return format.format(Date(System.currentTimeMillis()))
  }

  public override fun setDropOriginalInContainingParts(): DescriptorCopier {
    return this
  }

  public fun cancelAll(cause: CancellationException?) {
    val vector = target as ObjectVector
    val size = vector.size
    // All waiters are copied out first and cancelled in a second loop. The vector's content is not
    // walked while cancel runs.
    val waiters = arrayOfNulls<CancellableWaiter>(size)
    for (i in 0 until size) {
      waiters[i] = (vector.content[i] as PendingRequest).continuation
    }
    for (i in 0 until size) {
      waiters[i]!!.cancel(cause)
    }
    // After every waiter is cancelled the vector must be empty. Any entry left makes
    // StateChecks.fail run.
    if (vector.size == 0) {
      return
    }
    StateChecks.fail("uncancelled requests present")
  }

  public fun readColor(): Long {
    val spaceCount = ColorValues.SPACE_COUNT
    val raw = (target as Parcel).readLong()
    // low six bits hold the color space id; ids from 16 on are shifted by one
    val spaceId = 0x3fL and raw
    if (spaceId < 16L) {
      return raw
    }
    // Example: the low bits hold 20. The id field is cleared and 21 is written back, while the
    // upper bits stay the same.
    return (raw and 0x3fL.inv()) or (spaceId + 1L)
  }

  public fun readTextUnit(): Long {
    val parcel = target as Parcel
    // the stored byte selects the unit type: 1 = sp, 2 = em, anything else = unspecified
    val unitType = when (parcel.readByte().toInt()) {
      // The unit type sits in the high 32 bits: 1L shl 32 here and 2L shl 32 below. A float value
      // is read only for these two types.
      1 -> 4294967296L
      2 -> 8589934592L
      else -> 0L
    }
    if (UnitTypes.equal(unitType, 0L)) {
      return TextUnits.UNSPECIFIED
    }
    // Packs the unit type with the next float in the parcel. A byte of 0 or 3 returns UNSPECIFIED
    // without reading that float.
    return UnitPacking.pack(unitType, parcel.readFloat())
  }

  public fun drawTransformedBitmap(canvas: Canvas, bitmap: Bitmap) {
    // save here and restore at the end keep this method's translate, rotate and scale from
    // reaching later drawing on the canvas.
    canvas.save()
    // The centre of the canvas's clip: the view's own, also when it draws into its window's canvas.
    val halfWidth = canvas.clipBounds.centerX()
    val sticker = target as StickerItem
    val x = ((sticker.offset.current() as Pair<*, *>).first as Number).toInt() + halfWidth
    val halfHeight = canvas.clipBounds.centerY()
    // The origin moves to the clip centre plus the sticker offset. Example: clip centre (200,300)
    // and offset (10,-20) give origin (210,280). Rotation and scale then turn about that point.
    canvas.translate(
      x.toFloat(),
      (((sticker.offset.current() as Pair<*, *>).second as Number).toInt() + halfHeight).toFloat()
    )
    canvas.rotate((sticker.rotation.current() as Number).toFloat(), 0.0f, 0.0f)
    val scale: ObservableValue<*> = sticker.scale
    // Both axes use the same scale value, so the sticker is never stretched on one axis only.
    canvas.scale((scale.current() as Number).toFloat(), (scale.current() as Number).toFloat(), 0.0f, 0.0f)
    val size: ObservableValue<*> = sticker.size
    val width = ((size.current() as Pair<*, *>).first as Number).toInt()
    val height = ((size.current() as Pair<*, *>).second as Number).toInt()
    if (sticker.isFlipped.current() as Boolean) {
      val matrix = Matrix()
      matrix.preScale(-1.0f, 1.0f)
      // preScale mirrors x about the origin, so a 200-wide bitmap spans -200..0. Moving by half
      // its width gives -100..100, and y becomes -h/2..h/2, so the mirrored bitmap stays centred.
      matrix.postTranslate((bitmap.width / 2).toFloat(), -(bitmap.height / 2).toFloat())
      canvas.drawBitmap(bitmap, matrix, null)
    } else {
      // The unflipped bitmap is centred with the sticker's size values, while the flipped path
      // uses the bitmap's own width and height.
      canvas.drawBitmap(bitmap, -(width / 2).toFloat(), -(height / 2).toFloat(), null)
    }
    canvas.restore()
  }

  /**
   * Chooses how to build an instance of the token's type. Candidates are tried in order: enum
   * collections, a no-args constructor, a default collection or map implementation, an error for
   * interfaces and abstract classes, and finally unsafe allocation or a failing creator.
   */
  public fun constructorFor(token: TypeToken<*>, allowUnsafe: Boolean): ObjectCreator {
    val type = token.type
    val rawType: Class<*> = token.rawType
    val map = Collections.EMPTY_MAP
    if (map[type] != null) {
      throw ClassCastException()
    }
    if (map[rawType] != null) {
      throw ClassCastException()
    }
    val enumCreator: EnumCollectionCreator? =
      if (EnumSet::class.java.isAssignableFrom(rawType)) {
        EnumCollectionCreator(type, 0)
      } else if (rawType == EnumMap::class.java) {
        EnumCollectionCreator(type, 1)
      } else {
        null
      }
    if (enumCreator != null) {
      return enumCreator
    }
    val emptyList = Collections.EMPTY_LIST
    TypeSupport.ensureReady()
    // no-args constructor of a concrete class
    val reflectiveCreator: ObjectCreator? = run {
      // Abstract classes are skipped here so they fall through to the collection defaults or the
      // instantiation error.
      if (Modifier.isAbstract(rawType.modifiers)) {
        return@run null
      }
      val declaredConstructor = try {
        rawType.getDeclaredConstructor()
      } catch (e: NoSuchMethodException) {
        return@run null
      }
      val accessor = ReflectionHelper.ACCESSOR
      val failure: String? = try {
        // If the constructor cannot be made accessible, a failing creator is returned that carries
        // the reason. Its error is raised when the creator is used, not here.
        declaredConstructor.isAccessible = true
        null
      } catch (e: Exception) {
        ("Failed making constructor '" + ReflectionHelper.describe(declaredConstructor)
          + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
          + e.message + ReflectionHelper.troubleshootingSuffix(e))
      }
      if (failure != null) {
        return@run FailingCreator(failure, 1)
      }
      ReflectiveCreator(declaredConstructor, 0)
    }
    if (reflectiveCreator != null) {
      return reflectiveCreator
    }
    var collectionCreator: DefaultCollectionCreator? = null
    if (Collection::class.java.isAssignableFrom(rawType)) {
      // Each test asks whether the declared type can hold that implementation, so broader types
      // come first. Collection or List get ArrayList, Set gets LinkedHashSet, SortedSet gets
      // TreeSet, and Queue gets ArrayDeque.
      if (rawType.isAssignableFrom(ArrayList::class.java)) {
        collectionCreator = DefaultCollectionCreator(4)
      } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
        collectionCreator = DefaultCollectionCreator(5)
      } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
        collectionCreator = DefaultCollectionCreator(6)
      } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
        collectionCreator = DefaultCollectionCreator(7)
      }
    } else if (Map::class.java.isAssignableFrom(rawType)) {
      // string-keyed maps get the linked string map unless the key type says otherwise
      val stringKeyed = rawType.isAssignableFrom(LinkedStringMap::class.java) &&
        (type !is ParameterizedType || type.actualTypeArguments.let {
          // Example: Map<String, Int> or raw Map gets creator 8. Map<Int, String> fails the key
          // test and falls to LinkedHashMap with creator 0. SortedMap skips both and reaches
          // TreeMap.
          it.isNotEmpty() && TypeSupport.rawTypeOf(it[0]) == String::class.java
        })
      if (stringKeyed) {
        collectionCreator = DefaultCollectionCreator(8)
      } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
        collectionCreator = DefaultCollectionCreator(0)
      } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
        collectionCreator = DefaultCollectionCreator(1)
      } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
        collectionCreator = DefaultCollectionCreator(2)
      } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
        collectionCreator = DefaultCollectionCreator(3)
      }
    }
    if (collectionCreator != null) {
      return collectionCreator
    }
    val message = instantiationError(rawType)
    if (message != null) {
      return FailingCreator(message, 0)
    }
    // Without allowUnsafe, a class with no usable constructor gets a failing creator. With it, the
    // class is allocated directly through the reflective creator built with 1.
    if (!allowUnsafe) {
      val unsafeMessage = ("Unable to create instance of " + rawType
        + "; Register an InstanceCreator or a TypeAdapter for this type.")
      return FailingCreator(unsafeMessage, 2)
    }
    return ReflectiveCreator(rawType, 1)
  }

  public fun productIds(plan: PlanKind): List<String> {
    // Ordinal 0 maps to one lifetime product and ordinal 1 to three recurring products. Any other
    // plan throws.
    return when (plan.ordinal) {
      0 -> listOf("lifetime_subscription")
      1 -> listOf("yearly_subscription", "monthly_subscription_v1", "base_product_v1")
      else -> throw MissingBranchError(0)
    }
  }

  public fun inset(left: Float, top: Float, right: Float, bottom: Float) {
    val scope = target as CanvasScope
    val transform = scope.transform()
    // size() packs width as float bits in the high 32 bits and height in the low 32 bits. Example:
    // 100x50 inset by 10,5,10,5 becomes 80x40, and the origin moves by (10,5).
    val width = Float.fromBits((scope.size() shr 32).toInt()) - (right + left)
    val height = Float.fromBits((scope.size() and 0xffffffffL).toInt()) - (bottom + top)
    val widthBits = width.toRawBits().toLong()
    val packedSize = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
    // Insets larger than the size give a negative width or height, and then InlineErrors.raise
    // runs.
    if (!(Float.fromBits((packedSize shr 32).toInt()) >= 0.0f &&
        Float.fromBits((packedSize and 0xffffffffL).toInt()) >= 0.0f)
    ) {
      InlineErrors.raise("Width and height must be greater than or equal to zero")
    }
    scope.setSize(packedSize)
    transform.translate(left, top)
  }

  public fun moveTo(targetState: LifecycleState) {
    val tracker = target as LifecycleTracker
    // Cases use ordinals 0 and 2 to 4. A target with ordinal 1 matches no branch, and the tracker
    // stays as it is.
    when (targetState.ordinal) {
      0 -> {
        val current = tracker.state.ordinal
        if (current == 1) {
          // From ordinal 1 the tracker has to pass through created before it can be destroyed.
          // From 2 to 4 one step is enough.
          LifecycleSteps.moveToCreated(tracker)
          LifecycleSteps.moveToDestroyed(tracker)
        } else if (current == 2 || current == 3 || current == 4) {
          LifecycleSteps.moveToDestroyed(tracker)
        }
      }
      2 -> {
        val current = tracker.state.ordinal
        if (current == 1) {
          LifecycleSteps.moveToCreated(tracker)
        } else if (current == 3 || current == 4) {
          LifecycleSteps.moveDownToCreated(tracker)
        }
      }
      3 -> {
        val current = tracker.state.ordinal
        if (current == 1 || current == 2) {
          LifecycleSteps.moveToStarted(tracker)
        } else if (current == 4 && tracker.state == LifecycleState.RESUMED) {
          tracker.onPause()
        }
      }
      4 -> {
        val current = tracker.state.ordinal
        if (current == 1 || current == 2 || current == 3) {
          // Ordinal 4 is reached from 1, 2 or 3 in one call. If the tracker is already there,
          // nothing happens.
          LifecycleSteps.moveToResumed(tracker)
        }
      }
    }
  }

  public override fun addListener(listener: LifecycleListener?) {
    (target as LifecycleTracker).addListener(listener)
  }

  public override fun removeListener(listener: LifecycleListener?) {
    val tracker = target as LifecycleTracker
    // A new set without the listener replaces the old one instead of being changed in place. A
    // listener that is not present leaves the contents as they were.
    tracker.listeners = (tracker.listeners as Set<Any?>) - listener
  }

  public suspend fun queryProducts(
    productType: String,
    productIds: List<String>,
    onProduct: (ProductEntry, ProductInfo) -> Unit
  ) {
    // An empty id list returns before any request is made, and onProduct is never called.
    if (productIds.isEmpty()) {
      return
    }
    val products = productIds.map { productId ->
      val builder = ProductRequestBuilder()
      builder.productId = productId
      builder.productType = productType
      // Every request is checked in turn. The first_party type or a missing id or type throws
      // before the client is asked anything.
      if ("first_party" == productType) {
        throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
      }
      if (builder.productId == null) {
        throw IllegalArgumentException("Product id must be provided.")
      }
      if (builder.productType == null) {
        throw IllegalArgumentException("Product type must be provided.")
      }
      ProductRequest(builder)
    }
    val paramsBuilder = Holder('\u0000', 4)
    if (products.isEmpty()) {
      throw IllegalArgumentException("Product list cannot be empty.")
    }
    val productTypes = HashSet<String?>()
    for (product in products) {
      // play_pass_subs is left out of the single-type check. It may be mixed with one other type.
      if ("play_pass_subs" != product.productType) {
        productTypes.add(product.productType)
      }
    }
    if (productTypes.size > 1) {
      throw IllegalArgumentException("All products should be of the same product type.")
    }
    paramsBuilder.content = zzbt.zzj(products)
    if (paramsBuilder.content == null) {
      throw IllegalArgumentException("Product list must be set to a non empty list.")
    }
    val params = Envelope(paramsBuilder)
    val client = target as BillingConnection
    val deferred = Completables.create()
    // A kind-4 handler with the deferred as target is passed as the client's listener. The await
    // below suspends until that deferred holds a result.
    val listener = WrapperHandler(4, false)
    listener.target = deferred
    client.requestProductDetails(params, listener)
    val result = deferred.await() as ProductQueryResult?
    if (result != null && result.status.code == 0) {
      val entries = result.products
      if (entries != null) {
        for (entry in entries as Iterable<ProductEntry>) {
          // runCatching keeps a failing conversion or callback for one entry from stopping the
          // rest. The failure is dropped.
          runCatching {
            onProduct(entry, toProductInfo(productType, entry))
          }
        }
      }
    }
  }

  public override fun buildCopy(): FunctionEntry {
    return target as FunctionStub
  }

  public override fun perform(view: View): Boolean {
    val pager = view as ViewPager2
    val provider = target as PagerAccessibilityProvider
    val item = pager.currentItem - 1
    val boundPager = provider.viewPager as ViewPager2
    if (boundPager.I) {
      boundPager.b(item)
    }
    return true
  }

  public fun resumeAll() {
    val vector = target as ObjectVector
    // Each pending continuation resumes with Unit in insertion order. The vector is cleared
    // afterwards, so a second call resumes nothing.
    for (index in 0 until vector.size) {
      (vector.content[index] as PendingRequest).continuation.resumeWith(Result.success(Unit))
    }
    vector.clear()
  }

  public override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopier {
    return this
  }

  public fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
    val transform = (target as CanvasScope).transform()
    val pivotXBits = (pivot shr 32).toInt()
    val pivotX = Float.fromBits(pivotXBits)
    val pivotYBits = (pivot and 0xffffffffL).toInt()
    // Moves to the pivot, scales, then moves back, so the pivot itself stays in place. Example:
    // pivot (50,20) with scaleX 2 moves the point (60,20) to (70,20).
    transform.translate(pivotX, Float.fromBits(pivotYBits))
    transform.scale(scaleX, scaleY)
    transform.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
  }

  public override fun getActivity(): Activity {
    return target as MainActivity
  }

  public fun prefetchLine(lineIndex: Int): ArrayList<PrefetchHandle> {
    val handles = ArrayList<PrefetchHandle>()
    val state = target as GridState
    val frame = SnapshotScope.current()
    val observer = frame?.readObserver()
    val entered = SnapshotScope.enter(frame)
    try {
      // When usePending is set the pending result is used and the state is not read. A null result
      // means nothing is scheduled and the list comes back empty.
      val result = if (state.usePending) state.pendingResult else state.resultState.value as GridLayoutResult?
      if (result != null) {
        val counter = Ref.IntRef()
        // One counter is shared by every callback for this line, starting at 1. Each
        // LineMeasureCallback also gets the whole line and the result.
        counter.element = 1
        val lines = result.spanLines.invoke(lineIndex) as List<*>
        val size = lines.size
        for (i in 0 until size) {
          val pair = lines[i] as Pair<*, *>
          val scheduler = state.prefetchScheduler
          val index = (pair.first as Number).toInt()
          val constraints = (pair.second as PackedConstraints).value
          val saver = GridState.SAVER
          handles.add(
            scheduler.schedule(index, constraints, false, LineMeasureCallback(null, counter, lines, lineIndex, result))
          )
        }
      }
    } finally {
      // Restored in finally, like schedulePrefetch, so the caller's snapshot frame is active again
      // even if scheduling throws.
      SnapshotScope.restore(frame, entered, observer)
    }
    return handles
  }

  public override fun visitProperty(descriptor: PropertyEntry, data: Any?): Any? {
    val container = target as ReflectContainer
    // Counts dispatch and extension receivers, from 0 to 2. Example: an extension property
    // declared inside a class has both, so a var gives MutablePropertyRef2.
    val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) +
      (if (descriptor.extensionReceiver != null) 1 else 0)
    if (descriptor.isVar) {
      if (receiverCount == 0) {
        return MutablePropertyRef0(container, descriptor)
      }
      if (receiverCount == 1) {
        return MutablePropertyRef1(container, descriptor)
      }
      if (receiverCount == 2) {
        return MutablePropertyRef2(container, descriptor)
      }
    } else {
      if (receiverCount == 0) {
        return PropertyRef0(container, descriptor)
      }
      if (receiverCount == 1) {
        return PropertyRef1(container, descriptor)
      }
      if (receiverCount == 2) {
        return PropertyRef2(container, descriptor)
      }
    }
    throw ReflectionError("Unsupported property: $descriptor")
  }

  public override fun setValueParameters(parameters: List<*>?): DescriptorCopier {
    return this
  }

  public fun translate(dx: Float, dy: Float) {
    (target as CanvasScope).transform().translate(dx, dy)
  }

  public override fun get(): Any? {
    return when (kind) {
      9 -> {
        // Kind 9 builds a CanvasScope from a held Context. Every other kind builds an event store
        // helper from a Context given by an InstanceSource.
        val context = (target as ValueHolder).value as Context
        val first = ConfigFactory(12)
        val second = ConfigFactory(11)
        CanvasScope(context, first, second, 6)
      }
      else -> {
        val context = (target as InstanceSource).get() as Context
        val version = EventStoreHelper.SCHEMA_VERSION
        EventStoreHelper(context, version, "com.google.android.datatransport.events")
      }
    }
  }

  public override fun getState(): LifecycleState {
    return (target as LifecycleTracker).state
  }

  public override fun getSupportedFeatures(): Array<String> {
    // Only the listener and array-buffer message features are reported.
    return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
  }

  public override fun visitPropertyGetter(descriptor: GetterEntry?, data: Any?): Any? {
    return visitFunction(descriptor, data)
  }

  public fun writeValue(value: Any?, path: ArrayList<*>) {
    var reference = FirebaseDatabase.getInstance().reference
    // Each segment goes one child deeper from the database root. An empty path writes the value at
    // the root, and a segment that is not a String throws ClassCastException.
    for (segment in path) {
      reference = reference.child(segment as String)
    }
    reference.setValue(value)
  }

  public override fun setName(name: EntryName): DescriptorCopier {
    return this
  }

  public override fun onResult(result: Any?) {
    val activity = target as ProxyBillingActivityV2
    val outcome = result as ActivityOutcome
    val data = outcome.data
    // The response code is read from the returned intent. It is forwarded with the intent's extras
    // when the activity has a receiver.
    val responseCode = zzc.zzh(data, "ProxyBillingActivityV2").responseCode
    val receiver = activity.u
    receiver?.send(responseCode, data?.extras)
    val resultCode = outcome.resultCode
    // -1 is Activity.RESULT_OK. Any other result code, or a nonzero billing code, is logged. The
    // activity finishes in every case.
    if (resultCode != -1 || responseCode != 0) {
      zzc.zzn(
        "ProxyBillingActivityV2",
        "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode"
      )
    }
    activity.finish()
  }

  public override fun visitModule(descriptor: ModuleEntry?, data: Any?): Any? {
    return null
  }

  public override fun versionCode(): Int {
    val settings = AppConfig.SETTINGS
    val context: Context = target as Context
    val packageManager = context.packageManager
    val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
    if (Build.VERSION.SDK_INT >= 28) {
      // On API 28 and later the long version code is cut to Int; older versions read the int field
      // directly.
      return packageInfo.longVersionCode.toInt()
    }
    return packageInfo.versionCode
  }

  public override fun lock() {
    (target as ReentrantLock).lock()
  }

  public override fun setKind(kind: Int): DescriptorCopier {
    return this
  }

  public override fun setHiddenToOvercomeSignatureClash(): DescriptorCopier {
    return this
  }

  public override fun visitFunction(descriptor: FunctionEntry?, data: Any?): Any? {
    return FunctionRef(target as ReflectContainer, descriptor)
  }

  public override fun onPostMessage(
    view: WebView?,
    message: InvocationHandler?,
    sourceOrigin: Uri?,
    isMainFrame: Boolean,
    replyProxy: InvocationHandler?
  ) {
    val boundaryMessage = BoundaryCasts.cast(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
    val ports = boundaryMessage.ports
    val portWrappers = arrayOfNulls<Envelope>(ports.size)
    for (i in ports.indices) {
      val port = Envelope(25, false)
      // Each raw port is wrapped in its own Envelope built with 25 and holding the boundary
      // interface.
      port.value = BoundaryCasts.cast(WebMessagePortBoundaryInterface::class.java, ports[i]) as WebMessagePortBoundaryInterface
      portWrappers[i] = port
    }
    val messageData: WebMessageData?
    if (WebFeatures.MESSAGE_PAYLOAD.isSupported()) {
      val payload = BoundaryCasts.cast(
        WebMessagePayloadBoundaryInterface::class.java, boundaryMessage.messagePayload
      ) as WebMessagePayloadBoundaryInterface
      // Payload type 0 is a string and 1 is an array buffer. Any other type gives null, and the
      // message is dropped without calling the handler.
      messageData = when (payload.type) {
        0 -> WebMessageData(payload.asString)
        1 -> WebMessageData(payload.asArrayBuffer)
        else -> null
      }
    } else {
      // Without payload support the message's string data is used directly.
      messageData = WebMessageData(boundaryMessage.data)
    }
    if (messageData != null) {
      val replyBoundary: IsomorphicObjectBoundaryInterface =
        BoundaryCasts.cast(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
      // getOrCreatePeer reuses one peer per reply proxy, so replies to the same sender go through
      // the same object.
      val peer = replyBoundary.getOrCreatePeer(PeerFactory(replyBoundary, 1)) as JsReplyProxyPeer
      (target as WebMessageHandler).onPostMessage(view, messageData, sourceOrigin, isMainFrame, peer)
    }
  }

  public override fun setLinkUri(uri: Uri?) {
    ContentInfoApi.setLinkUri(target as ContentInfo.Builder, uri)
  }

  public override fun visitPropertySetter(descriptor: SetterEntry?, data: Any?): Any? {
    return visitFunction(descriptor, data)
  }

  public override fun setOwner(owner: DeclarationEntry): DescriptorCopier {
    return this
  }

  public override fun setVisibility(visibility: VisibilityEntry): DescriptorCopier {
    return this
  }

  public override fun setExtras(bundle: Bundle?) {
    ContentInfoApi.setExtras(target as ContentInfo.Builder, bundle)
  }

  public override fun visitConstructor(descriptor: ConstructorEntry?, data: Any?): Any? {
    return visitFunction(descriptor, data)
  }

  public override fun toString(): String {
    return when (kind) {
      // Kind 2 prints as an empty map. Every other kind uses the default Object form.
      2 -> Collections.EMPTY_MAP.toString()
      else -> super.toString()
    }
  }

  public override fun setHiddenForResolutionEverywhereBesideSupercalls(): DescriptorCopier {
    return this
  }

  public override fun unlock() {
    (target as ReentrantLock).unlock()
  }

  public override fun setJustForTypeSubstitution(): DescriptorCopier {
    return this
  }

  public override fun setFlags(flags: Int) {
    ContentInfoApi.setFlags(target as ContentInfo.Builder, flags)
  }

  public override fun visitTypeAlias(descriptor: TypeAliasEntry?, data: Any?): Any? {
    return null
  }

  public override fun setCopyOverrides(): DescriptorCopier {
    return this
  }

  public override fun prepare() {
    val settings = AppConfig.SETTINGS
    val flavors = Flavor.values()
  }

  public override fun build(): ContentPayload {
    // Builds the platform ContentInfo from the builder and wraps it in a Holder inside the
    // payload.
    return ContentPayload(Holder((target as ContentInfo.Builder).build()))
  }
}
