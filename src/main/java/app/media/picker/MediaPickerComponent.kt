/*
 * Bundles unrelated helpers behind one class, each chosen by the constructor that sets kind and
 * fills state and holder: a strong bitmap memory cache with a weak fallback, image request option
 * building, per-class serializer caches, recycler item-info and full-span slot bookkeeping,
 * protobuf extension writing, qualified-name lookup from string tables, constraint-set XML
 * parsing, and composable functions for a media picker permission screen and a retry dialog. Most
 * methods cast state or holder to the type their role's constructor stored, so calling a method on
 * an instance built for another role throws ClassCastException. The permission composables form a
 * tree rooted at PermissionScreen, and all of them read the PermissionState kept in holder.
 * RetryDialogEntry forwards to RetryDialog.
 */
package app.media.picker

import actions.DismissAction
import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.Xml
import android.view.View
import androidx.cardview.widget.CardView
import androidx.datastore.preferences.protobuf.a0_2
import androidx.lifecycle.H_2
import animation.AnimationEndReason
import animation.AnimationState
import bitmaps.BitmapSizes
import callbacks.ActionLambda
import clicks.ClickWrapper
import collection.LongArrayMap
import collection.Sentinels
import collection.SimpleMap
import composables.ComposableLambdas
import composition.CompositionHelpers
import constraint.ConstraintData
import constraint.ConstraintSetData
import constraint.CustomAttributes
import dialog.DialogStyle
import dialogs.Dialogs
import dialogui.DialogButtons
import app.ui.dimens.Dimens
import font.Fonts
import foundationlayout.Arrangements
import foundationlayout.BoxPolicies
import foundationlayout.Columns
import foundationlayout.Rows
import foundationlayout.Spacers
import graphics.Colors
import graphics.Shapes
import imageutil.BitmapConfigs
import imageutil.HardwareBitmapService
import imageutil.HardwareSupport
import imageutil.ImmutableHardwareService
import imageutil.LimitedHardwareService
import imageutil.Requests
import imageutil.SystemCallbacks
import images.PickerViews
import java.io.IOException
import java.lang.ref.SoftReference
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import loader.ImageLoader
import memorycache.BitmapLruCache
import memorycache.CacheKey
import memorycache.CacheValue
import memorycache.CachedImage
import memorycache.StrongCache
import memorycache.WeakCache
import metadata.QualifiedName
import metadata.QualifiedNameTable
import metadata.StringTable
import modifier.Alignments
import modifier.ComposedModifiers
import modifier.EmptyModifier
import org.xmlpull.v1.XmlPullParserException
import output.CodedOutput
import permission.PermissionState
import permissioncallback.PermissionCallback
import permissionscopes.CallbackRestart
import permissionscopes.FlagRestart
import permissionscopes.IntRestart
import permissionscopes.ScreenRestart
import permissionstate.PermissionHandler
import permissiontype.PermissionType
import recycler.BoundFlags
import recycler.BoundsCallback
import recycler.FullSpanItem
import recycler.InfoRecord
import recycler.ViewHolder
import recyclerinfo.ItemHolderInfo
import request.CachePolicy
import request.ErrorResult
import request.ImageRequest
import request.Options
import resolver.NameResolver
import restartscopes.DialogRestart
import restartscopes.ResumeRestart
import runtime.Composer
import runtime.Composers
import runtime.Updater
import screen.ScreenScale
import serialcache.ClassValueCache
import serialcache.ParametrizedEntry
import serialcache.SerializerEntry
import serialcache.SoftValue
import serialcache.TypeKey
import serialization.Serializer
import shapes.RoundedShapes
import size.Dimension
import size.Scale
import size.Size
import stubs.EmptyAction
import textui.ButtonSpec
import theme.DialogTheme
import themes.Themes
import app.canvas.TextStyles
import uinode.UiNodeCompanion
import units.TextUnits
import wire.ExtendableMessage
import wire.FieldDescriptor
import wire.FieldSet
import wire.FieldType
import wire.Message

/**
 * Several small helpers share this body; [kind] tells which one an instance is,
 * and [state] and [holder] carry that helper's data.
 */
