// Stands in for Compose's SoftwareKeyboardController under the names platform.Controller and
// platform.ControllerImpl (app.editor.MultiCaseLambda's rename confirmation): dismiss is its hide.
package platform

import androidx.compose.ui.platform.SoftwareKeyboardController

typealias Controller = SoftwareKeyboardController

typealias ControllerImpl = SoftwareKeyboardController

fun SoftwareKeyboardController.dismiss() = hide()
