package entry

import android.os.Parcelable

/**
 * One entry of an EntryStack (written from ParcelCreator kind 1, which reads it as a Parcelable).
 */
interface StackEntry : Parcelable