class MediaPickerComponent : StrongCache, NameResolver {
/**
 * Set once by the constructor; the values used here are 1 card view, 2 bitmap cache, 3 to 6
 * serializer caches, 7 name tables, 8 option building, 9 subclass registry, 10 animation result
 * text, 12 permission screen, 13 extension writer, 14 sparse int arrays, 16 view bounds and 17
 * item-info records, with other ints from constructor(kind) getting dialog buttons.
 */
val kind: Int

/**
 * Holds the role's main data; null until a constructor or a method such as ensureCapacity fills
 * it.
 */
var state: Any? = null
/**
 * Holds the role's second object; writeUntil replaces it on every step and the other roles keep it
 * fixed.
 */
var holder: Any? = null

/**
 * Stores the given objects unchanged, so the caller decides what they are; toString's kind 10
 * expects an AnimationEndReason in holder and an AnimationState in state.
 */
constructor(kind: Int, state: Any?, holder: Any?) {
this.kind = kind
this.state = state
this.holder = holder
}

/**
 * fieldSize is not read and state and holder stay null, which lets ensureCapacity allocate the
 * slot array on first use.
 */
constructor(kind: Int, fieldSize: Boolean) {
this.kind = kind
}

/**
 * kind 7: getString, getQualifiedName and readFlag index into these two tables.
 */
constructor(strings: StringTable, qualifiedNames: QualifiedNameTable) {
kind = 7
state = strings
holder = qualifiedNames
}

constructor(kind: Int) {
this.kind = kind
// Only 12, 14 and 17 get special objects; every other kind gets DialogButtons and DialogStyle,
// which RetryCancelButtons reads.
when (kind) {
// The permission composables draw through PickerViews in state and read and write the
// PermissionState in holder.
12 -> {
state = PickerViews(0)
holder = PermissionState(6)
}
// clearIndexCache clears only the first array; the second one is kept.
14 -> {
state = SparseIntArray()
holder = SparseIntArray()
}
// consumeFlagged, setCallback and clearDisappearedFlag work on the SimpleMap of records;
// removeViewHolder also clears entries from the LongArrayMap.
17 -> {
state = SimpleMap(0)
holder = LongArrayMap(null)
}
else -> {
state = DialogButtons(0)
holder = DialogStyle(4)
}
}
}

/**
 * kind 9: registerSubclass appends pairs to the list in holder; baseClass stays in state.
 */
constructor(baseClass: KClass<*>) {
kind = 9
state = baseClass
holder = ArrayList<Any>()
}

/**
 * kind 8: the hardware-bitmap policy is fixed at construction. A blocked HardwareSupport always
 * gives a service that refuses, API 26 and 27 get LimitedHardwareService, and any other level gets
 * one that allows; e.g. API 28 unblocked gives ImmutableHardwareService(true).
 */
constructor(imageLoader: ImageLoader, systemCallbacks: SystemCallbacks) {
kind = 8
state = systemCallbacks
val sdkInt = Build.VERSION.SDK_INT
holder = if (HardwareSupport.blocked) {
ImmutableHardwareService(false)
} else if (sdkInt != 26 && sdkInt != 27) {
ImmutableHardwareService(true)
} else {
LimitedHardwareService()
}
}

/**
 * getSerializer reads holder as ClassValueCache only when kind is 3 and as a ConcurrentHashMap
 * otherwise, so the kind passed here must match that split, as 3 or 5 do.
 */
constructor(kind: Int, factory: (KClass<*>) -> Serializer?) {
this.kind = kind
when (kind) {
5 -> {
state = factory
holder = ConcurrentHashMap<Any, Any>()
}
else -> {
state = factory
holder = ClassValueCache()
}
}
}

/**
 * kind 2: putInCache fills the LRU cache in holder and falls back to weakCache for bitmaps larger
 * than the LRU maximum.
 */
constructor(maxSize: Int, weakCache: WeakCache) {
kind = 2
state = weakCache
holder = BitmapLruCache(maxSize, this)
}

/**
 * Same split as the single-class constructor, paired with getParametrizedSerializer, which treats
 * kind 4 as ClassValueCache and every other kind as a map.
 */
constructor(kind: Int, factory: (KClass<*>, List<KType>) -> Serializer?) {
this.kind = kind
when (kind) {
6 -> {
state = factory
holder = ConcurrentHashMap<Any, Any>()
}
else -> {
state = factory
holder = ClassValueCache()
}
}
}

/**
 * kind 16: one BoundFlags instance is reused by findViewInRange and isFullyVisible, and each check
 * overwrites its fields, so overlapping calls would share it.
 */
constructor(callback: BoundsCallback) {
kind = 16
state = callback
val boundFlags = BoundFlags()
boundFlags.flags = 0
holder = boundFlags
}

/**
 * kind 13: holder is the next extension entry still to be written, or stays null when there are no
 * extensions, in which case writeUntil writes nothing.
 */
constructor(message: ExtendableMessage) {
kind = 13
val iterator = (message.extensions.fields as a0_2<*, *>).entries.iterator()
state = iterator
if (iterator.hasNext()) {
holder = iterator.next()
}
}

/**
 * kind 1: only setCardPadding uses this, through holder.
 */
constructor(cardView: CardView) {
kind = 1
holder = cardView
}

/**
 * Opens size empty slots at position: later slots move right by size, the new slots become -1 and
 * full-span items at or after position move by size. With length 10, position 3 and size 2, slots
 * 3..7 move to 5..9, slots 3 and 4 become -1 and an item at 5 moves to 7. Nothing happens when the
 * array is null or position is past its end.
 */
fun insertSlots(position: Int, size: Int) {
val old = state as IntArray?

if (old != null && position < old.size) {
// End of the inserted range, exclusive; ensureCapacity makes this index valid before the copy.
val capacity = (position + size)

// Extend storage
ensureCapacity(capacity)

val grown = state as IntArray
// The copy length makes the shifted block end exactly at the array end, so the last size entries
// are dropped.
System.arraycopy(grown, position, grown, capacity, grown.size - position - size)
(state as IntArray).fill(-1, position, capacity)

// Shift the full-span items at or after the insertion point
val links = holder as ArrayList<FullSpanItem>?
if (links != null) {
for (i in links.size - 1 downTo 0) {
val flag = links[i]
val itemPosition = flag.position
if (itemPosition >= position) {
flag.position = itemPosition + size
}
}
}
}
}

/**
 * Closes the range position until position + size: later slots move left, the freed tail becomes
 * -1, full-span items inside the range are removed and later ones move down by size. With length
 * 10, position 2 and size 3, slots 5..9 move to 2..6 and 7..9 become -1; an item at 4 is removed
 * and one at 6 becomes 3.
 */
fun removeSlots(position: Int, size: Int) {
val old = state as IntArray?

if (old != null && position < old.size) {
val capacity = (position + size)

// Extend storage
ensureCapacity(capacity)

val grown = state as IntArray
// Source starts at the end of the removed range and runs to the array end, so all later slots move
// left by size.
System.arraycopy(grown, capacity, grown, position, grown.size - position - size)
val shrunk = state as IntArray
shrunk.fill(-1, shrunk.size - size, shrunk.size)

// Drop the full-span items in the removed range, shift the ones after it
val links = holder as ArrayList<FullSpanItem>?
if (links != null) {
// Walks backwards so that removeAt(i) does not shift an unvisited item into index i.
for (i in links.size - 1 downTo 0) {
val flag = links[i]
val tableIndex = flag.position
if (tableIndex >= position) {
if (tableIndex < capacity) {
// Remove this flag
links.removeAt(i)
} else {
// Decrement
flag.position = tableIndex - size
}
}
}
}
}
}

/**
 * Makes index a valid slot, marking every new slot -1 as unassigned. A null array is created with
 * max(index, 10) + 1 slots; otherwise the length doubles until it exceeds index, e.g. length 11
 * and index 30 go to 22 and then 44, and slots 11..43 are filled with -1.
 */
fun ensureCapacity(index: Int) {
val current = state as IntArray?
if (current == null) {
val created = IntArray(Math.max(index, 10) + 1)
state = created
created.fill(-1)
return
}
if (index >= current.size) {
var length = current.size
while (length <= index) {
length *= 2
}
val grown = IntArray(length)
state = grown
System.arraycopy(current, 0, grown, 0, current.size)
grown.fill(-1, current.size, grown.size)
}
}

/**
 * Builds decode Options from a request and its resolved size. The config drops to ARGB_8888 when
 * there are transformations and the requested config is not in
 * BitmapConfigs.transformationConfigs; color space and disk cache key are left null.
 */
fun createRequestFor(request: ImageRequest, size: Size): Options {
val transformations = request.transformations
var config = request.bitmapConfig
// Hardware bitmaps are only kept when the request and the service both allow them.
if (transformations.isEmpty() || config in BitmapConfigs.transformationConfigs) {
val hardware = Bitmap.Config.HARDWARE
// Checks the service's per-size rule only when HARDWARE was asked for; refusal by the request or
// by the service gives ARGB_8888.
if (config == hardware && (config == hardware && !request.allowHardware || !(holder as HardwareBitmapService).allowHardwareFor(size))) {
config = Bitmap.Config.ARGB_8888
}
} else {
config = Bitmap.Config.ARGB_8888
}
val undefined = Dimension.undefined
// Either dimension undefined forces Scale.FIT, e.g. a size with a defined width and an undefined
// height ignores request.scale.
val scale = if (size.width != undefined && size.height != undefined) {
request.scale
} else {
Scale.FIT
}
// RGB_565 is offered only for untransformed, non-ALPHA_8 decodes, on top of the request's own
// consent.
val allowRgb565 = request.allowRgb565 &&
request.transformations.isEmpty() &&
config != Bitmap.Config.ALPHA_8
return Options(
request.context,
config,
null,
size,
scale,
Requests.allowInexactSize(request),
allowRgb565,
request.premultipliedAlpha,
null,
request.headers,
request.tags,
request.parameters,
request.memoryCachePolicy,
request.diskCachePolicy,
request.networkCachePolicy
)
}

/**
 * Rechecks options before use: HARDWARE becomes ARGB_8888 when the service refuses hardware at
 * all, and network reads are turned off when offline. A new Options is built only when one of
 * these changes applies; otherwise the same object is returned.
 */
fun adjustOptions(options: Options): Options {
var config = options.config
var networkCachePolicy = options.networkCachePolicy
val hardware = Bitmap.Config.HARDWARE
// Starts true for the offline case; every other path replaces it with configChanged, so only a
// real change builds a new Options.
var changed = true
val configChanged: Boolean
if (config == hardware && !(holder as HardwareBitmapService).allowHardware()) {
config = Bitmap.Config.ARGB_8888
configChanged = true
} else {
configChanged = false
}
if (options.networkCachePolicy.readEnabled) {
val callbacks = state as SystemCallbacks
// Holding the callbacks' lock makes sure registration finishes before online is read.
val online = synchronized(callbacks) {
callbacks.ensureRegistered()
callbacks.online
}
// Offline: network reads are switched off.
if (!online) {
networkCachePolicy = CachePolicy.DISABLED
} else {
changed = configChanged
}
} else {
changed = configChanged
}
if (changed) {
return Options(
options.context,
config,
options.colorSpace,
options.size,
options.scale,
options.allowInexactSize,
options.allowRgb565,
options.premultipliedAlpha,
options.diskCacheKey,
options.headers,
options.tags,
options.parameters,
options.memoryCachePolicy,
options.diskCachePolicy,
networkCachePolicy
)
}
return options
}

// Reads the constraint set named by the parser's "id" attribute and stores it under that id.
fun builtinSnapshotting(context: Context, parser: XmlResourceParser) {
val constraints = ConstraintSetData()
val attributeCount = parser.attributeCount
for (i in 0 until attributeCount) {
val attributeName = parser.getAttributeName(i)
val attributeValue = parser.getAttributeValue(i)
if (attributeName != null && attributeValue != null && "id" == attributeName) {
// A value with a '/' is looked up as the resource name after the slash, in type "id" of this
// package; a value without one starts as -1 and goes to the fallback below.
var id = if (attributeValue.contains("/")) {
context.resources.getIdentifier(
attributeValue.substring(attributeValue.indexOf('/') + 1),
"id",
context.packageName
)
} else {
-1
}
if (id == -1) {
if (attributeValue.length > 1) {
// Parses the text after the first character as an integer; non-numeric text throws
// NumberFormatException, which the catch blocks below do not handle.
id = attributeValue.substring(1).toInt()
} else {
Log.e("ConstraintLayoutStates", "error in parsing id")
}
}
try {
var event: Int = parser.eventType
var child: ConstraintData? = null
// Event codes are XmlPullParser's: 0 start document, 1 end document, 2 start tag, 3 end tag. The
// loop runs until the document ends or a constraintSet end tag is seen.
loop@ while (event != 1) {
if (event != 0) {
if (event != 2) {
if (event == 3) {
// End tags are matched in lowercase, so any casing closes a constraint; closing one stores the
// pending child under its viewId and clears it.
when (parser.name.lowercase(Locale.ROOT)) {
"guideline", "constraint", "constraintoverride" -> {
constraints.constraintMap.put(child!!.viewId, child)
child = null
}
"constraintset" -> break@loop
}
}
} else {
// Start tags are matched case-sensitively. Constraint, Guideline, Barrier and ConstraintOverride
// open a new child, and the other tags fill the open child and throw if none is open.
when (parser.name) {
"Layout" -> {
if (child == null) {
throw RuntimeException(
"XML parser error must be within a Constraint " + parser.lineNumber
)
}
child.layout.fillFromAttributes(context, Xml.asAttributeSet(parser))
}
"Motion" -> {
if (child == null) {
throw RuntimeException(
"XML parser error must be within a Constraint " + parser.lineNumber
)
}
child.motion.fillFromAttributes(context, Xml.asAttributeSet(parser))
}
"ConstraintOverride" -> {
// The true argument marks the created child as an override, unlike the false passed for the other
// element types.
child = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(parser), true)
}
"PropertySet" -> {
if (child == null) {
throw RuntimeException(
"XML parser error must be within a Constraint " + parser.lineNumber
)
}
child.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser))
}
"Transform" -> {
if (child == null) {
throw RuntimeException(
"XML parser error must be within a Constraint " + parser.lineNumber
)
}
child.transform.fillFromAttributes(context, Xml.asAttributeSet(parser))
}
"Guideline" -> {
child = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(parser), false)
child.layout.isGuideline = true
}
"Barrier" -> {
child = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(parser), false)
child.layout.helperType = 1
}
"Constraint" -> {
child = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(parser), false)
}
"CustomMethod", "CustomAttribute" -> {
if (child == null) {
throw RuntimeException(
"XML parser error must be within a Constraint " + parser.lineNumber
)
}
CustomAttributes.parse(context, parser, child.customAttributes)
}
}
}
} else {
// Start-document events only read the name; nothing is stored.
parser.name
}
event = parser.next()
}
} catch (e: XmlPullParserException) {
// A parse error only logs, so the set filled so far is still stored below.
Log.e("ConstraintSet", "Error parsing XML resource", e)
} catch (e: IOException) {
Log.e("ConstraintSet", "Error parsing XML resource", e)
}

