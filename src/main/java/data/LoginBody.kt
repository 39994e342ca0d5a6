/*
 * Carries a username and password as a serializable value; the no-argument constructor fills fixed
 * placeholder text.
 */
package data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.draranor.editor.data.LoginBody")
data class LoginBody(val username:String, val password:String) {
    constructor() : this("YOUR_USERNAME", "YOUR_PASSWORD")
}
