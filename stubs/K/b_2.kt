// Stands in for androidx.compose.foundation.relocation.BringIntoViewRequester under its shrunk name K.b_2 (a = bringIntoView(rect)).
package K

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect

typealias b_2 = BringIntoViewRequester

suspend fun BringIntoViewRequester.a(rect: Rect?) = bringIntoView(rect)