(holder as SparseArray<ConstraintSetData>).put(id, constraints)
// Returns after the first "id" attribute, so the remaining attributes are not examined and the
// parsed set ends up in holder under that id.
return
}
}
}

/**
 * Takes one phase's info from a holder's record. flag 4 returns preInfo and flag 8 returns
 * postInfo; the bit is cleared first, so a set flag other than 4 or 8 loses its bit before the
 * throw. With flags 12, consuming 4 leaves 8 and keeps the record, and then consuming 8 leaves 0
 * and recycles it. Returns null when there is no record or the bit is not set.
 */
fun consumeFlagged(viewHolder: ViewHolder, flag: Int): ItemHolderInfo? {
val map = state as SimpleMap
val index = map.indexOfKey(viewHolder)
if (index >= 0) {
val entry = map.valueAt(index) as InfoRecord?
if (entry != null) {
val flags = entry.flags
if ((flags and flag) != 0) {
val remaining = flags and flag.inv()
entry.flags = remaining
val result: ItemHolderInfo?
if (flag == 4) {
result = entry.preInfo
} else {
if (flag != 8) {
throw IllegalArgumentException("Must provide flag PRE or POST")
}
result = entry.postInfo
}
// Neither PRE nor POST left: drop the record
if ((remaining and 0xc) == 0) {
map.removeAt(index)
// Clears the record before returning it to the pool, so a pooled record keeps no info objects.
entry.flags = 0
entry.preInfo = null
entry.postInfo = null
InfoRecord.pool.release(entry)
}
return result
}
}
}
return null
}

fun clearDisappearedFlag(viewHolder: ViewHolder) {
val entry = (state as SimpleMap).get(viewHolder) as InfoRecord? ?: return
// Clears only bit 1 and leaves the 4 and 8 bits for consumeFlagged.
entry.flags = entry.flags and 1.inv()
}

/**
 * Drops a view holder from both maps. In the long-keyed map only the last matching slot is
 * replaced with the deleted sentinel and garbage is set; the record in the SimpleMap is cleared
 * and returned to the pool.
 */
fun removeViewHolder(viewHolder: ViewHolder) {
val oldChangedHolders = holder as LongArrayMap
var index = oldChangedHolders.size() - 1
while (index >= 0) {
if (viewHolder !== oldChangedHolders.valueAt(index)) {
index--
continue
}
val values = oldChangedHolders.values
val deleted = Sentinels.deleted
// A slot that already holds the sentinel is left alone, so garbage is not set again for it.
if (values[index] !== deleted) {
values[index] = deleted
oldChangedHolders.garbage = true
}
break
}
val entry = (state as SimpleMap).remove(viewHolder) as InfoRecord?
if (entry != null) {
entry.flags = 0
entry.preInfo = null
entry.postInfo = null
InfoRecord.pool.release(entry)
}
}

/**
 * Stores callback and types in the PermissionState before composing PermissionLayout, because the
 * nested composables read them from there during the same pass.
 */
