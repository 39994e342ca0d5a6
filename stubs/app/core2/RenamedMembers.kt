// Library members that R8 renamed on interfaces the merged EditorContext calls them on, under those
// names (extensions in its package, since the receivers are the real library types):
// Modifier.d(other) is Modifier.then(other); on ViewPager2 (kind 19, a copy of its page accessibility
// provider) u is currentItem, I isUserInputEnabled, x its RecyclerView's layout manager, whose C()
// is getLayoutDirection; on kotlin-reflect's deserialization classes (kinds 9, 14, 27, copies of
// ProtoBasedClassDataFinder, EnumEntryClassDescriptors and NotFoundClasses) the getters and
// storage-manager calls under R8's names; CoroutineScope.f() is coroutineContext,
// CoroutineContext.M(key) get(key), Job.u(handler) invokeOnCompletion(handler).
package app.core2

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/** Modifier.then */
fun Modifier.d(other: Modifier): Modifier = then(other)

/** ViewPager2.mCurrentItem */
val ViewPager2.u: Int get() = currentItem

/** ViewPager2.mUserInputEnabled */
val ViewPager2.I: Boolean get() = isUserInputEnabled

/** ViewPager2.mLayoutManager (the layout manager of its RecyclerView) */
val ViewPager2.x: RecyclerView.LayoutManager get() = (getChildAt(0) as RecyclerView).layoutManager!!

/** LayoutManager.getLayoutDirection */
fun RecyclerView.LayoutManager.C(): Int = layoutDirection

/** DeserializedClassDescriptor.classProto */
val DeserializedClassDescriptor.v: ProtoBuf.Class get() = classProto

/** DeserializedClassDescriptor.c */
val DeserializedClassDescriptor.C: DeserializationContext get() = c

/** DeserializationContext.components */
val DeserializationContext.b: DeserializationComponents get() = components

/** DeserializationContext.nameResolver */
val DeserializationContext.c: NameResolver get() = nameResolver

/** DeserializationComponents.storageManager */
val DeserializationComponents.a: StorageManager get() = storageManager

/** StorageManager.createMemoizedFunction */
fun StorageManager.b(compute: (Any?) -> Any?): MemoizedFunctionToNotNull<Any?, Any?> = createMemoizedFunction(compute)

/** StorageManager.createMemoizedFunctionWithNullableValues */
fun StorageManager.c(compute: (Any?) -> Any?): MemoizedFunctionToNullable<Any?, Any?> = createMemoizedFunctionWithNullableValues(compute)

/** ProtoBuf.Class.enumEntryList */
val ProtoBuf.Class.K: List<ProtoBuf.EnumEntry> get() = enumEntryList

/** ProtoBuf.Class.fqName */
val ProtoBuf.Class.v: Int get() = fqName

/** ProtoBuf.EnumEntry.name */
val ProtoBuf.EnumEntry.u: Int get() = name

/** ProtoBuf.PackageFragment.class_List */
val ProtoBuf.PackageFragment.x: List<ProtoBuf.Class> get() = class_List

/** CoroutineScope.coroutineContext */
fun CoroutineScope.f(): CoroutineContext = coroutineContext

/** CoroutineContext.get(key) */
fun CoroutineContext.M(key: CoroutineContext.Key<*>): CoroutineContext.Element? = get(key)

/** Job.invokeOnCompletion(handler) */
@Suppress("UNCHECKED_CAST")
fun Job.u(handler: Any): DisposableHandle = invokeOnCompletion(handler as (Throwable?) -> Unit)

/** LayoutCoordinates.localToRoot, packed (the picker's copy of PointerInteropFilter's dispatch) */
fun LayoutCoordinates.R(offset: Long): Long = localToRoot(Offset(offset)).packedValue
