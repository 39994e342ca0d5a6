package app.editor.ui

import A2.N_2
import analytics.EventLogger
import android.net.Uri
import android.os.Build
import androidx.lifecycle.H_2
import button.ActionButton
import app.editor.ui.ActionLambda
import callbacks.FilterCallbacks
import app.editor.ui.PairDispatchLambda
import com.draranor.editor.data.models.DraftCardModel
import data.AppDefaults
import dialog.DialogLambda
import app.slider.defaults.DisplayUtils
import draft.DraftComponent
import drafts.DraftDefaults
import feature.FeatureViewContent
import filter.FilterActions
import filters.FilterModel
import app.host.ActivityHost
import lambdas.RestartLambda
import model.EditorFeature
import model.IconType
import model.PanelKind
import model.ScopeType
import model.SharePlatform
import model.Spacing
import model.TrackType
import app.canvas.AppStrings
import resources.AppTypography
import app.canvas.MenuItems
import sb.G_2
import share.ShareOptions
import sharing.ShareOption
import state.FeatureStateHolder
import state.StateMapper
import timeline.TrackItem
import app.ui5.UiComponents
import uimodel.FileConfigModel
import app.model2.IconAttributeModel
import uimodel.LabelModel
import app.model2.TextAttributeModel
import app.model2.ThumbAttributeModel
import app.editor3.EditorViewModel
import volume.VolumeScope
import volume.VolumeTrack

/**
 * One class serves many screens, chosen by variant. Each constructor fills the six Any? fields
 * with different types, so every method's casts only hold for instances built by the matching
 * constructor.
 */
class AnnotationLoader : Kb.a_2, Kb.c_2 {
    // Selects which of the behaviours of this class an instance serves.
    var variant: Int = 0
    var primary: Any? = null
    var items: Any? = null
    var host: Any? = null
    var component: Any? = null
    var detail: Any? = null
    var state: Any? = null

