/*
 * Draws the profile and settings screen as one scrolling column of tappable text entries, with at
 * most one dialog over it. Content keeps the open dialog as a string key in remembered state. Each
 * entry sets that key, the when block at the end composes the matching dialog, and every dialog
 * gets the same close lambda, which resets the key so no branch matches. Panel gives the themed
 * scrolling surface and Entry a padded clickable line of text; all the dialogs are built from
 * these two. Theme and language choices write straight into ThemeManager, AppDefaults and the
 * shared preferences, so they outlast the screen.
 */
package dialogs

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.analytics.ShareSummaryEvent
import app.chart.ActionDispatcher
import app.chart.ComposeComponents
import app.debug.DebugFlags
import app.editor.helpline.HelplineOptionList
import app.editor.model.HelplineOption
import app.editor.ui.AnnotationLoader
import app.model2.TextAttributeModel
import app.slider.defaults.MediaFileManager
import bridge.AndroidInterfaceHolder
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import button.ActionButton
import data.AppDefaults
import model.RatingAction
import options.AppTheme as ThemeMode
import org.draranor.cross_promo.helpers.CrossPromoManager
import org.draranor.cross_promo.helpers.CrossPromoType
import org.draranor.cross_promo.helpers.Utils
import share.ShareOptions
import sharing.ShareOption
import theme.AppTheme
import theme.ThemeManager

/**
 * Where the Profile and Settings routes land (RootComponent.renderHomePrompt): the entries whose strings the
 * bundle holds, in its order, each opening the piece that does its work; the last row goes home.
 */
class CompletionScreen(val onGoHomeScreen: () -> Unit, val onStartFreeTrial: () -> Unit = {}) {

    // The when block runs after Panel in the same composition, so only the dialog whose key
    // matches is composed, and an unknown key composes none.
    @Composable
    fun Content() {
        val strings = AppTheme.strings
        // Key of the open dialog. remember keeps it across recompositions, but it is lost when
        // Content leaves composition, so every dialog is closed when the screen is shown again.
        var dialog by remember { mutableStateOf("") }
        // A single lambda is shared by every dialog, so a back press, an outside tap, Cancel, or
        // closing after Save all return to the plain screen.
        val close = { dialog = "" }
        // Turns the Decompose value into Compose state, so the radio marks below redraw whenever
        // the theme changes, including changes made outside this row.
        val themeMode by ThemeManager.theme.subscribeAsState()
        Panel(Modifier.fillMaxSize()) {
            Text("Profile", Modifier.padding(12.dp))
            Text(strings.noAdsAnymore, Modifier.padding(horizontal = 12.dp))
            Text(strings.accessToAllFeatures, Modifier.padding(horizontal = 12.dp))
            Text(strings.newFiltersAndEffects, Modifier.padding(horizontal = 12.dp))
            // This is the only entry besides Home that calls back to the host, and
            // onStartFreeTrial defaults to a no-op, so without it the row does nothing.
            Entry(strings.startFreeTrial, onStartFreeTrial)
            Text(strings.appTheme, Modifier.padding(12.dp, 8.dp))
            // The setting RootComponent.renderThemed reads (Auto follows the system), and the one the theme-following images read.
            Row {
                // Each theme mode is paired with its label, and the filled circle marks the mode
                // equal to the current theme; with Dark set, the row reads ○ Auto, ○ Light, ●
                // Dark.
                for ((mode, label) in listOf(ThemeMode.Auto to strings.auto, ThemeMode.Light to strings.light, ThemeMode.Dark to strings.dark)) {
                    Entry((if (themeMode == mode) "● " else "○ ") + label) {
                        // Both stores are set in one tap; setting ThemeManager alone would move
                        // the mark here but leave AppDefaults.darkTheme on the old mode.
                        ThemeManager.theme.value = mode
                        AppDefaults.darkTheme.value = mode
                    }
                }
            }
            // These entries only set the key; the dialog itself is composed by the when block
            // below.
            Entry(strings.language) { dialog = "language" }
            Entry(strings.rateUs) { dialog = "rate" }
            Entry(strings.reportIssues) { dialog = "report" }
            Entry(strings.moreFromUs) { dialog = "more" }
            Entry(strings.aboutVidart) { dialog = "about" }
            // Home opens no dialog; it hands control straight to the host.
            Entry("Home", onGoHomeScreen)
        }
        when (dialog) {
            "language" -> LanguageDialog(close)
            "rate" -> RatingDialog(close)
            "report" -> FeedbackDialog(close)
            "more" -> MoreAppsDialog(close)
            "about" -> AboutDialog(close)
        }
    }

