/*
 * Wraps a single key string as a serializable value under a fixed serial name.
 */
package data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.draranor.editor.data.LoginKey")
data class LoginKey(val key:String)
