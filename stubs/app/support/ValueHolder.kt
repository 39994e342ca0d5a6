// Stands in for Glide's DiskCacheWriteLocker.WriteLockPool under the name app.support.ValueHolder: its queue of spare
// locks as `value`.
package app.support

class ValueHolder(val value: Any?)