    /** A scrolling column in the palette in force (RootComponent.renderThemed). */
    @Composable
    fun Panel(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
        // Colours are read from AppTheme at composition, so every dialog built on Panel follows
        // the same palette, and contentColor gives plain Text inside the primary content colour.
        Surface(modifier, color = AppTheme.colors.surfaceDefaultBackground, contentColor = AppTheme.colors.contentDefaultPrimary) {
            // Each Panel remembers its own scroll state, so the main screen and a dialog scroll
            // independently.
            Column(Modifier.verticalScroll(rememberScrollState()), content = content)
        }
    }

    @Composable
    fun Entry(label: String, onClick: () -> Unit) {
        // clickable comes before padding, so the tap area covers the whole padded box, margin
        // included.
        Text(label, Modifier.clickable(onClick = onClick).padding(12.dp, 8.dp))
    }

    /** The languages whose names data.AppDefaults reads back from the saved "Default"; Save keeps one and puts its strings in force. */
    @Composable
    fun LanguageDialog(close: () -> Unit) {
        // Read from the shared preferences on each composition; null or empty falls back to
        // English on the next line.
        val saved = MediaFileManager.sharedPreferences.getString("Default", null)
        // The pick is seeded from saved only when first remembered, so later recompositions do not
        // overwrite a choice the user has not saved yet.
        var picked by remember { mutableStateOf(if (saved.isNullOrEmpty()) "English" else saved) }
        Dialog(onDismissRequest = close) {
            Panel {
                Text(AppTheme.strings.selectAPreferredLanguage, Modifier.padding(12.dp))
                // Each name is stored as it is under Default and handed to theme.stringsFor, so
                // editing a spelling here also changes the saved value.
                for (name in listOf("English", "Germany", "French", "Mexico", "Portugese", "Indonesian")) {
                    // A tap only moves the mark; nothing is stored until Save.
                    Entry((if (picked == name) "● " else "○ ") + name) { picked = name }
                }
                Row {
                    // Cancel closes without writing, so an unsaved pick is dropped.
                    Entry(AppTheme.strings.cancelLabel, close)
                    Entry(AppTheme.strings.saveLabel) {
                        // apply writes to disk in the background; the strings in memory are
                        // switched on the next lines without waiting for it.
                        MediaFileManager.sharedPreferences.edit().putString("Default", picked).apply()
                        // The strings are looked up once and the same object is copied into
                        // AppDefaults, so both places hold the same language.
                        theme.localeConfig = theme.stringsFor(picked)
                        AppDefaults.localeConfig = theme.localeConfig
                        close()
                    }
                }
            }
        }
    }

    /**
     * The rating prompt: at the rating the remote config's defaults ask for the store (rating_min_start_for_psr, 5)
     * ActionDispatcher kind 6 sends PlayStoreRateUs, which opens the app's store page; a lower rating reports the
     * report options picked (as the editor's report sheet, ShareSummaryAction). No star picked: Submit does nothing.
     */
    @Composable
    fun RatingDialog(close: () -> Unit) {
        val strings = AppTheme.strings
        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current
        // 0 means no star picked; taps set it to 1 through 5.
        var stars by remember { mutableStateOf(0) }
        // Ticked report options, in tap order; a snapshot list, so the boxes redraw as it changes.
        val picked = remember { mutableStateListOf<String>() }
        Dialog(onDismissRequest = close) {
            Panel {
                Text(strings.howWouldYouRate, Modifier.padding(12.dp))
                Text(strings.yourFeedbackIsUseful, Modifier.padding(horizontal = 12.dp))
                Row {
                    // Tapping star n sets stars to n, so tapping the third gives ★★★☆☆; the
                    // semantics label gives screen readers the number, which the glyph alone
                    // lacks.
                    for (n in 1..5) {
                        Text(if (n <= stars) "★" else "☆", Modifier.semantics { contentDescription = "$n" }.clickable { stars = n }.padding(8.dp))
                    }
                }
                // Options show only for ratings 1 to 4; picked is not cleared when the rating
                // moves to 5, but the 5-star path never reads it.
                if (stars in 1..4) {
                    for (option in listOf(strings.processFailed, strings.lowQuality, strings.slowCompression, strings.poorTranslation, strings.other)) {
                        // remove returns false when the option was not ticked, so one tap toggles
                        // it: ticked options are removed and others are added.
                        Entry((if (option in picked) "☑ " else "☐ ") + option) { if (!picked.remove(option)) picked.add(option) }
                    }
                }
                Row {
                    Entry(strings.cancelLabel, close)
                    Entry(strings.submit) {
                        // With no star picked, Submit returns before close, so the dialog stays
                        // open.
                        if (stars == 0) return@Entry
                        // stars never exceeds 5, so this branch is taken only for a five-star
                        // rating.
                        if (stars >= 5) {
                            // The dispatcher is built with its handler and invoked at once; the
                            // store page opens only if the handler receives PlayStoreRateUs.
                            ActionDispatcher(6) { action ->
                                if (action == RatingAction.PlayStoreRateUs) uriHandler.openUri("https://play.google.com/store/apps/details?id=" + context.packageName)
                            }()
                        } else {
                            // The ticked options are joined in tap order, so options A then B give
                            // the text "A | B", and none ticked gives an empty text.
                            DebugFlags.report(ShareSummaryEvent(stars, picked.joinToString(" | ")))
                            Toast.makeText(context, strings.thankYouForYour, Toast.LENGTH_SHORT).show()
                        }
                        // Runs after either branch, so any rated Submit closes the dialog.
                        close()
                    }
                }
            }
        }
    }