fun PermissionScreen(permissionTypes: ArrayList<PermissionType>, callback: PermissionCallback, composer: Composer, changed: Int) {
composer.startRestartGroup(1706179448)
// Each parameter has a 3-bit slot in dirty: 4, 32, 256 and 2048 mean changed, and 2, 16, 128 and
// 1024 mean unchanged. The slots here are the list, a constant true, the callback and this.
val dirty = (if (composer.changedInstance(permissionTypes)) 4 else 2) or changed or
(if (composer.changedFlag(true)) 32 else 16) or
(if (composer.changedValue(callback)) 256 else 128) or
(if (composer.changedInstance(this)) 2048 else 1024)
// 0x493 keeps bit 0 and the low bit of each of the four slots; 1170 is all four reading unchanged
// with bit 0 clear, the only case in which the body may be skipped.
if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
val permissionState = holder as PermissionState
permissionState.callback = callback
permissionState.permissionTypes = permissionTypes
// Moves this's slot from 2048/1024 down to 32/16 and the true flag's slot from 32/16 to 4/2,
// matching PermissionLayout's two slots.
PermissionLayout(((dirty shr 6) and 0x70) or ((dirty shr 3) and 0xe), composer)
} else {
composer.skipToGroupEnd()
}
val scope = composer.endRestartGroup()
if (scope != null) {
// The restart scope keeps the same arguments so that the composer can run this function again on
// its own.
scope.updateBlock = ScreenRestart(this, permissionTypes, callback, changed, 0)
}
}

fun HeaderDivider(changed: Int, composer: Composer) {
composer.startRestartGroup(291471774)
// A caller that already filled the first slot (changed and 6 nonzero) is trusted; only an empty
// slot is computed here.
var dirty = if ((changed and 6) == 0) ((if (composer.changedFlag(true)) 4 else 2) or changed) else changed
if ((changed and 0x30) == 0) {
dirty = dirty or (if (composer.changedInstance(this)) 32 else 16)
}
// 0x13 covers bit 0 and the two slots; 18 means both slots unchanged, which allows the skip.
if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
com.bumptech.glide.d_2.a(
androidx.compose.foundation.a_2.b(
androidx.compose.foundation.layout.c_2.e(
androidx.compose.foundation.layout.c_2.d(EmptyModifier.instance, 1.0f),
Dimens.dividerHeight
),
Themes.currentTheme.dividerColor,
Shapes.rectangle
),
0L, 0.0f, 0.0f, composer, 0
)
} else {
composer.skipToGroupEnd()
}
val scope = composer.endRestartGroup()
if (scope != null) {
// IntRestart is shared by four composables, told apart by the last argument: 0 DeniedMessage, 1
// PermissionLayout, 2 MediaPickerBackArrow and 3 here.
scope.updateBlock = IntRestart(this, changed, 3)
}
}

fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
with(holder as CardView) {
u.set(left, top, right, bottom)
val contentPadding = t
a(
this,
left + contentPadding.left,
top + contentPadding.top,
right + contentPadding.right,
bottom + contentPadding.bottom
)
}
}

/**
 * Appends without checking for duplicates, so registering one subclass twice keeps both pairs.
 */
fun registerSubclass(subclass: KClass<*>, serializer: Serializer) {
(holder as ArrayList<Pair<KClass<*>, Serializer>>).add(subclass to serializer)
}

/**
 * Follows parentName links from index until -1 and prepends each short name, so both lists read
 * root first. Ordinal 0 adds to names, 1 to prefixes, 2 to names and sets the flag, and other
 * ordinals add nothing. A chain "Inner"(2) to "Outer"(0) to "pkg"(1) gives prefixes [pkg], names
 * [Outer, Inner] and true.
 */
fun collectQualifiedNames(index: Int): Triple<LinkedList<String>, LinkedList<String>, Boolean> {
val prefix = LinkedList<String>()
val name = LinkedList<String>()
var aux = false
var current = index
while (current != -1) {
val term = (holder as QualifiedNameTable).names[current] as QualifiedName
val text = (state as StringTable).strings[term.shortName] as String
// A term with a null kind throws NullPointerException here.
when (term.kind!!.ordinal) {
0 -> name.addFirst(text)
1 -> prefix.addFirst(text)
2 -> {
name.addFirst(text)
aux = true
}
}
current = term.parentName
}
return Triple(prefix, name, aux)
}

// Writes the pending extension fields whose number is below [end].
fun writeUntil(end: Int, output: CodedOutput) {
// holder is the pending entry: entries are written in iterator order until one has a number at or
// above end, and that entry stays in holder for a later call. With numbers 2, 5, 12 and end 10,
// fields 2 and 5 are written and 12 waits.
val iterator = state as Iterator<*>
while (true) {
val next = holder as Map.Entry<*, *>?
if (next == null || (next.key as FieldDescriptor).number >= end) {
return
}
val descriptor = next.key as FieldDescriptor
val value = next.value
val type = descriptor.type
val number = descriptor.number
if (descriptor.repeated) {
// Repeated fields get one tag per element, so they are never written packed.
for (element in value as List<*>) {
if (type == FieldType.GROUP) {
// A group is framed by a start-group tag (wire type 3) and an end-group tag (wire type 4) carrying
// the same field number.
output.writeTag(number, 3)
(element as Message).writeTo(output)
output.writeTag(number, 4)
continue
}
output.writeTag(number, type.wireType)
FieldSet.writeElement(output, type, element)
}
} else if (type == FieldType.GROUP) {
output.writeTag(number, 3)
(value as Message).writeTo(output)
output.writeTag(number, 4)
} else {
output.writeTag(number, type.wireType)
FieldSet.writeElement(output, type, value)
}
if (iterator.hasNext()) {
holder = iterator.next() as Map.Entry<*, *>
continue
}
// Null marks the iterator as used up, so later calls return at once.
holder = null
}
}

/**
 * Levels at or above TRIM_MEMORY_BACKGROUND empty the cache. Levels from RUNNING_LOW up to but not
 * including UI_HIDDEN halve it, e.g. a size of 8000 is trimmed to 4000. UI_HIDDEN itself and
 * levels below RUNNING_LOW leave it as is.
 */
override fun onTrimMemory(level: Int) {
if (level >= TRIM_MEMORY_BACKGROUND) {
clearCache()
return
}
if (level in TRIM_MEMORY_RUNNING_LOW until TRIM_MEMORY_UI_HIDDEN) {
val cache = holder as BitmapLruCache
cache.trimToSize(cache.size() / 2)
}
}

override fun clearCache() {
(holder as BitmapLruCache).evictAll()
}

/**
 * Joins names with dots and puts slash-joined prefixes in front, e.g. prefixes [pkg] and names
 * [Outer, Inner] give "pkg/Outer.Inner".
 */
override fun getQualifiedName(index: Int): String {
val (prefixes, names) = collectQualifiedNames(index)
val typeName = names.joinToString(separator = ".")
return when {
prefixes.isEmpty() -> typeName
else -> prefixes.joinToString(separator = "/") + "/" + typeName
}
}

override fun readFlag(index: Int): Boolean {
// Returns the flag that collectQualifiedNames sets when any term in the chain has ordinal 2.
return collectQualifiedNames(index).third
}

/**
 * Looks only in the strong LRU cache; bitmaps that putInCache sent to the weak cache are not found
 * here, and the stored byte count is dropped.
 */