    fun featureView(feature: EditorFeature, composer: f0.r_2, changed: Int) {
        val viewModel = host as EditorViewModel
        composer.Y(-2012574026)
        var dirty: Int
        // When bits 1–2 of changed carry no information about feature, its ordinal is compared
        // with the stored value. The result is 4 if it changed and 2 if it is the same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(feature.ordinal)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bits 4–5 play the same role for this instance: 32 means changed, 16 means unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        // The second argument is false only when the bits are exactly 18, meaning feature and
        // instance are both unchanged and bit 0 is clear.
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val featureName = feature.featureName
            EventLogger.logEvent("feature_view_open_event", featureName.value, false)
            viewModel.setSelectionMode(false)
            viewModel.clearSelection()
            viewModel.openFeature(feature)
            viewModel.setToolbarVisible(false)
            val featureState = viewModel.featureState
            val changedInstance = composer.h(this)
            var action = composer.K()
            // The action is rebuilt only when this instance changed or the slot still holds
            // f0.m_2.a. Otherwise the stored object is reused across passes.
            if (changedInstance || action == f0.m_2.a) {
                action = ScreenAction(this, 3)
                composer.h0(action)
            }
            FeatureViewContent(featureState, viewModel, action as Ia.a_2).render(8, composer)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            // The restart captures the caller's original changed value, not the computed dirty
            // bits.
            scope.d = FeatureViewRestart(this, feature, changed, 0)
        }
    }

    override fun u0(container: N_2, proto: G_2, expectedType: Ob.x_2): Any? {
        return loadConstant(container, proto, 3, expectedType, qb.b_2.t)
    }

    fun actionRow(changed: Int, composer: f0.r_2) {
        val uiComponents = primary as UiComponents
        composer.Y(-1692933790)
        // Bit 2 or bit 1 is always set from the instance comparison, so (dirty and 3) is 2 only
        // when the instance is unchanged and bit 0 is clear.
        val dirty = changed or (if (composer.h(this)) 4 else 2)
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val modifier = UiComponents.rowModifier(0.0f, 3)
            val measurePolicy = F.d0_2.a(F.k.g, r0.c_2.B, composer, 54)
            val hashCode = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, modifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setCompositeKeyHash = Q0.i_2.f
            // The hash is written only when S is set or the stored value differs from the current
            // hashCode.
            if (composer.S || composer.K() != hashCode) {
                s2.a_2.q(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val firstButton = component as ActionButton
            val firstLabel = uiComponents.textLabel(AppStrings.primaryAction, true)
            val firstChanged = composer.h(this)
            var firstAction = composer.K()
            val empty = f0.m_2.a
            // The empty marker is read once and shared by both button actions below.
            if (firstChanged || firstAction == empty) {
                firstAction = ActionLambda(this, 3)
                composer.h0(firstAction)
            }
            firstButton.render(firstLabel, false, firstAction as Ia.a_2, composer, 8, 2)
            // Only the instance bits (0xe) are forwarded to centerContent.
            centerContent(dirty and 0xe, composer)
            val secondButton = component as ActionButton
            val secondLabel = uiComponents.textLabel(AppStrings.secondaryAction, true)
            val secondChanged = composer.h(this)
            var secondAction = composer.K()
            if (secondChanged || secondAction == empty) {
                secondAction = ActionLambda(this, 4)
                composer.h0(secondAction)
            }
            secondButton.render(secondLabel, false, secondAction as Ia.a_2, composer, 8, 2)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = PairDispatchLambda(this, changed, 11)
        }
    }

    override fun w0(container: N_2, proto: yb.a_2, kind: Int): List<Any?> {
        // Kind 2 goes straight to property annotations. Any other kind needs a callable signature,
        // and a null signature yields an empty list.
        if (kind == 2) {
            return propertyAnnotations(container, proto as G_2, 1)
        }
        val signature = callableSignature(proto, container.b as ub.e_2, container.c as H_2, kind, false)
        if (signature == null) {
            return emptyList()
        }
        return findAnnotations(this, container, signature, null, false, 60)
    }

    fun draftList(changed: Int, composer: f0.r_2) {
        val thumbSize = 128
        val thumbnails = items as ArrayList<Any?>
        composer.Y(1821419798)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val draftsState = com.bumptech.glide.c_2.C((host as DraftComponent).drafts as O3.a_2, composer)
            // With no drafts, only the empty content is shown and thumbnails is left as it was.
            if ((draftsState.getValue() as ArrayList<DraftCardModel>).isEmpty()) {
                // Each branch has its own group key, so the empty and non-empty layouts are kept
                // apart.
                composer.W(-699455019)
                emptyDraftsContent(dirty and 0xe, composer)
                composer.p(false)
            } else {
                composer.W(-699383037)
                // Cleared on every pass so the list holds exactly one thumbnail per current draft,
                // in draft order.
                thumbnails.clear()
                val iterator = (draftsState.getValue() as ArrayList<DraftCardModel>).iterator()
                while (iterator.hasNext()) {
                    val model = iterator.next()
                    val thumbUri = model.thumbUri
                    // File name: the characters after the last '/'
                    var index = thumbUri.length - 1
                    var fileName = ""
                    // Collects characters backwards until the last '/' or the start of the string.
                    // "a/b/c.jpg" gives "c.jpg", a string with no '/' is kept whole, and a
                    // trailing '/' gives an empty name.
                    while (-1 < index && thumbUri[index] != '/') {
                        fileName = thumbUri[index].toString() + fileName
                        index--
                    }
                    val thumbUri1 = model.thumbUri
                    // Thumbnails are square: 128 by 128.
                    val pair = Pair(thumbSize, thumbSize)
                    thumbnails.add(ThumbAttributeModel(pair, fileName, thumbUri1, 11))
                }
                // Moves the instance bits from 0xe up to 0x70 for draftGrid's second parameter.
                // For example, a dirty value of 4 becomes 32.
                draftGrid(draftsState.getValue() as ArrayList<DraftCardModel>, composer, dirty shl 3 and 0x70)
                composer.p(false)
            }
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = RestartLambda(this, changed, 2)
        }
    }

    constructor(onCloseScreen: Ia.a_2) {
        // The menu flag starts closed (false) and is kept in state.
        variant = 5
        host = onCloseScreen
        val menuOpen = com.bumptech.glide.d_2.b(false)
        component = "https://examplestudio.example/"
        val androidInterface = ActivityHost.androidInterface
        // Fails before any package lookup when ActivityHost has no interface yet.
        if (androidInterface == null) {
            throw Exception("AndroidInterface not initialized")
        }
        val applicationContext = androidInterface.context.applicationContext
        val packageManager = applicationContext.packageManager
        val packageInfo = packageManager.getPackageInfo(applicationContext.packageName, 0)
        // From API 28 the long version code is read and truncated to Int. Older releases only have
        // versionCode.
        val versionCode = if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode.toInt() else packageInfo.versionCode
        // Uri.encode percent-encodes the subject, so spaces and '|' do not break the mailto URI.
        detail = "mailto:support@examplestudio.example?subject=" +
                Uri.encode("Chitro Video Editor (android) | Feedback | Version code: " + versionCode)
        primary = "https://play.google.com/store/apps/developer?id=Example Studio"
        items = "https://apps.apple.com/us/developer/example-studio/id0000000000"
        state = menuOpen
    }

    constructor(listener: EditorViewModel, volumeList: ArrayList<Any?>) {
        variant = 8
        host = listener
        items = volumeList
        // The minimum and maximum are 30% and 60% of screen width. On a 1080 px wide screen that
        // is 324f and 648f.
        component = Pair(DisplayUtils.screenSize().width * 0.3f, DisplayUtils.screenSize().width * 0.6f)
        val trackType = TrackType.VOLUME
        val scopeType = ScopeType.LOCAL_SINGULAR
        val trackId = listener.currentClip().trackId()
        val iterator = volumeList.iterator()
        lateinit var volumeTrack: VolumeTrack
        // Reuse the volume track of the current clip, or add a new one
        while (true) {
            if (!iterator.hasNext()) {
                // The new track takes its volume from the current clip.
                volumeTrack = VolumeTrack(s2.a_2.i("toString(...)"), (host as EditorViewModel).currentClip().volume)
                volumeTrack.scopeInfo = VolumeScope(scopeType, trackId)
                volumeList.add(volumeTrack)
                break
            }
            val track = iterator.next() as TrackItem
            if (track.trackType() != trackType || track.scope().kind != scopeType) {
                continue
            }
            if (track.scope().ownerId == trackId) {
                volumeTrack = track as VolumeTrack
                break
            }
        }
        detail = volumeTrack
        val volumeState = com.bumptech.glide.d_2.b(100.0f)
        primary = volumeState
        state = com.bumptech.glide.d_2.b(false)
        // The state starts at 100.0f and is then overwritten with the track's volume before
        // syncVolume runs.
        volumeState.c(volumeTrack.volume)
        syncVolume()
    }

    /**
     * Three share options are added in a fixed order. The selected platform starts at
     * SharePlatform.None.
     */
    constructor(onCloseDialog: Ia.a_2, emailSubject: String) {
        variant = 3
        host = onCloseDialog
        detail = emailSubject
        component = ActionButton(0)
        primary = DialogLambda(15)
        val shareOptions = ShareOptions()
        val list = ArrayList<Any?>()
        shareOptions.options = list
        val whatsApp = SharePlatform.WhatsApp
        val whatsAppText = AppStrings.whatsApp
        val whatsAppLabel = LabelModel(whatsAppText, 0, null, 0L, null, 0, 0, null, 0, 2046)
        val whatsAppIcon = AppDefaults.icons.whatsAppIcon
        val whatsAppColor = AppDefaults.palette.iconColor
        val labelStyle = AppTypography.labelStyle
        val whatsAppIconModel = IconAttributeModel(whatsAppIcon, labelStyle, whatsAppColor, null, null, null, 504)
        list.add(ShareOption(whatsApp, whatsAppLabel, whatsAppIconModel))
        val messenger = SharePlatform.Messenger
        val messengerText = AppStrings.messenger
        val messengerLabel = LabelModel(messengerText, 0, null, 0L, null, 0, 0, null, 0, 2046)
        val messengerIcon = AppDefaults.icons.messengerIcon
        val messengerColor = AppDefaults.palette.iconColor
        val messengerIconModel = IconAttributeModel(messengerIcon, labelStyle, messengerColor, null, null, null, 504)
        list.add(ShareOption(messenger, messengerLabel, messengerIconModel))
        val email = SharePlatform.Email
        val emailText = AppStrings.email
        val emailLabel = LabelModel(emailText, 0, null, 0L, null, 0, 0, null, 0, 2046)
        val emailIcon = AppDefaults.icons.emailIcon
        val emailColor = AppDefaults.palette.iconColor
        val emailIconModel = IconAttributeModel(emailIcon, labelStyle, emailColor, null, null, null, 504)
        list.add(ShareOption(email, emailLabel, emailIconModel))
        items = shareOptions
        state = com.bumptech.glide.d_2.b(SharePlatform.None)
    }

    /**
     * The value in items is derived from owner and context together.
     */
    constructor(owner: bb.y_2, context: d3.i_2, storageManager: Nb.l_2, source: X2.a_2) {
        variant = 9
        variant = 9
        host = source
        component = storageManager.b(Y0.v_2(this, 19))
        detail = owner
        primary = context
        items = A2.a_2(owner, context)
        state = wb.f_2.g
    }

    constructor(
        editorViewListener: EditorViewModel,
        currentPlayingTime: O3.a_2,
        playingStatus: O3.a_2,
        selectedFileConfigModel: FileConfigModel
    ) {
        variant = 13
        host = editorViewListener
        detail = currentPlayingTime
        items = playingStatus
        state = selectedFileConfigModel
        primary = UiComponents()
        component = ActionButton(0)
    }

    /**
     * Variant 4 leaves every field null. Variant 7 holds only int arrays. Variant 11 holds
     * observable states and lists. Every other value builds the text-editing menus.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            4 -> {
            }
            7 -> {
                host = intArrayOf(2131230842, 2131230840, 2131230766)
                component = intArrayOf(2131230790, 2131230825, 2131230797, 2131230792, 2131230793, 2131230796, 2131230795)
                detail = intArrayOf(2131230839, 2131230841, 2131230783, 2131230835, 2131230836, 2131230837, 2131230838)
                primary = intArrayOf(2131230815, 2131230781, 2131230814)
                items = intArrayOf(2131230833, 2131230843)
                state = intArrayOf(2131230769, 2131230775, 2131230770, 2131230776)
            }
            11 -> {
                host = com.bumptech.glide.d_2.b(-1)
                val initial = false
                component = com.bumptech.glide.d_2.b(initial)
                items = ArrayList<Any?>()
                detail = ArrayList<Any?>()
                primary = com.bumptech.glide.d_2.b("")
                state = com.bumptech.glide.d_2.b(initial)
                com.bumptech.glide.d_2.b(initial)
                // Runs after every field of this variant has been assigned.
                loadData()
            }
            else -> {
                primary = UiComponents()
                val list = ArrayList<Any?>()
                val list1 = ArrayList<Any?>()
                val list2 = ArrayList<Any?>()
                items = list2
                val list3 = ArrayList<Any?>()
                host = list3
                val list4 = ArrayList<Any?>()
                component = list4
                list.add(menuItem(AppStrings.keyboard, PanelKind.TEXT_KEYBOARD))
                list.add(menuItem(AppStrings.font, PanelKind.TEXT_FONT))
                list.add(menuItem(AppStrings.color, PanelKind.TEXT_COLOR))
                list.add(menuItem(AppStrings.arrange, PanelKind.TEXT_ARRANGE))
                val fontColor = AppStrings.fontColor
                list1.add(labeledMenuItem(fontColor, "Text", PanelKind.TEXT_FONT_COLOR, IconType.ICON_TEXT_ACTIVE))
                val border = AppStrings.border
                val borderPanel = PanelKind.TEXT_BORDER
                val undefinedIcon = IconType.UNDEFINED
                list1.add(labeledMenuItem(border, "Border", borderPanel, undefinedIcon))
                list1.add(labeledMenuItem(AppStrings.shadow, "Shadow", PanelKind.TEXT_SHADOW, undefinedIcon))
                list1.add(labeledMenuItem(AppStrings.label, "Label", PanelKind.TEXT_LABEL, undefinedIcon))
                list2.add(menuItem(AppStrings.alignLeft, PanelKind.TEXT_ALIGN_LEFT))
                list2.add(menuItem(AppStrings.alignCenter, PanelKind.TEXT_ALIGN_CENTER))
                list2.add(menuItem(AppStrings.alignRight, PanelKind.TEXT_ALIGN_RIGHT))
                list3.add(menuItem(AppStrings.bold, PanelKind.TEXT_FORMAT_BOLD))
                list3.add(menuItem(AppStrings.italic, PanelKind.TEXT_FORMAT_ITALIC))
                list3.add(menuItem(AppStrings.underline, PanelKind.TEXT_FORMAT_UNDERLINE))
                list4.add(menuItem(AppStrings.caseNormal, PanelKind.TEXT_CASE_NORMAL))
                list4.add(menuItem(AppStrings.caseCapitalize, PanelKind.TEXT_CASE_CAPITALIZE))
                list4.add(menuItem(AppStrings.caseUpper, PanelKind.TEXT_CASE_UPPER))
                list4.add(menuItem(AppStrings.caseLower, PanelKind.TEXT_CASE_LOWER))
                // The horizontal padding is SPACER_LEV_22 here and SPACER_LEV_7 for state below.
                // Both use SPACER_LEV_5 vertically.
                val paddingHorizontal = AppDefaults.spacing(Spacing.SPACER_LEV_22)
                val smallSpacing = Spacing.SPACER_LEV_5
                val paddingVertical = AppDefaults.spacing(smallSpacing)
                val modifierCompanion = r0.o_2.r
                val padding = androidx.compose.foundation.layout.c_2.k(modifierCompanion, paddingHorizontal, paddingVertical)
                val horizontalArrangement = F.k.a
                detail = TextAttributeModel(0, padding, horizontalArrangement, 9)
                val padding2 = androidx.compose.foundation.layout.c_2.k(
                    modifierCompanion,
                    AppDefaults.spacing(Spacing.SPACER_LEV_7),
                    AppDefaults.spacing(smallSpacing)
                )
                val horizontalArrangement2 = F.k.b
                state = TextAttributeModel(0, padding2, horizontalArrangement2, 9)
            }
        }
    }

    constructor(editorViewModel: EditorViewModel) {
        variant = 0
        host = editorViewModel
        component = ActionButton(0)
        detail = UiComponents(0)
        primary = UiComponents()
        val list = ArrayList<Any?>()
        list.add(MenuItems.normal)
        list.add(MenuItems.curve)
        items = list
        // The holder reads its feature state from the same view model that is stored in host.
        state = FeatureStateHolder(editorViewModel.featureState, editorViewModel, StateMapper(12))
    }

    constructor(
        selectedFilter: FilterModel,
        isInvalidApply: Ia.a_2,
        onTappedCancel: Ia.a_2,
        onTappedDone: Ia.a_2,
        onFilterChange: Ia.a_2
    ) {
        variant = 12
        primary = UiComponents()
        host = UiComponents(0)
        component = ActionButton(0)
        items = FilterActions(1)
        detail = UiComponents(0)
        state = FilterCallbacks(selectedFilter, isInvalidApply, onTappedCancel, onTappedDone, onFilterChange)
    }

    /**
     * The variant 6 fields serve draftList: host must be a DraftComponent and items a mutable
     * ArrayList.
     */
    constructor(draftComponent: DraftComponent) {
        variant = 6
        host = draftComponent
        component = ActionButton(0)
        primary = UiComponents()
        detail = UiComponents(0)
        items = ArrayList<Any?>()
        state = DraftDefaults.INITIAL
    }

    constructor(taskRunner: Ac.e_2) {
        variant = 2
        host = taskRunner
        state = Ec.h_2.a
    }
}
