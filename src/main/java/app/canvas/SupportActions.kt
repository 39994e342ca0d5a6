/*
 * Opens support channels from Compose: email with a given subject, a Messenger link and a WhatsApp
 * link, each through LocalUriHandler. Failures are caught. An email failure is logged, while the
 * other two show a short Toast. The functions at the end run each action inside the imported
 * compose extension on a composer, passing the changed flags through.
 */
package app.canvas

import analytics.Analytics
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import f0.compose

internal object SupportActions {
    /**
     * It must be called from composable code, since it reads LocalUriHandler.current.
     */
    @Composable
    fun sendEmail(subject: String) {
        val uriHandler = LocalUriHandler.current
        // Uri.encode percent-encodes the subject so it can't break the query; "Help & refund"
        // becomes "Help%20%26%20refund".
        val mailto: String = "mailto:support@company.example?subject=" + Uri.encode(subject)
        try {
            uriHandler.openUri(mailto)
        } catch (e: Exception) {
            Log.e("EmailError", "No email client found: ", e)
            // The exception goes to Crashlytics only when Analytics.crashReporter is set; the log
            // line is written either way.
            if (Analytics.crashReporter != null) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    @Composable
    fun openMessenger() {
        val uriHandler = LocalUriHandler.current
        val url = "https://m.me/examplecompany"
        try {
            uriHandler.openUri(url)
        } catch (e: Exception) {
            // The Toast uses the current composition's context, and nothing is logged on this
            // path, unlike sendEmail.
            val context = LocalContext.current
            Toast.makeText(context, "Sorry, something unexpected occur", Toast.LENGTH_SHORT)
                .show()
        }
    }

    @Composable
    fun openWhatsApp() {
        val uriHandler = LocalUriHandler.current
        val url = "https://wa.me/+15555550100"
        try {
            uriHandler.openUri(url)
        } catch (e: Exception) {
            val context = LocalContext.current
            Toast.makeText(context, "Sorry, something unexpected occur", Toast.LENGTH_SHORT)
                .show()
        }
    }

    // The same actions in compiled form, as the helpline dialog (AnnotationLoader.drawHelpline, by
    // SharePlatform: WhatsApp, Messenger, email with its subject) calls them.
    fun drawPrimary(changed: Int, composer: f0.r_2) = composer.compose(changed) { openWhatsApp() }

    fun drawSecondary(changed: Int, composer: f0.r_2) = composer.compose(changed) { openMessenger() }

    /**
     * Unlike the other two wrappers, this takes the subject first and changed last, so callers
     * must follow a different argument order.
     */
    fun drawWithText(subject: String, composer: f0.r_2, changed: Int) = composer.compose(changed) { sendEmail(subject) }
}
