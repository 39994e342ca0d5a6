// Stands in for androidx.core.app.NotificationCompat.Action (R8 name B1.k) as EditorContext kind 1
// reads it: a = extras, b = its icon (B1.IconCompat, made from e when unset), c =
// allowGeneratedReplies, d = showsUserInterface, e = icon, f = title, g = actionIntent.
package B1

import android.app.PendingIntent
import android.os.Bundle
import androidx.core.app.NotificationCompat

class k(val action: NotificationCompat.Action) {
    val a: Bundle get() = action.extras

    var b: IconCompat? = action.iconCompat?.let { IconCompat(it) }

    val c: Boolean get() = action.allowGeneratedReplies

    val d: Boolean get() = action.showsUserInterface

    val e: Int get() = action.icon

    val f: CharSequence? get() = action.title

    val g: PendingIntent? get() = action.actionIntent
}
