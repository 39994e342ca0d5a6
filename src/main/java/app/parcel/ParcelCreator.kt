/*
 * Rebuilds many Parcelable types from a Parcel, with one creator instance per type chosen by kind.
 * Each kind selects both the type that createFromParcel reads and the element type of newArray.
 * Parcel data is positional, so each branch must read fields in exactly the order and encoding
 * they were written; one wrong read shifts every later one. Any kind outside 0 to 20 falls to the
 * StaggeredGridLayoutManager saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.parcel

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.BackStackRecordState
import androidx.fragment.app.BackStackState
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerState
import androidx.fragment.app.FragmentState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.versionedparcelable.ParcelImpl
import coil.memory.MemoryCache
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.Month
import entry.StackEntry
import flagstate.FlagSavedState
import intstate.IntSavedState
import parcelmap.ParcelableMap
import stack.EntryStack
import valuestate.NullableIntSavedState

/**
 * kind is fixed per instance, and JsonPayload's CREATOR uses 0; both methods must map the same
 * number to the same type.
 */
class ParcelCreator(
    val kind: Int,
) : Parcelable.Creator<Any> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
            // A null string here throws NullPointerException.
            0 -> JsonPayload(parcel.readString()!!)
            1 -> {
                // Layout: a background entry, then a count, then that many foreground entries, all
                // read with EntryStack's class loader; entries may be null.
                val background = parcel.readParcelable<StackEntry>(EntryStack::class.java.classLoader)
                val count = parcel.readInt()
                val foreground = ArrayList<StackEntry?>(count)
                for (i in 0 until count) {
                    foreground.add(parcel.readParcelable(EntryStack::class.java.classLoader))
                }
                EntryStack(background, foreground)
            }
            // The parcel goes to the constructor before the int is read, so the constructor must
            // consume exactly the bytes written ahead of that int; the same holds for kinds 5 and
            // 16.
            2 -> IntSavedState(parcel).apply { value = parcel.readInt() }
            3 -> ParcelImpl(parcel)
            4 -> {
                // Layout: a count, then count pairs of key string and Parcelable; the map keeps
                // written order, and a repeated key keeps its last value.
                val count = parcel.readInt()
                val map = LinkedHashMap<String?, Parcelable?>(count)
                for (i in 0 until count) {
                    map[parcel.readString()] =
                        parcel.readParcelable<Parcelable>(ParcelableMap::class.java.classLoader)
                }
                ParcelableMap(map)
            }
            5 -> NullableIntSavedState(parcel).apply {
                // readValue reads its own type tag, so a written null comes back as null rather
                // than 0.
                value = parcel.readValue(NullableIntSavedState::class.java.classLoader) as Int?
            }
            6 -> BackStackRecordState(parcel)
            7 -> BackStackState(parcel)
            8 -> FragmentManager.LaunchedFragmentInfo(parcel.readString(), parcel.readInt())
            // Fields are assigned in stream order, and the reads below replace the defaults set
            // first.
            9 -> FragmentManagerState().apply {
                mPrimaryNavActiveWho = null
                mBackStackStateKeys = ArrayList()
                mBackStackStates = ArrayList()
                mActive = parcel.createStringArrayList()
                mAdded = parcel.createStringArrayList()
                mBackStack = parcel.createTypedArray(BackStackRecordState.CREATOR)
                mBackStackIndex = parcel.readInt()
                mPrimaryNavActiveWho = parcel.readString()
                mBackStackStateKeys = parcel.createStringArrayList()
                mBackStackStates = parcel.createTypedArrayList(BackStackState.CREATOR)
                mLaunchedFragments = parcel.createTypedArrayList(FragmentManager.LaunchedFragmentInfo.CREATOR)
            }
            10 -> FragmentState(parcel)
            11 -> {
                // Reads three Month values, a d_2 parcelable and an int, then passes them as
                // start, end, the d_2 value, the third month and the int, so argument order
                // differs from read order.
                val start = parcel.readParcelable<Month>(Month::class.java.classLoader)
                val end = parcel.readParcelable<Month>(Month::class.java.classLoader)
                val current = parcel.readParcelable<Month>(Month::class.java.classLoader)
                val constraints = parcel.readParcelable<com.google.android.material.datepicker.d_2>(
                    com.google.android.material.datepicker.d_2::class.java.classLoader,
                )
                val validationType = parcel.readInt()
                CalendarConstraints(start, end, constraints, current, validationType)
            }
            12 -> com.google.android.material.datepicker.d_2(parcel.readLong())
            13 -> Month.create(parcel.readInt(), parcel.readInt())
            14 -> {
                val resultCode = parcel.readInt()
                // A zero int marks an absent Intent; any other value means an Intent follows, read
                // directly through Intent.CREATOR.
                val data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                ActivityResult(resultCode, data)
            }
            15 -> {
                // The IntentSender is required, and a missing one throws; the fill-in intent may
                // be null.
                val sender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                IntentSenderRequest(sender, fillInIntent, flagsMask, flagsValues)
            }
            // Any nonzero byte reads as true, and in kind 17 any nonzero int does.
            16 -> FlagSavedState(parcel).apply { flag = parcel.readByte() != 0.toByte() }
            17 ->
                o5.c_2(
                    parcel.readParcelable<PendingIntent>(o5.b_2::class.java.classLoader),
                    parcel.readInt() != 0,
                )
            18 -> {
                // Key string, then a count and that many key-value string pairs, kept in written
                // order; any null string throws.
                val key = parcel.readString()!!
                val count = parcel.readInt()
                val extras = LinkedHashMap<String, String>(count)
                for (i in 0 until count) {
                    val extraKey = parcel.readString()!!
                    val extraValue = parcel.readString()!!
                    extras[extraKey] = extraValue
                }
                MemoryCache.Key(key, extras)
            }
            // Booleans arrive as ints and count as true only when exactly 1.
            19 -> LinearLayoutManager.SavedState().apply {
                mAnchorPosition = parcel.readInt()
                mAnchorOffset = parcel.readInt()
                mAnchorLayoutFromEnd = parcel.readInt() == 1
            }
            20 -> StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem().apply {
                mPosition = parcel.readInt()
                mGapDir = parcel.readInt()
                mHasUnwantedGapAfter = parcel.readInt() == 1
                // A length of zero or less leaves mGapPerSpan unset with no array following.
                // Otherwise readIntArray reads its own length prefix and throws if that differs
                // from the allocated size, so the stream holds the length twice.
                val length = parcel.readInt()
                if (length > 0) {
                    mGapPerSpan = IntArray(length)
                    parcel.readIntArray(mGapPerSpan)
                }
            }
            else -> StaggeredGridLayoutManager.SavedState().apply {
                mAnchorPosition = parcel.readInt()
                mVisibleAnchorPosition = parcel.readInt()
                // Span offsets and span lookup use the same length-then-array pattern, each
                // skipped when its size is zero or less.
                mSpanOffsetsSize = parcel.readInt()
                if (mSpanOffsetsSize > 0) {
                    mSpanOffsets = IntArray(mSpanOffsetsSize)
                    parcel.readIntArray(mSpanOffsets)
                }
                mSpanLookupSize = parcel.readInt()
                if (mSpanLookupSize > 0) {
                    mSpanLookup = IntArray(mSpanLookupSize)
                    parcel.readIntArray(mSpanLookup)
                }
                mReverseLayout = parcel.readInt() == 1
                mAnchorLayoutFromEnd = parcel.readInt() == 1
                mLastLayoutRTL = parcel.readInt() == 1
                // The full-span items come as a generic list read with FullSpanItem's class loader
                // and are cast unchecked; the list may be null.
                mFullSpanItems = parcel.readArrayList(
                    StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem::class.java.classLoader,
                ) as List<StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem>?
            }
        }

    /**
     * JVM arrays are covariant, so each typed, null-filled array passes the cast to Array<Any?>;
     * storing an element of another type in it would throw ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> =
        when (kind) {
            0 -> arrayOfNulls<JsonPayload>(size)
            1 -> arrayOfNulls<EntryStack>(size)
            2 -> arrayOfNulls<IntSavedState>(size)
            3 -> arrayOfNulls<ParcelImpl>(size)
            4 -> arrayOfNulls<ParcelableMap>(size)
            5 -> arrayOfNulls<NullableIntSavedState>(size)
            6 -> arrayOfNulls<BackStackRecordState>(size)
            7 -> arrayOfNulls<BackStackState>(size)
            8 -> arrayOfNulls<FragmentManager.LaunchedFragmentInfo>(size)
            9 -> arrayOfNulls<FragmentManagerState>(size)
            10 -> arrayOfNulls<FragmentState>(size)
            11 -> arrayOfNulls<CalendarConstraints>(size)
            12 -> arrayOfNulls<com.google.android.material.datepicker.d_2>(size)
            13 -> arrayOfNulls<Month>(size)
            14 -> arrayOfNulls<ActivityResult>(size)
            15 -> arrayOfNulls<IntentSenderRequest>(size)
            16 -> arrayOfNulls<FlagSavedState>(size)
            17 -> arrayOfNulls<o5.b_2>(size)
            18 -> arrayOfNulls<MemoryCache.Key>(size)
            19 -> arrayOfNulls<LinearLayoutManager.SavedState>(size)
            20 -> arrayOfNulls<StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem>(size)
            else -> arrayOfNulls<StaggeredGridLayoutManager.SavedState>(size)
        } as Array<Any?>
}