    /**
     * The support options (AnnotationLoader variant 3, with the subject MainActivity keeps) as the helpline panel
     * (HelplineOptionsPanel) draws them: a tap opens the platform (SupportActions). The panel's piece names variant
     * 3's fields otherwise: its selection (state, which drawHelpline resets), subject (detail) and options (items).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun FeedbackDialog(close: () -> Unit) {
        // remember builds and rewires the loader once each time the dialog opens, not on every
        // recomposition.
        val panel = remember {
            AnnotationLoader(close as () -> Any?, AndroidInterfaceHolder.feedbackSubject).apply {
                // Copies the loader's own fields into the names the helpline panel reads: state
                // into both selection and descriptorResolver, detail into payload, and a fresh
                // ComposeComponents as view.
                selection = state; descriptorResolver = state; payload = detail; view = ComposeComponents()
                // items must hold ShareOptions whose entries are ShareOption values with a
                // LabelModel label, or these casts throw; each entry becomes a HelplineOption from
                // its platform and label name, with an empty third field.
                items = HelplineOptionList((items as ShareOptions).options.map { (it as ShareOption).let { o -> HelplineOption(o.platform, (o.label as uimodel.LabelModel).name, "") } })
            }
        }
        Dialog(onDismissRequest = close) {
            Panel {
                panel.HelplineOptionsPanel()
                (panel.component as ActionButton).render(TextAttributeModel(AppTheme.strings.cancelLabel, app.canvas.TextStyles.body, AppTheme.colors.primary),
                    false, panel.host as () -> Any?, f0.r_2(currentComposer), 0, 0)
            }
        }
    }

    /** The cross-promo list (the house apps not installed); a tap opens its store page. */
    @Composable
    fun MoreAppsDialog(close: () -> Unit) {
        val context = LocalContext.current
        // The asset list is read once per opening, and distinct drops entries that are equal.
        val products = remember { CrossPromoManager.getCrossPromoFromAsset(context).distinct() }
        Dialog(onDismissRequest = close) {
            Panel {
                Text(AppTheme.strings.moreFromUs, Modifier.padding(12.dp))
                for (product in products) {
                    // A tap opens the store page of the product's package, tagged as
                    // CROSS_NATIVE_AD.
                    Entry(product.name) { Utils.openTargetAppInPlayStore(context, product.pkg_name, CrossPromoType.CROSS_NATIVE_AD) }
                }
                Entry(AppTheme.strings.cancelLabel, close)
            }
        }
    }

    /** About (AnnotationLoader variant 5): the support mail with its subject (detail), the website (component), the store pages (primary, items). */
    @Composable
    fun AboutDialog(close: () -> Unit) {
        val strings = AppTheme.strings
        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current
        // The loader is built with close alone; detail, component, primary and items are cast to
        // String below, so each must hold one when tapped.
        val about = remember { AnnotationLoader(close) }
        Dialog(onDismissRequest = close) {
            Panel {
                Text(strings.about, Modifier.padding(12.dp))
                Text(strings.vidartVideoEditor, Modifier.padding(horizontal = 12.dp))
                // The version name is read from PackageManager for the app's own package on each
                // recomposition.
                Text(strings.version + " " + context.packageManager.getPackageInfo(context.packageName, 0).versionName, Modifier.padding(horizontal = 12.dp))
                Text(strings.customerSupport, Modifier.padding(12.dp, 4.dp))
                // The label shows the support string, but the tap opens about.detail, not the
                // label text.
                Entry(strings.email + strings.supportCompanyExample) { uriHandler.openUri(about.detail as String) }
                Entry(strings.website + about.component) { uriHandler.openUri(about.component as String) }
                Text(strings.thirdPartyLibrary, Modifier.padding(12.dp, 4.dp))
                Text(strings.thisSoftwareUsesCode, Modifier.padding(horizontal = 12.dp))
                Text(strings.downloadOurAppsFrom, Modifier.padding(12.dp, 4.dp))
                Row {
                    // The two store links come from primary and items, in that order.
                    Entry("Google Play") { uriHandler.openUri(about.primary as String) }
                    Entry("App Store") { uriHandler.openUri(about.items as String) }
                }
                // Cancel runs about.host cast to () -> Unit instead of calling the close parameter
                // directly.
                Entry(strings.cancelLabel, about.host as () -> Unit)
            }
        }
    }
}
