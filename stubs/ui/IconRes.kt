// Stands in for androidx.activity.compose's ComponentActivity.setContent under the name ui.IconRes.setContent (EditorActivity's).
package ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

object IconRes {
    fun setContent(activity: ComponentActivity, content: @Composable () -> Unit) = activity.setContent(content = content)
}