override fun getCachedEntry(key: CacheKey): CachedImage? {
val result = (holder as BitmapLruCache).get(key) as CacheValue?
return if (result != null) {
CachedImage(result.bitmap, result.extras)
} else {
null
}
}

/**
 * Draws the header box with the back-arrow icon. The icon side is 24 times the smaller of the two
 * screen scales, e.g. scales 2 and 3 give 48.
 */
fun MediaPickerBackArrow(changed: Int, composer: Composer) {
composer.startRestartGroup(-205052384)
var dirty = if ((changed and 6) == 0) ((if (composer.changedFlag(true)) 4 else 2) or changed) else changed
if ((changed and 0x30) == 0) {
dirty = dirty or (if (composer.changedInstance(this)) 32 else 16)
}
if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
val companion = EmptyModifier.instance
val modifier = androidx.compose.foundation.layout.a_2.n(
androidx.compose.foundation.a_2.b(
androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
Themes.currentTheme.headerBackground,
Shapes.rectangle
),
Dimens.spacingLarge,
Dimens.spacingMedium
)
val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
val keyHash = composer.compoundKeyHash.hashCode()
val locals = composer.currentLocals()
val materialized = ComposedModifiers.materialize(composer, modifier)
val factory = UiNodeCompanion.nodeFactory
// Starts a new node on first composition and reuses the existing one after that; the matching
// endGroup(true) below closes it.
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory)
} else {
composer.useNode()
}
Updater.set(UiNodeCompanion.setMeasurePolicy, composer, measurePolicy)
Updater.set(UiNodeCompanion.setLocals, composer, locals)
val setKeyHash = UiNodeCompanion.setCompositeKeyHash
// The key hash is written only for a new node or when the remembered value differs from the
// current hash.
if (composer.inserting || composer.rememberedValue() != keyHash) {
CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
}
Updater.set(UiNodeCompanion.setModifier, composer, materialized)
val views = state as PickerViews
val iconModifier = androidx.compose.foundation.layout.c_2.j(
companion,
Math.min(ScreenScale.widthScale, ScreenScale.heightScale).toFloat() * 24
)
val changedThis = composer.changedInstance(this)
// The click action is remembered and only rebuilt when this changed or nothing was stored, so
// recompositions pass the same instance.
var onBack = composer.rememberedValue()
if (changedThis || onBack === Composers.empty) {
onBack = ActionLambda(this, 26)
composer.updateRememberedValue(onBack)
}
views.tintedImage(
"ic_media_picker_back_arrow.png",
androidx.compose.foundation.a_2.d(iconModifier, null, onBack as () -> Unit, 15),
Themes.currentTheme.primaryTextColor,
composer,
6,
0
)
composer.endGroup(true)
} else {
composer.skipToGroupEnd()
}
val scope = composer.endRestartGroup()
if (scope != null) {
scope.updateBlock = IntRestart(this, changed, 2)
}
}

/**
 * The two replace-group keys keep the visible and hidden branches in separate slots, so switching
 * visible swaps one group for the other.
 */
fun ShowOptionalSection(changed: Int, composer: Composer, visible: Boolean) {
composer.startRestartGroup(-497961423)
var dirty = if ((changed and 6) == 0) ((if (composer.changedFlag(visible)) 4 else 2) or changed) else changed
if ((changed and 0x30) == 0) {
dirty = dirty or (if (composer.changedInstance(this)) 32 else 16)
}
if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
if (visible) {
composer.startReplaceGroup(48421217)
// dirty and 0x70 passes this's slot through unchanged, since it is also PermissionContent's second
// parameter.
PermissionContent((holder as PermissionState).permissionHandler as PermissionHandler, composer, dirty and 0x70)
} else {
composer.startReplaceGroup(44362449)
}
composer.endGroup(false)
} else {
composer.skipToGroupEnd()
}
val scope = composer.endRestartGroup()
if (scope != null) {
scope.updateBlock = FlagRestart(this, visible, changed, 1)
}
}

override fun getString(index: Int): String {
// Indexes the string table directly; an index out of range throws.
return (state as StringTable).strings[index] as String
}

/**
 * Three slots: the visibility flag (4/2), onAppResume (32/16) and this (256/128). 0x93 masks their
 * low bits plus bit 0, and 146 means all three unchanged.
 */
fun ObserveAppResume(isPermissionScreenVisible: Boolean, onAppResume: () -> Unit, composer: Composer, changed: Int) {
composer.startRestartGroup(-812515526)
var dirty = if ((changed and 6) == 0) ((if (composer.changedFlag(isPermissionScreenVisible)) 4 else 2) or changed) else changed
if ((changed and 0x30) == 0) {
dirty = dirty or (if (composer.changedInstance(onAppResume)) 32 else 16)
}
if ((changed and 0x180) == 0) {
dirty = dirty or (if (composer.changedInstance(this)) 256 else 128)
}
if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
if (isPermissionScreenVisible) {
composer.startReplaceGroup(785804160)
val permissionState = holder as PermissionState
(permissionState.lifecycleHost as permission.PermissionPrompts).e0(
permissionState.permissionHandler as PermissionHandler,
permissionState.permissionTypes as ArrayList<PermissionType>,
onAppResume,
composer,
(dirty shl 3) and 0x380
)
} else {
composer.startReplaceGroup(782113672)
}
composer.endGroup(false)
} else {
composer.skipToGroupEnd()
}
val scope = composer.endRestartGroup()
if (scope != null) {
scope.updateBlock = ResumeRestart(this, isPermissionScreenVisible, onAppResume, changed, 6)
}
}

fun GrantPermissionButton(callback: PermissionCallback, composer: Composer, changed: Int) {
composer.startRestartGroup(51176497)
// With bit 8 of changed set, the callback is compared by instance; otherwise it is compared by
// value.
var dirty = if ((changed and 6) == 0) {
(if (if ((changed and 8) == 0) composer.changedValue(callback) else composer.changedInstance(callback)) 4 else 2) or changed
} else {
changed
}
if ((changed and 0x30) == 0) {
dirty = dirty or (if (composer.changedInstance(this)) 32 else 16)
}
if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
// Rebuild the click action when the callback's slot reads 4 (changed), or when bit 8 is set and
// the instance differs; otherwise the remembered ActionLambda is kept.
val invalid = if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(callback))) 0 else 1
var onClick = composer.rememberedValue()
if (invalid != 0 || onClick === Composers.empty) {
onClick = ActionLambda(callback, 25)
composer.updateRememberedValue(onClick)
}
val action = onClick as () -> Unit
val modifier = androidx.compose.foundation.layout.a_2.n(
androidx.compose.foundation.a_2.d(
androidx.compose.foundation.a_2.b(
androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.q(EmptyModifier.instance)),
Themes.currentTheme.buttonBackground,
RoundedShapes.rounded(Dimens.spacingSmall)
),
null,
ClickWrapper(29, action),
15
),
Dimens.buttonHorizontalPadding,
Dimens.buttonVerticalPadding
)
val measurePolicy = BoxPolicies.measurePolicy(Alignments.center, false)
val keyHash = composer.compoundKeyHash.hashCode()
val locals = composer.currentLocals()
val materialized = ComposedModifiers.materialize(composer, modifier)
val factory = UiNodeCompanion.nodeFactory
composer.startReusableNode()
// Same node creation and key-hash rule as in MediaPickerBackArrow.
if (composer.inserting) {
composer.createNode(factory)
} else {
composer.useNode()
}
Updater.set(UiNodeCompanion.setMeasurePolicy, composer, measurePolicy)
Updater.set(UiNodeCompanion.setLocals, composer, locals)
val setKeyHash = UiNodeCompanion.setCompositeKeyHash
if (composer.inserting || composer.rememberedValue() != keyHash) {
CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
}
Updater.set(UiNodeCompanion.setModifier, composer, materialized)
val views = state as PickerViews
views.text(
"Grant permission",
TextStyles.button,
Themes.currentTheme.buttonTextColor,
3,
0,
null,
0L,
composer,
54,
112
)
composer.endGroup(true)
} else {
composer.skipToGroupEnd()
}
val scope = composer.endRestartGroup()
if (scope != null) {
scope.updateBlock = CallbackRestart(this, callback, changed, 1)
return
}
}

