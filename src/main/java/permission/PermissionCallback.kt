/*
 * Reports whether a permission was granted; as a fun interface, a lambda can stand for it.
 */
package permission

fun interface PermissionCallback {
    fun onResult(granted: Boolean)
}