/**
 * Builds the permission screen column in call order: back arrow, divider, settings prompt,
 * optional section, then the resume observer. The three flows are collected as state, so a new
 * flow value recomposes this function with new visibility flags.
 */
fun PermissionLayout(changed: Int, composer: Composer) {
val permissionState = holder as PermissionState
composer.startRestartGroup(2062635419)
var dirty = if ((changed and 6) == 0) ((if (composer.changedFlag(true)) 4 else 2) or changed) else changed
if ((changed and 0x30) == 0) {
dirty = dirty or (if (composer.changedInstance(this)) 32 else 16)
}
if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
val deniedVisible = Updater.collectAsState(permissionState.deniedVisible, composer, 0)
val requestVisible = Updater.collectAsState(permissionState.requestVisible, composer, 0)
val resumeVisible = Updater.collectAsState(permissionState.resumeVisible, composer, 0)
val modifier = androidx.compose.foundation.a_2.b(
androidx.compose.foundation.layout.c_2.c(EmptyModifier.instance, 1.0f),
Themes.currentTheme.screenBackground,
Shapes.rectangle
)
val measurePolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
val keyHash = composer.compoundKeyHash.hashCode()
val locals = composer.currentLocals()
val materialized = ComposedModifiers.materialize(composer, modifier)
val factory = UiNodeCompanion.nodeFactory
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory)
} else {
composer.useNode()
}
Updater.set(UiNodeCompanion.setMeasurePolicy, composer, measurePolicy)
Updater.set(UiNodeCompanion.setLocals, composer, locals)
val setKeyHash = UiNodeCompanion.setCompositeKeyHash
if (composer.inserting || composer.rememberedValue() != keyHash) {
CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
}
Updater.set(UiNodeCompanion.setModifier, composer, materialized)
// childChanged keeps only this's slot; sectionChanged also keeps the first slot, which the two
// header composables use for their constant flag.
val childChanged = dirty and 0x70
val sectionChanged = dirty and 0x7e
MediaPickerBackArrow(sectionChanged, composer)
HeaderDivider(sectionChanged, composer)
ShowSettingsPrompt(childChanged, composer, requestVisible.value as Boolean)
ShowOptionalSection(childChanged, composer, deniedVisible.value as Boolean)
val booleanValue = resumeVisible.value as Boolean
var onAppResume = composer.rememberedValue()
// The resume action is remembered once and never rebuilt, because it does not depend on any
// parameter.
if (onAppResume === Composers.empty) {
onAppResume = EmptyAction(12)
composer.updateRememberedValue(onAppResume)
}
// Moves this's slot from 32/16 to 256/128. 0x30 sets both bits of the onAppResume slot, so
// ObserveAppResume skips its own check for that argument.
ObserveAppResume(booleanValue, onAppResume as () -> Unit, composer, ((dirty shl 3) and 0x380) or 0x30)
composer.endGroup(true)
} else {
composer.skipToGroupEnd()
}
val scope = composer.endRestartGroup()
if (scope != null) {
scope.updateBlock = IntRestart(this, changed, 1)
}
}

fun DeniedMessage(changed: Int, composer: Composer) {
val views = state as PickerViews
composer.startRestartGroup(1537107053)
// Only one slot here, for this; mask 3 with value 2 means unchanged and not forced.
val dirty = if ((changed and 6) == 0) ((if (composer.changedInstance(this)) 4 else 2) or changed) else changed
if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
val theme = Themes.currentTheme
val illustration = if (theme == Themes.light) {
"ic_media_picker_illustration_light_theme.png"
} else {
"ic_media_picker_illustration_dark_theme.png"
}
val widthScale = ScreenScale.widthScale
val heightScale = ScreenScale.heightScale
// Both sizes use the smaller screen scale so the illustration keeps its aspect ratio, e.g. scale 2
// gives 240 by 252.
val width = Math.min(widthScale, heightScale).toFloat() * 120
val height = Math.min(widthScale, heightScale).toFloat() * 126
val companion = EmptyModifier.instance
views.image(illustration, androidx.compose.foundation.layout.c_2.k(companion, width, height), composer, 0)
Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(companion, Dimens.spacingLarge))
views.text(
"Storage Permission Denied!",
TextStyles.title,
Themes.currentTheme.primaryTextColor,
0,
0,
null,
0L,
composer,
54,
120
)
Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(companion, Dimens.spacingSmall))
val permissionState = holder as PermissionState
val permissionTypes = permissionState.permissionTypes as ArrayList<*>
// Below API 33 only the storage wording applies; from 33 the wording depends on whether visual
// media, audio or both were requested. The first matching branch wins, and the last branch covers
// neither being requested.
val deniedPermissions = if (Build.VERSION.SDK_INT < 33) {
"To view your media, please enable storage access in your device settings."
} else if (permissionState.requestsVisualMedia() && permissionTypes.contains(PermissionType.AUDIO_PERMISSION)) {
"To view your media, please enable photos and videos, music and audio access in your device settings."
} else if (permissionState.requestsVisualMedia() && !permissionTypes.contains(PermissionType.AUDIO_PERMISSION)) {
"To view your media, please enable photos and videos access in your device settings."
} else if (permissionTypes.contains(PermissionType.AUDIO_PERMISSION) && !permissionState.requestsVisualMedia()) {
"To view your media, please enable music and audio access in your device settings."
} else {
""
}
views.text(
deniedPermissions,
TextStyles.body,
Themes.currentTheme.secondaryTextColor,
3,
5,
null,
TextUnits.sp(20),
composer,
1597488,
32
)
} else {
composer.skipToGroupEnd()
}
val scope = composer.endRestartGroup()
if (scope != null) {
scope.updateBlock = IntRestart(this, changed, 0)
}
}

/**
 * Centers the denied message, a spacer and the grant button in a column, passing the callback
 * through to the button.
 */
fun PermissionContent(callback: PermissionCallback, composer: Composer, changed: Int) {
composer.startRestartGroup(724654149)
var dirty = if ((changed and 6) == 0) {
(if (if ((changed and 8) == 0) composer.changedValue(callback) else composer.changedInstance(callback)) 4 else 2) or changed
} else {
changed
}
if ((changed and 0x30) == 0) {
dirty = dirty or (if (composer.changedInstance(this)) 32 else 16)
}
if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
val companion = EmptyModifier.instance
val modifier = androidx.compose.foundation.layout.a_2.o(
androidx.compose.foundation.layout.c_2.c(companion, 1.0f),
Dimens.spacingLarge,
0.0f,
2
)
val alignment = Alignments.centerHorizontally
val measurePolicy = Columns.measurePolicy(Arrangements.center, alignment, composer, 54)
val keyHash = composer.compoundKeyHash.hashCode()
val locals = composer.currentLocals()
val materialized = ComposedModifiers.materialize(composer, modifier)
val factory = UiNodeCompanion.nodeFactory
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory)
} else {
composer.useNode()
}
Updater.set(UiNodeCompanion.setMeasurePolicy, composer, measurePolicy)
Updater.set(UiNodeCompanion.setLocals, composer, locals)
val setKeyHash = UiNodeCompanion.setCompositeKeyHash
if (composer.inserting || composer.rememberedValue() != keyHash) {
CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
}
Updater.set(UiNodeCompanion.setModifier, composer, materialized)
// Moves this's slot from 32/16 to 4/2, which is DeniedMessage's only slot.
DeniedMessage((dirty shr 3) and 0xe, composer)
Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(companion, Dimens.spacingExtraLarge))
// dirty and 0x7e passes the callback and this slots unchanged, because the button takes the same
// two in the same order.
GrantPermissionButton(callback, composer, dirty and 0x7e)
composer.endGroup(true)
} else {
composer.skipToGroupEnd()
}
val scope = composer.endRestartGroup()
if (scope != null) {
scope.updateBlock = CallbackRestart(this, callback, changed, 0)
}
}

override fun putInCache(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
val byteCount = BitmapSizes.allocationByteCount(bitmap)
val cache = holder as BitmapLruCache
// The byte count is compared with the cache maximum, e.g. a 6 MB bitmap against a 4 MB limit goes
// to the weak cache. remove() runs first so that no older strong entry under the same key can be
// returned instead.
if (byteCount <= cache.maxSize()) {
cache.put(key, CacheValue(bitmap, extras, byteCount))
return
}
// Too large for the strong cache: keep it weakly instead
cache.remove(key)
(state as WeakCache).set(key, bitmap, extras, byteCount)
}

/**
 * Same structure as ShowOptionalSection; when visible it hands the types and handler to
 * lifecycleHost's g0. The restart scope uses index 0 where ShowOptionalSection uses 1.
 */
fun ShowSettingsPrompt(changed: Int, composer: Composer, visible: Boolean) {
composer.startRestartGroup(-499861630)
var dirty = if ((changed and 6) == 0) ((if (composer.changedFlag(visible)) 4 else 2) or changed) else changed
if ((changed and 0x30) == 0) {
dirty = dirty or (if (composer.changedInstance(this)) 32 else 16)
}
if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
if (visible) {
composer.startReplaceGroup(-726078112)
val permissionState = holder as PermissionState
(permissionState.lifecycleHost as permission.PermissionPrompts).g0(
permissionState.permissionTypes as ArrayList<PermissionType>,
permissionState.permissionHandler as PermissionHandler,
composer,
0
)
} else {
composer.startReplaceGroup(-729413216)
}
composer.endGroup(false)
} else {
composer.skipToGroupEnd()
}
val scope = composer.endRestartGroup()
if (scope != null) {
scope.updateBlock = FlagRestart(this, visible, changed, 0)
}
}

/**
 * Creates a pooled record on first use, then stores info as postInfo and sets bit 8, which
 * consumeFlagged(holder, 8) later returns and clears.
 */
fun setCallback(viewHolder: ViewHolder, info: ItemHolderInfo) {
val map = state as SimpleMap
var entry = map.get(viewHolder) as InfoRecord?
if (entry == null) {
entry = InfoRecord.obtain()
map.put(viewHolder, entry)
}
entry.postInfo = info
entry.flags = entry.flags or 8
}

fun RetryCancelButtons(
onTappedCancel: () -> Unit,
onTappedRetry: () -> Unit,
onDismissRequest: () -> Unit,
composer: Composer,
changed: Int
) {
composer.startRestartGroup(1509274888)
// Slots are onTappedCancel (4/2), onTappedRetry (32/16) and this (2048/1024). onDismissRequest's
// slot, 256/128, is taken from changed as given.
val dirty = changed or (if (composer.changedInstance(onTappedCancel)) 4 else 2) or
(if (composer.changedInstance(onTappedRetry)) 32 else 16) or
(if (composer.changedValue(this)) 2048 else 1024)
if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
val modifier = androidx.compose.foundation.layout.c_2.d(EmptyModifier.instance, 1.0f)
val alignment = Alignments.centerVertically
val measurePolicy = Rows.measurePolicy(Arrangements.spaceEvenly, alignment, composer, 54)
val keyHash = composer.compoundKeyHash.hashCode()
val locals = composer.currentLocals()
val materialized = ComposedModifiers.materialize(composer, modifier)
val factory = UiNodeCompanion.nodeFactory
composer.startReusableNode()
if (composer.inserting) {
composer.createNode(factory)
} else {
composer.useNode()
}
Updater.set(UiNodeCompanion.setMeasurePolicy, composer, measurePolicy)
Updater.set(UiNodeCompanion.setLocals, composer, locals)
val setKeyHash = UiNodeCompanion.setCompositeKeyHash
if (composer.inserting || composer.rememberedValue() != keyHash) {
CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
}
Updater.set(UiNodeCompanion.setModifier, composer, materialized)
val buttons = state as DialogButtons
val cancelLabel = DialogTheme.strings.cancelLabel
val cancelColor = DialogTheme.palette.cancelTextColor
val font = Fonts.medium
val palette = DialogTheme.palette
val cancelModifier = DialogStyle.buttonModifier(palette.cancelBackground, palette.cancelBorder)
val cancelSpec = ButtonSpec(cancelLabel, font, cancelColor, cancelModifier, null, null, 496)
// The cancel action is rebuilt only when the onTappedCancel slot reads 4 or nothing is stored yet;
// each DismissAction wraps the tap handler together with onDismissRequest.
val cancelChanged = (dirty and 0xe) == 4
var onCancel = composer.rememberedValue()
val empty = Composers.empty
if (cancelChanged || onCancel === empty) {
onCancel = DismissAction(onTappedCancel, onDismissRequest, 1)
composer.updateRememberedValue(onCancel)
}
buttons.button(cancelSpec, false, onCancel as () -> Unit, composer, 8, 2)
val retryButtons = state as DialogButtons
val retryLabel = DialogTheme.strings.retryLabel
val retryPalette = DialogTheme.palette
val retryColor = retryPalette.retryTextColor
val retryModifier = DialogStyle.buttonModifier(retryPalette.retryBackground, Colors.transparent)
val retrySpec = ButtonSpec(retryLabel, font, retryColor, retryModifier, null, null, 496)
// Same rule for retry, read from the second slot; tags 1 and 2 tell the two DismissAction uses
// apart.
val retryChanged = (dirty and 0x70) == 32
var onRetry = composer.rememberedValue()
if (retryChanged || onRetry === empty) {
onRetry = DismissAction(onTappedRetry, onDismissRequest, 2)
composer.updateRememberedValue(onRetry)
}
retryButtons.button(retrySpec, false, onRetry as () -> Unit, composer, 8, 2)
composer.endGroup(true)
} else {
composer.skipToGroupEnd()
}
val scope = composer.endRestartGroup()
if (scope != null) {
scope.updateBlock = DialogRestart(this, onTappedCancel, onTappedRetry, onDismissRequest, changed, 9)
}
}

fun RetryDialog(onTappedRetry: () -> Unit, onTappedCancel: () -> Unit, composer: Composer, changed: Int) {
composer.startRestartGroup(511227857)
val dirty = (if (composer.changedInstance(onTappedRetry)) 4 else 2) or changed or
(if (composer.changedInstance(onTappedCancel)) 32 else 16) or
(if (composer.changedValue(this)) 256 else 128)
if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
// The dismiss action is remembered once, since it depends on no parameter.
var onDismiss = composer.rememberedValue()
if (onDismiss === Composers.empty) {
onDismiss = EmptyAction(12)
composer.updateRememberedValue(onDismiss)
}
Dialogs.show(
onDismiss as () -> Unit,
null,
ComposableLambdas.create(1551344090, PickerDialogLambda(this, onTappedCancel, onTappedRetry), composer),
composer,
390,
2
)
} else {
composer.skipToGroupEnd()
}
val scope = composer.endRestartGroup()
if (scope != null) {
scope.updateBlock = PickerDialogLambda(this, onTappedRetry, onTappedCancel, changed, 2)
}
}

/**
 * Scans children from fromIndex toward toIndex, excluding toIndex, and returns the first child
 * matching preferredBoundFlags. Failing that, it returns the last child matching
 * acceptableBoundFlags, or null. From 0 to 5 with acceptable matches at 1 and 3, child 3 is
 * returned; equal indices return null at once.
 */
fun findViewInRange(fromIndex: Int, toIndex: Int, preferredBoundFlags: Int, acceptableBoundFlags: Int): View? {
with(holder as BoundFlags) {
val delegate = state as BoundsCallback
// Extract bounds once, don't recalculate every iteration
val start = delegate.parentStart()
val end = delegate.parentEnd()
val step = if (toIndex > fromIndex) 1 else -1
var idx = fromIndex
var found1: View? = null
while (idx != toIndex) {
val cand = delegate.childAt(idx)
val candStart = delegate.childStart(cand)
val candEnd = delegate.childEnd(cand)
parentStart = start
parentEnd = end
childStart = candStart
childEnd = candEnd
if (preferredBoundFlags != 0) {
// flags is switched before each check, so one BoundFlags instance tests both conditions against
// the same edges.
flags = preferredBoundFlags
if (boundsMatch()) return cand
}
if (acceptableBoundFlags != 0) {
flags = acceptableBoundFlags
if (boundsMatch()) found1 = cand
}
idx += step
}
return found1
}
}

override fun toString(): String {
return when (kind) {
// Only kind 10 gets the custom text; every other kind uses the default Object text.
10 -> "AnimationResult(endReason=" + (holder as AnimationEndReason) + ", endState=" + (state as AnimationState) + ")"
else -> super.toString()
}
}

/**
 * Kind 3 keeps a soft reference per class and rebuilds the entry after the garbage collector
 * clears it, checking again under the reference's lock so that only one thread creates it. Other
 * kinds use putIfAbsent: two threads may both run the factory, but both return the entry stored
 * first. A null from the factory is cached inside SerializerEntry, so it is not requested again.
 */
fun getSerializer(kClass: KClass<*>): Serializer? {
when (kind) {
3 -> {
val reference = (holder as ClassValueCache).get(kClass.java) as SoftValue
var cached: Any? = reference.reference.get()
if (cached == null) {
synchronized(reference) {
cached = reference.reference.get()
if (cached == null) {
val created = SerializerEntry((state as (KClass<*>) -> Serializer?)(kClass))
cached = created
reference.reference = SoftReference(created)
}
}
}
return (cached as SerializerEntry).serializer
}
else -> {
val cache = holder as ConcurrentHashMap<Class<*>, Any>
val javaClass = kClass.java
var cached = cache[javaClass]
if (cached == null) {
cached = SerializerEntry((state as (KClass<*>) -> Serializer?)(kClass))
val previous = cache.putIfAbsent(javaClass, cached)
if (previous != null) {
cached = previous
}
}
return (cached as SerializerEntry).serializer
}
}
}

/**
 * Finds or creates the per-class entry in the same way as getSerializer, then caches one result
 * per list of type arguments. runCatching stores a thrown exception as a failed Result, so later
 * calls with the same arguments get the failure back instead of calling the factory again.
 */
fun getParametrizedSerializer(kClass: KClass<*>, types: ArrayList<KType>): Result<Serializer?> {
val entry = when (kind) {
4 -> {
val reference = (holder as ClassValueCache).get(kClass.java) as SoftValue
var cached: Any? = reference.reference.get()
if (cached == null) {
synchronized(reference) {
cached = reference.reference.get()
if (cached == null) {
val created = ParametrizedEntry()
cached = created
reference.reference = SoftReference(created)
}
}
}
cached as ParametrizedEntry
}
else -> {
val cache = holder as ConcurrentHashMap<Class<*>, Any>
val javaClass = kClass.java
var cached = cache[javaClass]
if (cached == null) {
cached = ParametrizedEntry()
val previous = cache.putIfAbsent(javaClass, cached)
if (previous != null) {
cached = previous
}
}
cached as ParametrizedEntry
}
}
// Wrapping each KType in TypeKey gives the key list its equality; lists compare element by
// element.
val keys = types.map { TypeKey(it) }
val serializers = entry.serializers
var result = serializers[keys]
if (result == null) {
val created = runCatching { (state as (KClass<*>, List<KType>) -> Serializer?)(kClass, types) }
// putIfAbsent returns the earlier value when another caller stored first, and that earlier value
// then wins.
result = serializers.putIfAbsent(keys, created)
if (result == null) {
result = created
}
}
return result as Result<Serializer?>
}

fun clearIndexCache() {
(state as SparseIntArray).clear()
}

/**
 * Checks a single view against the parent's edges with the fixed flag set 24579, reusing the
 * shared BoundFlags.
 */
fun isFullyVisible(v: View): Boolean {
with(holder as BoundFlags) {
val parent = state as BoundsCallback
val start = parent.parentStart()
val end = parent.parentEnd()
val viewStart = parent.childStart(v)
val viewEnd = parent.childEnd(v)
parentStart = start
parentEnd = end
childStart = viewStart
childEnd = viewEnd
flags = 24579
return boundsMatch()
}
}

fun RetryDialogEntry(onTappedRetry: () -> Unit, onTappedCancel: () -> Unit, composer: Composer, changed: Int) {
composer.startRestartGroup(1849204099)
val dirty = (if (composer.changedInstance(onTappedRetry)) 4 else 2) or changed or
(if (composer.changedInstance(onTappedCancel)) 32 else 16) or
(if (composer.changedValue(this)) 256 else 128)
if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
// 0x3fe keeps all three slots and drops bit 0 before passing them to RetryDialog, which has the
// same three parameters in the same order.
RetryDialog(onTappedRetry, onTappedCancel, composer, dirty and 0x3fe)
} else {
composer.skipToGroupEnd()
}
val scope = composer.endRestartGroup()
if (scope != null) {
scope.updateBlock = PickerDialogLambda(this, onTappedRetry, onTappedCancel, changed, 0)
}
}

companion object {
@JvmStatic
fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
// Wraps the request and throwable with a null first argument.
return ErrorResult(null, request, throwable)
}

// Number of rows needed when items are packed into rows of spanCount cells.
@JvmStatic
fun countLines(itemCount: Int, spanCount: Int): Int {
var filled = 0
var lines = 0
for (i in 0 until itemCount) {
if (++filled == spanCount) {
lines++
filled = 0
} else if (filled > spanCount) {
lines++
filled = 1
}
}
return if (filled + 1 > spanCount) lines + 1 else lines
}
}
}
